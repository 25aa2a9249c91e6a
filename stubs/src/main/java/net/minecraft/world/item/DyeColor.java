// Stand-in for Minecraft: the sixteen dye colours, by id.
package net.minecraft.world.item;

public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	public static DyeColor m_41053_(int id) { // byId
		return id >= 0 && id < values().length ? values()[id] : WHITE;
	}
}
