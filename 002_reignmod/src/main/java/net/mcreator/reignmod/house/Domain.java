/*
 * Holds one domain's state (members, claim, elder, religion and zeal, treasury position, expenses,
 * guard hours, manual claims, suspect times) and converts it to and from a CompoundTag. Setters
 * clamp or default their input, then call changed(), which marks HouseSavedData dirty only for a
 * real domain, so edits to the null object never mark anything dirty. load builds through the real
 * constructor and then writes fields directly, skipping the setters' clamps and dirty marking.
 */
package net.mcreator.reignmod.house;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/**
 * A knight's domain inside a house. Its players are its members, the knight included. new
 * Domain() is the null object that lookups return.
 */
public class Domain {
	public enum Religion {
		NONE, ASCETICISM, ORDER, CHAOS, ABUNDANCE;

		public String getId() {
			return name().toLowerCase(Locale.ROOT);
		}

		/** Unknown or null ids give NONE, never null. */
		public static Religion byId(String id) {
			// Trims and ignores case, so " Order " gives ORDER; null is treated as an empty
			// string, which matches no id.
			for (Religion religion : values())
				if (religion.getId().equalsIgnoreCase(id == null ? "" : id.trim()))
					return religion;
			return NONE;
		}
	}

	public enum ExpenseLevel {
		LOW(0.5D, 0.5D), MEDIUM(1.0D, 1.0D), HIGH(1.5D, 1.5D);

		private final double costMultiplier;
		private final double protectionTarget;

		ExpenseLevel(double costMultiplier, double protectionTarget) {
			this.costMultiplier = costMultiplier;
			this.protectionTarget = protectionTarget;
		}

		public double getCostMultiplier() {
			return costMultiplier;
		}

		public double getProtectionTarget() {
			return protectionTarget;
		}
	}

	private final boolean isNull;
	private final String knightUUID;
	private final String lordUUID;
	private final String domainTitle;
	/**
	 * Ordered and duplicate-free; the constructor adds the knight first, so the knight leads the
	 * iteration order unless removed.
	 */
	private final Set<String> players = new LinkedHashSet<>();
	private String claimId = "";
	private String elderUUID = "";
	private Religion religion = Religion.NONE;
	private double religiousZeal;
	private int religionChangeCooldownHours;
	private int[] treasury;
	private ExpenseLevel expenseLevel = ExpenseLevel.MEDIUM;
	private double protectionCoefficient = 1.0D;
	private long treasuryCredit;
	private double expenseRemainder;
	private int guardHours;
	private int manualClaimedChunks;
	/**
	 * Suspect UUID mapped to a time in epoch milliseconds, the unit getSuspects compares against.
	 */
	private final Map<String, Long> suspects = new LinkedHashMap<>();

	public Domain() {
		this.isNull = true;
		this.knightUUID = "";
		this.lordUUID = "";
		this.domainTitle = "";
	}

	public Domain(String knightUUID, String lordUUID, String domainTitle) {
		this.isNull = false;
		this.knightUUID = knightUUID;
		this.lordUUID = lordUUID;
		this.domainTitle = domainTitle;
		this.players.add(knightUUID);
	}

	public boolean isNull() {
		return isNull;
	}

	public String getKnightUUID() {
		return knightUUID;
	}

	public String getLordUUID() {
		return lordUUID;
	}

	public Component getDomainTitle() {
		return Component.m_237113_(domainTitle);
	}

	/**
	 * Returns the set itself, not a copy: changes made through it alter the domain but do not call
	 * changed(), so nothing is marked dirty by them.
	 */
	public Collection<String> getPlayers() {
		return players;
	}

	public String getClaimId() {
		return claimId;
	}

	public void setClaimId(String claimId) {
		this.claimId = claimId == null ? "" : claimId;
		changed();
	}

	public String getElderUUID() {
		return elderUUID;
	}

	public void setElderUUID(String elderUUID) {
		this.elderUUID = elderUUID == null ? "" : elderUUID;
		changed();
	}

	/**
	 * Blank or null input is refused first, so an unset elder (empty string) matches no one.
	 */
	public boolean isElder(String uuid) {
		return uuid != null && !uuid.isBlank() && uuid.equals(elderUUID);
	}

	public Religion getReligion() {
		return religion;
	}

	public void setReligion(Religion religion) {
		this.religion = religion == null ? Religion.NONE : religion;
		changed();
	}

	public double getReligiousZeal() {
		return religiousZeal;
	}

	// Zeal is a percentage.
	public void setReligiousZeal(double zeal) {
		// Clamped to 0 to 100: 120 becomes 100 and -5 becomes 0.
		this.religiousZeal = Math.max(0.0D, Math.min(100.0D, zeal));
		changed();
	}

	public int getReligionChangeCooldownHours() {
		return religionChangeCooldownHours;
	}

	public void setReligionChangeCooldownHours(int hours) {
		this.religionChangeCooldownHours = Math.max(0, hours);
		changed();
	}

	public boolean hasDomainTreasury() {
		return treasury != null;
	}

	public int[] getDomainTreasuryCoordinates() {
		// Returns a copy, so the stored array can't be changed through it; with no treasury it
		// gives {0, 0, 0}, which is a real position, so check hasDomainTreasury first.
		return treasury == null ? new int[]{0, 0, 0} : treasury.clone();
	}

	public void setDomainTreasuryCoordinates(int[] coordinates) {
		this.treasury = coordinates == null ? null : coordinates.clone();
		changed();
	}

