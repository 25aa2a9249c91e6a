// Stand-in for Minecraft: a server-side level with its saved data; its blocks and block entities
// are saved to <dimension folder>/blocks.dat and read back on start.
package net.minecraft.server.level;

import java.io.File;
import java.io.IOException;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final File dir;
	private final DimensionDataStorage dataStorage;
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> key, File dir, LevelData data) {
		super(key, false, data);
		this.server = server;
		this.dir = dir;
		this.dataStorage = new DimensionDataStorage(new File(dir, "data"));
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public DimensionDataStorage m_8895_() { // getDataStorage
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		return players;
	}

	@Override
	public void m_7260_(BlockPos pos, BlockState a, BlockState b, int flags) { // sendBlockUpdated: to the clients of the players here
		for (ServerPlayer p : players)
			net.minecraft.server.Main.onClientOf(p, () -> net.minecraft.client.Minecraft.m_91087_().f_91073_.blockUpdated(pos));
	}

	public void addPlayer(ServerPlayer p) {
		p.setLevel(this);
		players.add(p);
	}

	public void removePlayer(ServerPlayer p) {
		players.remove(p);
	}

	/**
	 * Sends nothing and returns the particle count; Minecraft sends the particles to nearby
	 * players and returns how many players they went to.
	 */
	public <T extends net.minecraft.core.particles.ParticleOptions> int m_8767_(T p, double x, double y, double z, int n, double dx, double dy, double dz, double speed) { // sendParticles
		return n;
	}

	/**
	 * Ticks only the entities; Minecraft's level tick also advances time and weather and runs
	 * scheduled block ticks.
	 */
	public void tick() {
		for (Entity e : new ArrayList<>(allEntities())) {
			e.tick();
			stepOn(e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void saveBlocks() {
		ListTag list = new ListTag();
		blocks.forEach((pos, state) -> {
			CompoundTag t = new CompoundTag();
			t.m_128356_("pos", pos.m_121878_());
			t.m_128359_("id", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
			CompoundTag props = new CompoundTag();
			state.m_61148_().forEach((p, v) -> props.m_128359_(p.m_61708_(), ((Property) p).m_6940_(v)));
			t.m_128365_("props", props);
			BlockEntity be = blockEntities.get(pos);
			if (be != null)
				t.m_128365_("be", be.m_187482_());
			list.add(t);
		});
		CompoundTag root = new CompoundTag();
		root.m_128365_("blocks", list);
		try {
			dir.mkdirs();
			NbtIo.m_128944_(root, new File(dir, "blocks.dat"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		dataStorage.m_78151_();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void loadBlocks() {
		File f = new File(dir, "blocks.dat");
		if (!f.exists())
			return;
		CompoundTag root;
		try {
			root = NbtIo.m_128939_(f);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		for (Tag tag : root.m_128437_("blocks", 10)) {
			CompoundTag t = (CompoundTag) tag;
			Block b = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(t.m_128461_("id")));
			if (b == null)
				continue;
			BlockState s = b.m_49966_();
			CompoundTag props = t.m_128469_("props");
			for (String k : props.m_128431_()) {
				Property p = b.m_49965_().m_61081_(k);
				if (p != null) {
					Optional<?> v = p.m_6215_(props.m_128461_(k));
					if (v.isPresent())
						s = s.m_61124_(p, (Comparable) v.get());
				}
			}
			BlockPos pos = BlockPos.m_122022_(t.m_128454_("pos"));
			blocks.put(pos, s);
			if (b instanceof net.minecraft.world.level.block.EntityBlock eb) {
				BlockEntity be = eb.m_142194_(pos, s);
				if (be != null) {
					m_151523_(be);
					be.m_142466_(t.m_128469_("be"));
				}
			}
		}
	}

	/** An entity standing on a block (its feet at most 0.2 above the block's top) steps on it each tick, as when it moves there. */
	private void stepOn(Entity e) {
		if (!e.m_6084_() || e.m_9236_() != this)
			return;
		BlockPos below = BlockPos.m_274561_(e.m_20185_(), e.m_20186_() - 0.2, e.m_20189_());
		BlockState state = m_8055_(below);
		state.m_60734_().m_141947_(this, below, state, e);
	}
}
