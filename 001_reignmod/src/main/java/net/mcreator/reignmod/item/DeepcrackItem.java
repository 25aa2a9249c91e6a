/*
 * Fire-resistant pickaxe on an inline tier; using it on a block hands the clicked coordinates,
 * that block's current state, the player and the held stack to MineSetProcedure.
 */
package net.mcreator.reignmod.item;

import net.mcreator.reignmod.procedures.MineSetProcedure;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Ingredient;

public class DeepcrackItem extends PickaxeItem {
	public DeepcrackItem() {
		// Tier values are 8000 uses, speed 3, level 4 and enchantability 0, with an empty repair
		// ingredient, so no material repairs it.
		super(new Tier() {
			public int m_6609_() {
				return 8000;
			}

			public float m_6624_() {
				return 3f;
			}

			public float m_6631_() {
				return 6f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 0;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 1, -3.5f, new Item.Properties().m_41486_());
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		MineSetProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43725_().m_8055_(context.m_8083_()), context.m_43723_(),
				context.m_43722_());
		return InteractionResult.SUCCESS;
	}
}
