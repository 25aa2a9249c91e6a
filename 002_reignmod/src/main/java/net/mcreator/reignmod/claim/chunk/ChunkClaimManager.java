package net.mcreator.reignmod.claim.chunk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

/**
 * Creates and removes claims. A new claim is the round patch of chunks within its radius of the
 * anchor's chunk (radius 2 for a house, 1 for a knight's domain, 3 for the capital), so its edge
 * has corners that ManualDomainClaimHandler can fill.
 */
public class ChunkClaimManager {
	private static final int[][] CARDINAL_DIRS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

	private static int radius(ClaimType type) {
		return switch (type) {
			case HOUSE -> 2;
			case DOMAIN -> 1;
			case CAPITAL -> 3;
		};
	}

	/**
	 * Refused (false, with an action-bar reason) when the owner already has a live claim of this
	 * type, when the player leads no domain (DOMAIN), or when any chunk is claimed already.
	 */
	public static boolean createClaim(ServerPlayer player, ClaimType type, int x, int y, int z) {
		ChunkClaimSavedData data = ChunkClaimSavedData.getInstance();
		String uuid = player.m_20149_();
		Domain domain = HouseManager.getDomainByKnightUUID(uuid);
		String existing = switch (type) {
			case HOUSE -> HouseManager.getHouseByLordUUID(uuid).getClaimId();
			case DOMAIN -> domain.getClaimId();
			case CAPITAL -> data.getClaims().values().stream().filter(c -> c.getClaimType() == ClaimType.CAPITAL).map(ClaimData::getClaimId).findFirst().orElse("");
		};
		if (type == ClaimType.DOMAIN && domain.isNull())
			return refuse(player, "translation.key.claim.not_knight");
		if (data.getClaim(existing).isPresent())
			return refuse(player, "translation.key.claim.already_exists");

		ChunkPos center = new ChunkPos(new BlockPos(x, y, z));
		int r = radius(type);
		List<int[]> area = new ArrayList<>();
		for (int dx = -r; dx <= r; dx++)
			for (int dz = -r; dz <= r; dz++)
				if (dx * dx + dz * dz <= r * r)
					area.add(new int[]{center.f_45578_ + dx, center.f_45579_ + dz});
		for (int[] c : area)
			if (data.getClaimByChunk(ChunkPos.m_45589_(c[0], c[1])).isPresent())
				return refuse(player, "translation.key.claim.occupied");

		ClaimData claim = new ClaimData(UUID.randomUUID().toString(), type, uuid);
		area.forEach(c -> claim.chunks.add(ChunkPos.m_45589_(c[0], c[1])));
		for (int[] c : area) {
			int owned = 0;
			for (int[] dir : CARDINAL_DIRS)
				if (claim.containsChunk(ChunkPos.m_45589_(c[0] + dir[0], c[1] + dir[1])))
					owned++;
			if (owned < CARDINAL_DIRS.length)
				claim.addOuterChunk(ChunkPos.m_45589_(c[0], c[1]));
		}
		data.addClaim(claim);
		if (type == ClaimType.HOUSE)
			HouseManager.foundHouse(player, claim.getClaimId(), x, y, z);
		else if (type == ClaimType.DOMAIN)
			domain.setClaimId(claim.getClaimId());
		return true;
	}

	/** Only the claim's owner (or the king, for the capital) may remove it. */
	public static boolean removeClaim(ServerPlayer player, String claimId) {
		ChunkClaimSavedData data = ChunkClaimSavedData.getInstance();
		ClaimData claim = data.getClaim(claimId).orElse(null);
		if (claim == null)
			return false;
		boolean king = claim.getClaimType() == ClaimType.CAPITAL && player.m_20148_().equals(KingdomManager.getKingUUID());
		if (!claim.getOwnerId().equals(player.m_20149_()) && !king)
			return false;
		deleteClaim(claimId);
		return true;
	}

	/**
	 * Removes the claim whoever owns it (an operator's /reign claim delete), and the houses and
	 * domains forget it.
	 */
	public static void deleteClaim(String claimId) {
		ChunkClaimSavedData.getInstance().removeClaim(claimId);
		for (House house : HouseManager.getHouses()) {
			if (claimId.equals(house.getClaimId()))
				house.setClaimId("");
			house.getDomains().values().stream().filter(d -> claimId.equals(d.getClaimId())).forEach(d -> d.setClaimId(""));
		}
	}

	private static boolean refuse(ServerPlayer player, String key) {
		player.m_5661_(Component.m_237115_(key), true);
		return false;
	}
}
