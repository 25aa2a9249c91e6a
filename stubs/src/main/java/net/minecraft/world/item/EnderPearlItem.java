// Stand-in for Minecraft: the ender pearl. Without projectile physics a thrown pearl lands at once:
// just short of the first block within 32 blocks along the thrower's look, else 32 blocks out.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class EnderPearlItem extends Item {
	public EnderPearlItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
		ItemStack stack = player.m_21120_(hand);
		player.m_36335_().m_41524_(this, 20);
		if (!player.m_150110_().f_35937_)
			stack.m_41774_(1);
		if (player instanceof ServerPlayer thrower) {
			// Eyes sit at a fixed 1.62; Minecraft uses the eye height of the current pose.
			Vec3 eye = thrower.m_20182_().m_82520_(0, 1.62, 0), look = thrower.m_20154_(), landing = eye;
			for (int i = 1; i <= 32; i++) {
				Vec3 next = eye.m_82520_(look.f_82479_ * i, look.f_82480_ * i, look.f_82481_ * i);
				if (!level.m_8055_(BlockPos.m_274446_(next)).m_60795_())
					break;
				landing = next;
			}
			EntityTeleportEvent.EnderPearl event = new EntityTeleportEvent.EnderPearl(thrower, landing.f_82479_, landing.f_82480_, landing.f_82481_);
			if (!MinecraftForge.EVENT_BUS.post(event)) {
				// Minecraft also skips a sleeping thrower and may spawn an endermite.
				thrower.m_6021_(event.getTargetX(), event.getTargetY(), event.getTargetZ());
				thrower.m_6469_(new DamageSource("fall", null, null), 5.0F);
			}
		}
		return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	}
}