	public ExpenseLevel getExpenseLevel() {
		return expenseLevel;
	}

	public void setExpenseLevel(ExpenseLevel expenseLevel) {
		this.expenseLevel = expenseLevel == null ? ExpenseLevel.MEDIUM : expenseLevel;
		changed();
	}

	public double getProtectionCoefficient() {
		return protectionCoefficient;
	}

	public void setProtectionCoefficient(double coefficient) {
		// Floored at 0 but not capped: -0.2 becomes 0 and 2.5 stays 2.5.
		this.protectionCoefficient = Math.max(0.0D, coefficient);
		changed();
	}

	public long getTreasuryCredit() {
		return treasuryCredit;
	}

	public void setTreasuryCredit(long credit) {
		// Stored as given, negative values included.
		this.treasuryCredit = credit;
		changed();
	}

	public void setExpenseRemainder(double remainder) {
		this.expenseRemainder = remainder;
		changed();
	}

	public int getGuardHoursLeft() {
		return guardHours;
	}

	public void addGuardHours(int hours) {
		// Negative hours subtract and the result stops at 0: 5 + (-8) gives 0, not -3.
		this.guardHours = Math.max(0, guardHours + hours);
		changed();
	}

	public boolean canAddManualClaim(int limit) {
		// Always false for the null object; with limit 3 and 3 chunks already claimed it is false
		// too.
		return !isNull && manualClaimedChunks < limit;
	}

	public void addManualClaimedChunk() {
		// Does not check any limit itself, so callers test canAddManualClaim first.
		manualClaimedChunks++;
		changed();
	}

	public int getManualClaimedChunks() {
		return manualClaimedChunks;
	}

	/** UUIDs of the players suspected in this domain within the last days, newest first. */
	Collection<String> getSuspects(int days) {
		// days is promoted to long before multiplying, so 30 days gives 2,592,000,000 ms, more
		// than an int holds, without overflow; entries exactly at the cut-off are kept, and the
		// returned list cannot be modified.
		long since = System.currentTimeMillis() - days * 86_400_000L;
		return suspects.entrySet().stream().filter(e -> e.getValue() >= since)
				.sorted(Map.Entry.<String, Long>comparingByValue().reversed()).map(Map.Entry::getKey).toList();
	}

	private void changed() {
		if (!isNull)
			HouseSavedData.markDirty();
	}

	CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("knight", knightUUID);
		tag.m_128359_("lord", lordUUID);
		tag.m_128359_("title", domainTitle);
		// Members are stored as one comma-joined string; load splits it again with
		// HouseSavedData.split.
		tag.m_128359_("players", String.join(",", players));
		tag.m_128359_("claim", claimId);
		tag.m_128359_("elder", elderUUID);
		tag.m_128359_("religion", religion.name());
		tag.m_128347_("zeal", religiousZeal);
		tag.m_128405_("religion_cooldown", religionChangeCooldownHours);
		// Written only when set, so load's key check restores a missing treasury as null.
		if (treasury != null)
			tag.m_128385_("treasury", treasury);
		tag.m_128359_("expense_level", expenseLevel.name());
		tag.m_128347_("protection", protectionCoefficient);
		tag.m_128356_("credit", treasuryCredit);
		tag.m_128347_("expense_remainder", expenseRemainder);
		tag.m_128405_("guard_hours", guardHours);
		tag.m_128405_("manual_chunks", manualClaimedChunks);
		CompoundTag suspectsTag = new CompoundTag();
		// One long per suspect, stored under its UUID as the key.
		suspects.forEach(suspectsTag::m_128356_);
		tag.m_128365_("suspects", suspectsTag);
		return tag;
	}

	static Domain load(CompoundTag tag) {
		Domain domain = new Domain(tag.m_128461_("knight"), tag.m_128461_("lord"), tag.m_128461_("title"));
		// The knight is already in the set from the constructor; the set drops the duplicate, so
		// the knight keeps first place.
		domain.players.addAll(HouseSavedData.split(tag.m_128461_("players")));
		domain.claimId = tag.m_128461_("claim");
		domain.elderUUID = tag.m_128461_("elder");
		// The saved text must be empty or an exact constant name, as save writes it with name();
		// empty loads as NONE.
		domain.religion = Religion.valueOf(tag.m_128461_("religion").isEmpty() ? "NONE" : tag.m_128461_("religion"));
		domain.religiousZeal = tag.m_128459_("zeal");
		domain.religionChangeCooldownHours = tag.m_128451_("religion_cooldown");
		if (tag.m_128441_("treasury"))
			domain.treasury = tag.m_128465_("treasury");
		domain.expenseLevel = ExpenseLevel.valueOf(tag.m_128461_("expense_level").isEmpty() ? "MEDIUM" : tag.m_128461_("expense_level"));
		domain.protectionCoefficient = tag.m_128459_("protection");
		domain.treasuryCredit = tag.m_128454_("credit");
		domain.expenseRemainder = tag.m_128459_("expense_remainder");
		domain.guardHours = tag.m_128451_("guard_hours");
		domain.manualClaimedChunks = tag.m_128451_("manual_chunks");
		CompoundTag suspectsTag = tag.m_128469_("suspects");
		for (String uuid : suspectsTag.m_128431_())
			domain.suspects.put(uuid, suspectsTag.m_128454_(uuid));
		return domain;
	}
}
