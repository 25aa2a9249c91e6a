// Stand-in for Minecraft: the vanilla armour materials the mod uses.
package net.minecraft.world.item;

/**
 * Unlike the game's materials, these carry no enchantability, equip sound, repair ingredient or
 * knockback resistance.
 */
public enum ArmorMaterials implements ArmorMaterial {
	GOLD(7, new int[] { 1, 3, 5, 2 }, 0), DIAMOND(33, new int[] { 3, 6, 8, 3 }, 2), NETHERITE(37, new int[] { 3, 6, 8, 3 }, 3);

	private static final int[] HEALTH = { 13, 15, 16, 11 };
	private final int durabilityMultiplier;
	private final int[] defense;
	private final float toughness;

	ArmorMaterials(int durabilityMultiplier, int[] defense, float toughness) {
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = defense;
		this.toughness = toughness;
	}

	@Override
	public int m_266425_(ArmorItem.Type type) {
		return HEALTH[type.ordinal()] * durabilityMultiplier;
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		return defense[type.ordinal()];
	}

	@Override
	public float m_6651_() {
		return toughness;
	}
}
