// Stand-in for Minecraft: a level, an in-memory map of block states with block entities and
// entities. Every chunk is loaded; unset positions are air.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")); // OVERWORLD
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether")); // NETHER
	public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end")); // END
	public final boolean f_46443_; // isClientSide
	public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
	private final ResourceKey<Level> dimension;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final LevelData levelData;
	private final net.minecraft.world.scores.Scoreboard scoreboard = new net.minecraft.world.scores.Scoreboard();

	public net.minecraft.world.scores.Scoreboard m_6188_() { // getScoreboard
		return scoreboard;
	}

	protected Level(ResourceKey<Level> dimension, boolean clientSide, LevelData levelData) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.levelData = levelData;
	}

	public ResourceKey<Level> m_46472_() { // dimension
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// No build-height check is made here, unlike Minecraft, so positions outside the world's
		// height are stored too.
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		pos = pos.m_7949_();
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (old.m_60734_() != state.m_60734_())
			old.m_60734_().m_6810_(old, this, pos, state, false);
		if (state.m_60734_() instanceof EntityBlock eb && !blockEntities.containsKey(pos)) {
			BlockEntity be = eb.m_142194_(pos, state);
			if (be != null)
				m_151523_(be);
		} else if (blockEntities.get(pos) != null)
			blockEntities.get(pos).m_155250_(state);
		if (old.m_60734_() != state.m_60734_())
			state.m_60734_().m_6807_(state, this, pos, old, false);
		// Neighbours are never notified, whatever the flags, and flag 2 reaches an empty method;
		// in Minecraft, flag 1 updates neighbours and flag 2 sends the change to clients.
		if ((flags & 2) != 0)
			m_7260_(pos, old, state, flags);
		return true;
	}

	@Override
	public boolean m_7471_(BlockPos pos, boolean moving) {
		// Always leaves air and ignores moving; Minecraft leaves behind the fluid that was at the
		// position, such as water in a waterlogged block.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState s = m_8055_(pos);
		if (s.m_60795_())
			return false;
		if (drop)
			dropResources(s, pos);
		// Minecraft also leaves the position's fluid here and plays the break effects; this stub
		// does neither.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/** Drops what a broken block gives. */
	protected void dropResources(BlockState state, BlockPos pos) {
		net.minecraft.world.level.block.Block.m_49881_(state, this, pos, m_7702_(pos), null, net.minecraft.world.item.ItemStack.f_41583_);
	}

	/**
	 * Returns a new object on each call rather than a stored chunk.
	 */
	public net.minecraft.world.level.chunk.LevelChunk m_46745_(BlockPos pos) { // getChunkAt: every chunk is loaded
		return new net.minecraft.world.level.chunk.LevelChunk();
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_151523_(BlockEntity be) { // setBlockEntity
		be.m_142339_(this);
		blockEntities.put(be.m_58899_(), be);
	}

	public void m_46747_(BlockPos pos) { // removeBlockEntity
		blockEntities.remove(pos);
	}

	public void m_7260_(BlockPos pos, BlockState a, BlockState b, int flags) { // sendBlockUpdated
	}

	public void m_46717_(BlockPos pos, net.minecraft.world.level.block.Block b) { // updateNeighbourForOutputSignal
	}

	@Override
	public boolean m_46805_(BlockPos pos) {
		return true;
	}

	public boolean m_151570_(BlockPos pos) { // isOutsideBuildHeight
		// These are fixed overworld bounds for every dimension; Minecraft takes them from the
		// dimension type, so the Nether's bounds differ.
		return pos.m_123342_() < -64 || pos.m_123342_() >= 320;
	}

	public boolean m_7967_(Entity e) { // addFreshEntity
		e.setLevel(this);
		entities.add(e);
		return true;
	}

	public void removeEntity(Entity e) {
		entities.remove(e);
	}

	public List<Entity> allEntities() {
		List<Entity> all = new ArrayList<>(entities);
		all.addAll(m_6907_());
		return all;
	}

	@Override
	public List<Entity> m_45933_(Entity except, AABB box) {
		List<Entity> r = new ArrayList<>();
		for (Entity e : allEntities())
			if (e != except && e.m_20191_().m_82381_(box))
				r.add(e);
		return r;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> r = new ArrayList<>();
		for (Entity e : allEntities())
			if (cls.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e)))
				r.add(cls.cast(e));
		return r;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
		// Prints a line on the server instead of sending the sound to players; the except argument
		// is ignored.
		if (sound != null && !f_46443_)
			net.minecraft.server.Main.print("[sound] " + sound.m_11660_() + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { // playLocalSound
	}

	/** The host's view of one chunk's block entities, by position. */
	public Map<BlockPos, BlockEntity> blockEntitiesInChunk(int chunkX, int chunkZ) {
		Map<BlockPos, BlockEntity> found = new HashMap<>();
		blockEntities.forEach((pos, be) -> {
			if (pos.m_123341_() >> 4 == chunkX && pos.m_123343_() >> 4 == chunkZ)
				found.put(pos, be);
		});
		return found;
	}

	private final net.minecraft.world.level.border.WorldBorder worldBorder = new net.minecraft.world.level.border.WorldBorder();

	public net.minecraft.world.level.border.WorldBorder m_6857_() { // getWorldBorder
		return worldBorder;
	}
}
