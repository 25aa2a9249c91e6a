// Stand-in for Minecraft: the online players; joins, leaves and respawns as the game does them,
// with each player's data kept in <world>/playerdata/<uuid>.dat.
package net.minecraft.server.players;

import java.io.File;
import java.io.IOException;
import java.util.*;

import com.mojang.authlib.GameProfile;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() { // getPlayers
		return players;
	}

	public ServerPlayer m_11259_(UUID id) { // getPlayer
		for (ServerPlayer p : players)
			if (p.m_20148_().equals(id))
				return p;
		return null;
	}

	public ServerPlayer m_11255_(String name) { // getPlayerByName
		for (ServerPlayer p : players)
			if (p.m_36316_().getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public boolean m_11303_(GameProfile profile) { // isOp
		return server.getOpLevel(profile) > 0;
	}

	public void m_240416_(Component message, boolean overlay) { // broadcastSystemMessage
		server.m_213846_(message);
		for (ServerPlayer p : players)
			p.m_5661_(message, overlay);
	}

	private File file(UUID id) {
		return server.m_129843_(LevelResource.f_78176_).resolve(id + ".dat").toFile();
	}

	public ServerPlayer join(String name) {
		GameProfile profile = new GameProfile(GameProfile.offlineId(name), name);
		ServerLevel level = server.m_129783_();
		ServerPlayer p = new ServerPlayer(server, level, profile);
		File f = file(profile.getId());
		if (f.exists()) {
			try {
				CompoundTag tag = NbtIo.m_128939_(f);
				ServerLevel saved = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, p.savedDimension(tag)));
				if (saved != null)
					level = saved;
				p.setLevel(level);
				p.m_20258_(tag);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		} else
			p.m_6034_(level.m_6106_().m_6789_() + 0.5, level.m_6106_().m_6527_(), level.m_6106_().m_6526_() + 0.5);
		level.addPlayer(p);
		players.add(p);
		Main.clientJoined(p);
		m_240416_(Component.m_237113_(p.m_5446_().getString() + " joined the game").m_130940_(ChatFormatting.YELLOW), false);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
		return p;
	}

	public void save(ServerPlayer p) {
		File f = file(p.m_20148_());
		f.getParentFile().mkdirs();
		try {
			NbtIo.m_128944_(p.m_20240_(new CompoundTag()), f);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void leave(ServerPlayer p) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
		save(p);
		p.m_284548_().removePlayer(p);
		players.remove(p);
		Main.clientLeft(p);
		m_240416_(Component.m_237113_(p.m_36316_().getName() + " left the game").m_130940_(ChatFormatting.YELLOW), false);
	}

	/**
	 * The new player always goes to the spawn point of the level m_129783_ gives. Minecraft uses
	 * the player's own respawn point, such as a bed, and that point's dimension when one is set
	 * and still valid.
	 */
	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) { // respawn
		old.m_284548_().removePlayer(old);
		players.remove(old);
		ServerLevel level = server.m_129783_();
		ServerPlayer p = new ServerPlayer(server, level, old.m_36316_());
		p.restoreFrom(old, keepEverything);
		p.m_6034_(level.m_6106_().m_6789_() + 0.5, level.m_6106_().m_6527_(), level.m_6106_().m_6526_() + 0.5);
		level.addPlayer(p);
		players.add(p);
		Main.clientRespawned(p);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
		return p;
	}
}
