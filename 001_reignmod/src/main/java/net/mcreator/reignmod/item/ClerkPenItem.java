/*
 * Single-stack item whose only behaviour is to forward the level and player from a block use to a
 * shared procedure.
 */
package net.mcreator.reignmod.item;

import net.mcreator.reignmod.procedures.RemovePositionsProcedure;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Used on a block by a sneaking king, it dismisses the clerk (RemovePositionsProcedure).
 */
public class ClerkPenItem extends Item {
	public ClerkPenItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		// The base useOn result is ignored, and SUCCESS comes back on both client and server, so
		// the hand swings even when the procedure changes nothing.
		RemovePositionsProcedure.execute(context.m_43725_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
