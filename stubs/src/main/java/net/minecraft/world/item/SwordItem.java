// Stand-in for Minecraft: a sword (its combat use is not rebuilt).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
	private final float attackDamage;

	public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties p) {
		super(tier, p);
		this.attackDamage = attackDamage + tier.m_6631_();
	}

	public float m_43299_() { // getDamage
		return attackDamage;
	}
}
