// Stand-in for Minecraft: a pickaxe.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
	public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties p) {
		super(attackDamage, attackSpeed, tier, BlockTags.f_144282_, p);
	}
}
