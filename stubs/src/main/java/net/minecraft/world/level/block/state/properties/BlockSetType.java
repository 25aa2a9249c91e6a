// Stand-in for Minecraft: the wood or metal set of a door or trapdoor (whether a hand opens it).
package net.minecraft.world.level.block.state.properties;

public class BlockSetType {
	public static final BlockSetType f_271198_ = new BlockSetType(true); // OAK
	private final boolean canOpenByHand;

	private BlockSetType(boolean canOpenByHand) {
		this.canOpenByHand = canOpenByHand;
	}

	public boolean f_271478_() { // canOpenByHand
		return canOpenByHand;
	}
}
