package net.mcreator.reignmod.claim.chunk;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.nbt.CompoundTag;

/**
 * One claim: its chunks (as ChunkPos longs) and the subset on its border. The owner is the lord's
 * UUID for HOUSE, the knight's UUID for DOMAIN and the king's UUID for CAPITAL.
 */
public class ClaimData {
	private final String claimId;
	private final ClaimType claimType;
	private final String ownerId;
	final Set<Long> chunks = new LinkedHashSet<>();
	private final Set<Long> outerChunks = new LinkedHashSet<>();

	public ClaimData(String claimId, ClaimType claimType, String ownerId) {
		this.claimId = claimId;
		this.claimType = claimType;
		this.ownerId = ownerId;
	}

	public String getClaimId() {
		return claimId;
	}

	public ClaimType getClaimType() {
		return claimType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public boolean containsChunk(long chunk) {
		return chunks.contains(chunk);
	}

	public void addOuterChunk(long chunk) {
		outerChunks.add(chunk);
	}

	public void removeOuterChunk(long chunk) {
		outerChunks.remove(chunk);
	}

	CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("id", claimId);
		tag.m_128359_("type", claimType.name());
		tag.m_128359_("owner", ownerId);
		tag.m_128385_("chunks", pack(chunks));
		tag.m_128385_("outer", pack(outerChunks));
		return tag;
	}

	// Each chunk long is kept as its two int halves.
	private static int[] pack(Set<Long> set) {
		return set.stream().flatMapToInt(l -> IntStream.of((int) (long) l, (int) (l >>> 32))).toArray();
	}

	private static void unpack(int[] ints, Set<Long> set) {
		for (int i = 0; i + 1 < ints.length; i += 2)
			set.add(((long) ints[i + 1] << 32) | (ints[i] & 0xffffffffL));
	}

	static ClaimData load(CompoundTag tag) {
		ClaimData claim = new ClaimData(tag.m_128461_("id"), ClaimType.valueOf(tag.m_128461_("type")), tag.m_128461_("owner"));
		unpack(tag.m_128465_("chunks"), claim.chunks);
		unpack(tag.m_128465_("outer"), claim.outerChunks);
		return claim;
	}
}
