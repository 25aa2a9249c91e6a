// Stand-in for Minecraft: the half a trapdoor sits in.
package net.minecraft.world.level.block.state.properties;

public enum Half {
	TOP, BOTTOM
}
