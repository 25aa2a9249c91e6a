// Stand-in for Minecraft: which half of a double chest a chest is, or a single one.
package net.minecraft.world.level.block.state.properties;

public enum ChestType {
	SINGLE, LEFT, RIGHT
}
