// Stand-in for Minecraft: the server, its three levels, players, commands and operators, saved in
// a world folder (levels as ./, DIM-1/, DIM1/; players in playerdata/; operators in ops.txt).
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Holds the three levels (all sharing one LevelData), a player list, commands and operators, and
 * keeps the operators as plain names in ops.txt, where Minecraft uses ops.json with a level for
 * each entry.
 */
public class MinecraftServer implements CommandSource, java.util.concurrent.Executor {
	private final java.util.concurrent.ConcurrentLinkedQueue<Runnable> pending = new java.util.concurrent.ConcurrentLinkedQueue<>();
	private final File worldDir;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList;
	private final Commands commands = new Commands();
	private final Set<String> ops = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	private int tickCount;

	public MinecraftServer(File worldDir) {
		this.worldDir = worldDir;
		LevelData data = new LevelData();
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, worldDir, data));
		levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_, new File(worldDir, "DIM-1"), data));
		levels.put(Level.f_46430_, new ServerLevel(this, Level.f_46430_, new File(worldDir, "DIM1"), data));
		playerList = new PlayerList(this);
		try {
			if (opsFile().exists())
				ops.addAll(Files.readAllLines(opsFile().toPath()));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		ops.removeIf(String::isBlank);
	}

	private File opsFile() {
		return new File(worldDir, "ops.txt");
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) { // getLevel
		return levels.get(key);
	}

	public ServerLevel m_129783_() { // overworld
		return levels.get(Level.f_46428_);
	}

	public Iterable<ServerLevel> m_129785_() { // getAllLevels
		return levels.values();
	}

	public PlayerList m_6846_() { // getPlayerList
		return playerList;
	}

	public Commands m_129892_() { // getCommands
		return commands;
	}

	public Path m_129843_(LevelResource r) { // getWorldPath
		return worldDir.toPath().resolve(r.m_78187_()).normalize();
	}

	public File worldDir() {
		return worldDir;
	}

	public CommandSourceStack m_129893_() { // createCommandSourceStack
		ServerLevel o = m_129783_();
		return new CommandSourceStack(this, o == null ? Vec3.f_82478_ : new Vec3(o.m_6106_().m_6789_(), o.m_6106_().m_6527_(), o.m_6106_().m_6526_()), Vec2.f_82462_, o, 4, "Server", Component.m_237113_("Server"), this, null);
	}

	public int getOpLevel(GameProfile p) {
		// Every listed name gets level 4. Unlike Minecraft, no level is kept for each operator,
		// and the lookup goes by name (ignoring case) rather than by UUID.
		return ops.contains(p.getName()) ? 4 : 0;
	}

	public boolean setOp(String name, boolean op) {
		boolean changed = op ? ops.add(name) : ops.remove(name);
		try {
			worldDir.mkdirs();
			Files.write(opsFile().toPath(), ops);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return changed;
	}

	/** Queues work for the server thread; it runs at the next tick or at the end of the current console line. */
	@Override
	public void execute(Runnable task) {
		// This always queues, even when called on the server thread. Minecraft's server runs the
		// task at once in that case.
		pending.add(task);
	}

	/** Runs the queued work; says whether there was any. */
	public boolean runPending() {
		boolean ran = false;
		for (Runnable r; (r = pending.poll()) != null; ran = true)
			r.run();
		return ran;
	}

	public void tickCount() {
		tickCount++;
	}

	@Override
	public void m_213846_(Component message) {
		Main.print("[console] " + message.getString());
	}

	@Override
	public boolean m_6999_() {
		return true;
	}

	@Override
	public boolean m_7028_() {
		return true;
	}

	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Map<UUID, PlayerAdvancements> playerAdvancements = new HashMap<>();

	public ServerAdvancementManager m_129889_() { // getAdvancements
		return advancements;
	}

	/** A player's progress, kept by UUID so that it outlives a respawn (not a restart). */
	public PlayerAdvancements playerAdvancements(net.minecraft.server.level.ServerPlayer player) {
		return playerAdvancements.computeIfAbsent(player.m_20148_(), id -> new PlayerAdvancements(player));
	}

	public int m_129921_() { // getTickCount
		return tickCount;
	}
}
