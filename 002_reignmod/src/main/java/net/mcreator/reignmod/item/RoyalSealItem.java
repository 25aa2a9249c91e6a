/*
 * Rare item whose use hands the work to UseSealProcedure, and may then run SealGiftProcedure
 * depending on the player's vip value from before the use.
 */
package net.mcreator.reignmod.item;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.procedures.SealGiftProcedure;
import net.mcreator.reignmod.procedures.UseSealProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * The royal seal: using it gives its days of VIP (UseSealProcedure) and, when they are taken, its gift
 * (SealGiftProcedure).
 */
public class RoyalSealItem extends Item {
	public RoyalSealItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// vip is read before the seal procedure runs, so the gift check sees the state from before
		// this use. A player with no capability is read through a new PlayerVariables instead.
		boolean wasVip = entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).vip != 0;
		UseSealProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, ar.m_19095_());
		// Example: a player whose vip was 0 gets the gift on this use, while one with any nonzero
		// vip does not. The gift is also skipped whenever world.m_5776_() is true.
		if (!wasVip && !world.m_5776_())
			SealGiftProcedure.execute(entity);
		// The base result is returned as it was, whatever the procedures did.
		return ar;
	}
}
