/*
 * Keeps every claim for a level in one saved-data object, together with a reverse index from chunk
 * long to claim id. The index is never written out: put rebuilds it from each claim's chunks on
 * load and on add, and removeClaim clears a claim's entries. The server-start event calls
 * initialize, which loads or creates the data and stores it in a static instance. getInstance
 * returns that instance and throws if it is used before initialize.
 */
package net.mcreator.reignmod.claim.chunk;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.mcreator.reignmod.basics.ReignSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Every chunk claim, keyed by claim id, with an index from chunk to claim. A chunk belongs to at
 * most one claim.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class ChunkClaimSavedData extends ReignSavedData {
	private static final String DATA_NAME = "reign_chunk_claims";
	private static ChunkClaimSavedData instance;
	private final Map<String, ClaimData> claims = new LinkedHashMap<>();
	/**
	 * Runtime only. Each key is a chunk long and each value is the id of the claim that holds that
	 * chunk.
	 */
	private final Map<Long, String> chunkIndex = new HashMap<>();

	public ChunkClaimSavedData() {
	}

	public ChunkClaimSavedData(CompoundTag tag) {
		// Tag type 10 selects compound entries. Each entry goes through put, so the chunk index is
		// rebuilt while the claims load.
		ListTag list = tag.m_128437_("claims", 10);
		for (int i = 0; i < list.size(); i++)
			put(ClaimData.load(list.m_128728_(i)));
	}

	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		initialize(event.getServer().m_129783_());
	}

	// Loads once per level, so a new server reads its own world again.
	public static void initialize(ServerLevel level) {
		// The same level keeps its loaded instance. A different level, such as a new server's,
		// loads its own data or creates fresh data from its storage.
		if (instance == null || instance.serverLevelInstance != level)
			instance = level.m_8895_().m_164861_(ChunkClaimSavedData::new, ChunkClaimSavedData::new, DATA_NAME);
		instance.serverLevelInstance = level;
	}

	public static ChunkClaimSavedData getInstance() {
		if (instance == null)
			throw new IllegalStateException("ChunkClaimSavedData has not been initialized.");
		return instance;
	}

	@Override
	protected String getDataKey() {
		return DATA_NAME;
	}

	public Map<String, ClaimData> getClaims() {
		return claims;
	}

	public Optional<ClaimData> getClaim(String claimId) {
		// A null id yields empty without a map lookup. This is how getClaimByChunk reports a chunk
		// that no claim holds.
		return Optional.ofNullable(claimId == null ? null : claims.get(claimId));
	}

	public Optional<ClaimData> getClaimByChunk(long chunk) {
		return getClaim(chunkIndex.get(chunk));
	}

	public void addChunk(String claimId, long chunk) {
		ClaimData claim = claims.get(claimId);
		// The call does nothing for an unknown claim id. It also does nothing for a chunk that is
		// already indexed, by this claim or another, which keeps each chunk in at most one claim
		// through this path.
		if (claim == null || chunkIndex.containsKey(chunk))
			return;
		claim.chunks.add(chunk);
		chunkIndex.put(chunk, claimId);
		// Marks the data changed so the level saves it.
		this.m_77762_();
	}

	private void put(ClaimData claim) {
		claims.put(claim.getClaimId(), claim);
		// Indexes every chunk already in the claim's set under the claim's id.
		claim.chunks.forEach(chunk -> chunkIndex.put(chunk, claim.getClaimId()));
	}

	public void addClaim(ClaimData claim) {
		put(claim);
		this.m_77762_();
	}

	ClaimData removeClaim(String claimId) {
		ClaimData claim = claimId == null ? null : claims.remove(claimId);
		if (claim != null) {
			// Frees each of the claim's chunks in the index, so getClaimByChunk finds them empty
			// again.
			claim.chunks.forEach(chunkIndex::remove);
			this.m_77762_();
		}
		return claim;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		ListTag list = new ListTag();
		// Claims are written in map insertion order. The chunk index is rebuilt on load, not
		// stored.
		claims.values().forEach(claim -> list.add(claim.save()));
		tag.m_128365_("claims", list);
		return tag;
	}
}
