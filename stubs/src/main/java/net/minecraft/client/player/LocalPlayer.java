// Stand-in for Minecraft: the client's own player; what it shows is printed under its name.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player implements net.minecraft.commands.CommandSource {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
		level.players.add(this);
	}

	@Override
	public void m_213846_(Component message) {
		net.minecraft.server.Main.print(m_36316_().getName() + ": " + message.getString());
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		net.minecraft.server.Main.print(m_36316_().getName() + (actionBar ? " [actionbar]: " : ": ") + message.getString());
	}

	@Override
	public void m_6915_() { // closeContainer: the server closes its menu too
		net.minecraft.server.Main.closedByClient(this);
		closedByServer();
	}

	/** The client side of closing a menu: its screen closes. */
	public void closedByServer() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}

	@Override
	public boolean m_6999_() { // acceptsSuccess
		return true;
	}

	@Override
	public boolean m_7028_() { // acceptsFailure
		return true;
	}
}
