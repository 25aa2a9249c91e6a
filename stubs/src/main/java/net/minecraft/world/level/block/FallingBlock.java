// Stand-in for Minecraft: a block that falls when unsupported (falling is physics, not rebuilt).
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
	public FallingBlock(Properties p) {
		super(p);
	}
}
