// Stand-in for Minecraft: a banner pattern, known by its short hash name.
package net.minecraft.world.level.block.entity;

public class BannerPattern {
	private final String hashname;

	public BannerPattern(String hashname) {
		this.hashname = hashname;
	}
}
