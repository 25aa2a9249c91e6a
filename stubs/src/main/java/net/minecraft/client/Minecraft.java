// Stand-in for Minecraft: the client of one player. The host keeps one per joined player;
// getInstance() is the client of the player whose line or message is being handled.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final ThreadLocal<Minecraft> CURRENT = new ThreadLocal<>();
	public LocalPlayer f_91074_; // player
	public ClientLevel f_91073_; // level

	public static Minecraft m_91087_() { // getInstance
		Minecraft m = CURRENT.get();
		return m != null ? m : new Minecraft();
	}

	/** Runs work with this client as the current one. */
	public void run(Runnable work) {
		Minecraft prev = CURRENT.get();
		CURRENT.set(this);
		try {
			work.run();
		} finally {
			CURRENT.set(prev);
		}
	}
}
