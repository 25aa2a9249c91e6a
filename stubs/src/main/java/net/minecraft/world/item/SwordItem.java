// Stand-in for Minecraft: a sword (its combat use is not rebuilt).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
	public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties p) {
		super(tier, p);
	}
}
