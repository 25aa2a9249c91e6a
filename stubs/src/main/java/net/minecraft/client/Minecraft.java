// Stand-in for Minecraft: the client of one player. The host keeps one per joined player;
// getInstance() is the client of the player whose line or message is being handled.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final ThreadLocal<Minecraft> CURRENT = new ThreadLocal<>();
	public LocalPlayer f_91074_; // player
	public ClientLevel f_91073_; // level
	public Screen f_91080_; // screen
	public final Font f_91062_ = new Font(); // font

	public static Minecraft m_91087_() { // getInstance
		Minecraft m = CURRENT.get();
		return m != null ? m : new Minecraft();
	}

	public void m_91152_(Screen screen) { // setScreen: the window is 640 x 360 scaled pixels
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 640, 360);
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

	public net.minecraft.client.multiplayer.ClientPacketListener m_91403_() { // getConnection
		return new net.minecraft.client.multiplayer.ClientPacketListener();
	}
}
