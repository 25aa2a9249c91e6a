// Stand-in for Minecraft: a packet the server sends to a client.
package net.minecraft.network.protocol;

public interface Packet<T> {
	/** What the receiving player sees of it, or null. */
	default String shown() {
		return null;
	}
}
