// Stand-in for Minecraft: a chat message type.
package net.minecraft.network.chat;

public class ChatType {
	/** A chat type bound to its sender's name. */
	public static final class Bound {
	}
}
