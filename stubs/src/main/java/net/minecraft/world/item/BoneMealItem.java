// Stand-in for Minecraft: bone meal. Used on a block it posts Forge's BonemealEvent, and then grows
// a crop that is not yet ripe.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.eventbus.api.Event;

public class BoneMealItem extends Item {
	public BoneMealItem(Properties p) {
		super(p);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext ctx) { // useOn
		Level level = ctx.m_43725_();
		// Unlike Minecraft, a failed bone meal here grows no water plants.
		return m_40627_(ctx.m_43722_(), level, ctx.m_8083_(), ctx.m_43723_()) ? InteractionResult.m_19078_(level.m_5776_()) : InteractionResult.PASS;
	}

	public static boolean m_40627_(ItemStack stack, Level level, BlockPos pos, Player player) { // applyBonemeal
		BlockState state = level.m_8055_(pos);
		BonemealEvent e = new BonemealEvent(player, level, pos, state, stack);
		if (MinecraftForge.EVENT_BUS.post(e))
			return false;
		if (e.getResult() == Event.Result.ALLOW) {
			if (!level.m_5776_())
				stack.m_41774_(1);
			return true;
		}
		// Only crops grow here; Minecraft accepts any bonemealable block, such as a sapling or
		// grass.
		if (!(state.m_60734_() instanceof CropBlock crop) || !crop.m_7370_(level, pos, state, level.m_5776_()))
			return false;
		if (level instanceof ServerLevel server) {
			crop.m_214148_(server, level.f_46441_, pos, state);
			stack.m_41774_(1);
		}
		return true;
	}
}
