/*
 * Static access to the shared KingdomData. Setters write fields straight into it, and getters
 * return them as stored. Every call goes through data(), so KingdomData.initialize must have run
 * first or an IllegalStateException is thrown. The king's influence also reads every house from
 * HouseManager.
 */
package net.mcreator.reignmod.kingdom;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;

/**
 * Reads and changes KingdomData. Every change marks it dirty.
 */
public class KingdomManager {
	/**
	 * Needed only for setCapitalEra, the one instance method, and handed out by get().
	 */
	private static final KingdomManager INSTANCE = new KingdomManager();
	/**
	 * Upper bound when clamping the capital era.
	 */
	private static final int MAX_CAPITAL_ERA = 10;

	private static KingdomData data() {
		return KingdomData.getInstance();
	}

	private static void changed() {
		data().m_77762_();
	}

	public static KingdomManager get() {
		return INSTANCE;
	}

	public void setCapitalEra(int era) {
		// Clamped to 0..10: 12 stores 10 and -3 stores 0, so upgradeCapitalEra at era 10 leaves it
		// at 10.
		data().capitalEra = Math.max(0, Math.min(MAX_CAPITAL_ERA, era));
		changed();
	}

	public static void upgradeCapitalEra() {
		get().setCapitalEra(data().capitalEra + 1);
	}

	public static UUID getKingUUID() {
		return data().kingUUID;
	}

	public static void setKingUUID(UUID kingUUID) {
		data().kingUUID = kingUUID;
		changed();
	}

	/** The king's house's share of the influence of all houses, 0 to 1. */
	public static double getKingInfluence() {
		UUID king = getKingUUID();
		if (king == null)
			return 0;
		// Example: houses with influence 30, 10 and 20, the king's being 30, give 30 / 60 = 0.5.
		// With a total of 0 the result is 0 instead of a division by zero.
		int total = 0;
		for (House house : HouseManager.getHouses())
			total += house.getInfluence();
		return total <= 0 ? 0 : HouseManager.getHouseByLordUUID(king.toString()).getInfluence() / (double) total;
	}

	public static String getCourtier(KingdomData.CourtPosition position) {
		return data().court.get(position);
	}

	public static void dismissCourtier(KingdomData.CourtPosition position) {
		data().court.remove(position);
		changed();
	}

	public static KingdomData.CourtPosition getPlayerPosition(String uuid) {
		// EnumMap iterates in declaration order, so this returns the first position held by the
		// id, or null when it holds none.
		for (Map.Entry<KingdomData.CourtPosition, String> entry : data().court.entrySet())
			if (entry.getValue().equals(uuid))
				return entry.getKey();
		return null;
	}

	public static boolean isPlayerInCourt(String uuid) {
		return getPlayerPosition(uuid) != null;
	}

	public static Collection<String> getRoyalGuards() {
		// The stored set itself is returned; change it only through the methods below, which mark
		// the data dirty.
		return data().royalGuards;
	}

	public static int getRoyalGuardCount() {
		return data().royalGuards.size();
	}

	public static boolean isPlayerRoyalGuard(String uuid) {
		return data().royalGuards.contains(uuid);
	}

	public static void assignRoyalGuard(String uuid) {
		// Adding an id already present leaves the set unchanged but still marks dirty.
		data().royalGuards.add(uuid);
		changed();
	}

	public static void dismissRoyalGuard(String uuid) {
		data().royalGuards.remove(uuid);
		changed();
	}

	public static void dismissAllRoyalGuards() {
		data().royalGuards.clear();
		changed();
	}

	public static Collection<String> getBuilders() {
		return data().builders;
	}

	public static void dismissAllBuilders() {
		data().builders.clear();
		changed();
	}

	public static void setPrisonCoordinates(int x, int y, int z) {
		data().prison = new int[]{x, y, z};
		changed();
	}

	public static int[] getFundCoordinates() {
		// A copy is returned, so callers cannot change the stored coordinates.
		return data().fund.clone();
	}

	public static int getSourceDisturbance() {
		return data().sourceDisturbance;
	}

	public static void setSourceDisturbance(int value) {
		// Stored as given, with no bounds, unlike discontent.
		data().sourceDisturbance = value;
		changed();
	}

	public static double getCapitalDiscontent() {
		return data().capitalDiscontent;
	}

	// Discontent never goes below zero.
	public static void setCapitalDiscontent(double value) {
		data().capitalDiscontent = Math.max(0.0D, value);
		changed();
	}

	public static void updateFundInfo() {
		// Marks the data dirty without changing any field.
		changed();
	}

	public static void setFundCoordinates(int x, int y, int z) {
		data().fund = new int[]{x, y, z};
		changed();
	}
}
