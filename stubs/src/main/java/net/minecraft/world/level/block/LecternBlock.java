// Stand-in for Minecraft: a lectern. A book in hand is put on it; with a book on it, use opens its
// menu, from which the book can be taken.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Only a has-book property; Minecraft's lectern also has facing and powered properties.
 */
public class LecternBlock extends Block implements EntityBlock {
	public static final BooleanProperty f_54467_ = BooleanProperty.m_61465_("has_book"); // HAS_BOOK

	public LecternBlock(Properties p) {
		super(p);
		m_49959_(f_49792_.m_61090_().m_61124_(f_54467_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
		b.m_61104_(f_54467_);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new LecternBlockEntity(pos, state);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!(level.m_7702_(pos) instanceof LecternBlockEntity lectern))
			return InteractionResult.PASS;
		// Books are put on here in use, where Minecraft places them from the book items' own use.
		if (!state.m_61143_(f_54467_)) {
			ItemStack held = player.m_21120_(hand);
			if (held.m_41720_() != Items.f_42615_ && held.m_41720_() != Items.f_42614_)
				return InteractionResult.PASS;
			if (!level.f_46443_) {
				lectern.setBook(held.m_41620_(1));
				level.m_7731_(pos, state.m_61124_(f_54467_, true), 3);
				level.m_5594_(null, pos, SoundEvent.m_262824_(new ResourceLocation("item.book.put")), SoundSource.BLOCKS, 1, 1);
			}
			return InteractionResult.m_19078_(level.f_46443_);
		}
		if (player instanceof ServerPlayer sp)
			NetworkHooks.openScreen(sp, lectern, pos);
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
