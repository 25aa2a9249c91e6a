/*
 * Single-stack common item whose use on a block hands the level and the using player, which can be
 * null, to RemovePositionsProcedure.
 */
package net.mcreator.reignmod.item;

import net.mcreator.reignmod.procedures.RemovePositionsProcedure;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class ArchitectCompassItem extends Item {
	public ArchitectCompassItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		// Runs on both logical sides; the base result is dropped and SUCCESS is returned whatever
		// the procedure does.
		RemovePositionsProcedure.execute(context.m_43725_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
