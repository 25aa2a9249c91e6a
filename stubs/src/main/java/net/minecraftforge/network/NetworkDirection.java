// Stand-in for Forge: which way a message goes.
package net.minecraftforge.network;

public enum NetworkDirection {
	PLAY_TO_SERVER, PLAY_TO_CLIENT;

	public net.minecraftforge.fml.LogicalSide getReceptionSide() {
		return this == PLAY_TO_SERVER ? net.minecraftforge.fml.LogicalSide.SERVER : net.minecraftforge.fml.LogicalSide.CLIENT;
	}
}
