/*
 * Holds one lord's house: title and colour, claim, domains keyed by knight UUID, influence, oath,
 * doctrine and tradition, regent, incubator position, war and siege flags, wanted set, hit points
 * and war cooldown. Setters call changed(), which marks HouseSavedData dirty for real houses only.
 * save and load turn the house, its domains included, into a CompoundTag and back, and
 * updateIncubatorInfo copies a snapshot into the incubator block entity's persistent data and then
 * signals a block update there.
 */
package net.mcreator.reignmod.house;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A lord's house: its title and colour, its HOUSE claim, and its domains keyed by knight UUID (the
 * lord's own domain under the lord's UUID). new House() is the null object that lookups return.
 */
public class House {
	public enum Doctrine {
		NONE, STRONG_WALLS, HEAVY_PLOW, IRON_WILL, CAREFUL_HAND, DISTANT_LANDS, RAISE_SHIELDS, SWIFT_SETTLEMENT, OVERLORD;

		/**
		 * The lower-case constant name, so STRONG_WALLS gives strong_walls.
		 */
		public String getId() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	/**
	 * There is no NONE constant here: a null tradition means none is chosen, and it is saved as an
	 * empty string.
	 */
	public enum Tradition {
		COMMUNAL, WAR, TRADE, JUNIOR, CRAFT, AUTHORITY
	}

	private final boolean isNull;
	private final String lordUUID;
	private String houseTitle;
	private final String houseColor;
	private String claimId = "";
	private final Map<String, Domain> domains = new LinkedHashMap<>();
	private int baseInfluence;
	private boolean oathToKing;
	private Doctrine doctrine = Doctrine.NONE;
	private int doctrineCooldownHours;
	private Tradition tradition;
	private String regentUUID = "";
	private int[] incubator;
	private boolean warState;
	private boolean siegeState;
	private final Set<String> wanted = new LinkedHashSet<>();
	// Hit points: full when the house is founded. The incubator's war window shows them.
	public static final int MAX_HP = 100;
	/**
	 * setHp keeps it within 0 to MAX_HP; load takes the saved value as it is.
	 */
	private int hp = MAX_HP;
	// When the war cooldown runs out (epoch milliseconds), and whether auto-war is on.
	private long warCooldownEnd;
	private boolean autoWar;

	public House() {
		this.isNull = true;
		this.lordUUID = "";
		this.houseTitle = "";
		this.houseColor = "";
	}

	public House(String lordUUID, String houseTitle, String houseColor) {
		this.isNull = false;
		this.lordUUID = lordUUID;
		this.houseTitle = houseTitle;
		this.houseColor = houseColor;
	}

	public boolean isNull() {
		return isNull;
	}

	public String getLordUUID() {
		return lordUUID;
	}

	public String getHouseTitle() {
		return houseTitle;
	}

	public void setHouseTitle(String houseTitle) {
		this.houseTitle = houseTitle;
		changed();
	}

	public String getHouseColor() {
		return houseColor;
	}

	public String getHouseTitleWithColor() {
		// §r ends the colour after the title so text that follows is not tinted: a red house
		// titled Oak gives §cOak§r.
		return colorCode(houseColor) + houseTitle + "§r";
	}

	// The chat colour of each house colour name, as ReligionCommand maps them.
	static String colorCode(String color) {
		// Matches case-insensitively, so RED and red both give §c; null or an unknown name gives
		// §f.
		return switch (color == null ? "" : color.toLowerCase(Locale.ROOT)) {
			case "red" -> "§c";
			case "green" -> "§2";
			case "lime" -> "§a";
			case "blue" -> "§9";
			case "aqua" -> "§b";
			case "purple" -> "§5";
			case "pink" -> "§d";
			case "yellow" -> "§e";
			case "orange" -> "§6";
			case "black" -> "§8";
			default -> "§f";
		};
	}

	public String getClaimId() {
		return claimId;
	}

	public void setClaimId(String claimId) {
		this.claimId = claimId == null ? "" : claimId;
		changed();
	}

	/**
	 * The live map, not a copy: changes made through it are not marked dirty.
	 */
	public Map<String, Domain> getDomains() {
		return domains;
	}

	/** Every member of every domain, the lord and the knights included. */
	public Collection<String> getPlayers() {
		// A set, so a player in two domains counts once: domains {A, B} and {B, C} give A, B, C in
		// domain order.
		Set<String> players = new LinkedHashSet<>();
		domains.values().forEach(domain -> players.addAll(domain.getPlayers()));
		return players;
	}

	public int getBaseInfluence() {
		return baseInfluence;
	}

	/**
	 * The base influence with the active religions' bonus, times the crown's effects on the king's
	 * house.
	 */
	public int getInfluence() {
		// The bonus is added before the multiplier applies, and the cast drops any fraction: a
		// product of 19.5 becomes 19.
		return (int) ((baseInfluence + DomainReligionService.getHouseInfluenceBonus(this)) * InterserverCrownService.getRoyalHouseInfluenceMultiplier(lordUUID));
	}

	public boolean isOathToKingTaken() {
		return oathToKing;
	}

	public void enableOathToKing() {
		oathToKing = true;
		changed();
	}

	public void disableOathToKing() {
		oathToKing = false;
		changed();
	}

	public Doctrine getDoctrine() {
		return doctrine;
	}

	public void setDoctrine(Doctrine doctrine) {
		this.doctrine = doctrine == null ? Doctrine.NONE : doctrine;
		changed();
	}

	public int getDoctrineCooldownHours() {
		return doctrineCooldownHours;
	}

	public void setDoctrineCooldownHours(int hours) {
		// Floored at 0: -3 becomes 0.
		this.doctrineCooldownHours = Math.max(0, hours);
		changed();
	}

	public Tradition getTradition() {
		return tradition;
	}

	public boolean isRegent(String uuid) {
		// A blank or null argument never matches, so an unset regent (empty string) matches no
		// one.
		return uuid != null && !uuid.isBlank() && uuid.equals(regentUUID);
	}

	public void setRegentUUID(String uuid) {
		this.regentUUID = uuid == null ? "" : uuid;
		changed();
	}

	public boolean isWanted(String uuid) {
		return wanted.contains(uuid);
	}

	public boolean isWarStateEnabled() {
		return warState;
	}

	public boolean isSiegeStateEnabled() {
		return siegeState;
	}

	void setIncubator(int x, int y, int z) {
		this.incubator = new int[]{x, y, z};
		changed();
	}

	/** Copies the house's state into the incubator block entity, which its screens read. */
	public void updateIncubatorInfo() {
		ServerLevel level = HouseSavedData.getServerInstance();
		// Quietly does nothing for the null object, for a house with no incubator yet, when there
		// is no server level, or when no block entity is at the stored position.
		if (isNull || incubator == null || level == null)
			return;
		BlockPos pos = new BlockPos(incubator[0], incubator[1], incubator[2]);
		BlockEntity blockEntity = level.m_7702_(pos);
		if (blockEntity == null)
			return;
		CompoundTag data = blockEntity.getPersistentData();
		data.m_128359_("UUID", lordUUID);
		data.m_128359_("house_title", houseTitle);
		data.m_128359_("doctrine", doctrine.name());
		data.m_128405_("doctrine_cooldown_hours", doctrineCooldownHours);
		data.m_128405_("base_influence", baseInfluence);
		data.m_128359_("tradition", tradition == null ? "" : tradition.name());
		data.m_128379_("war", warState);
		data.m_128379_("siege", siegeState);
		data.m_128356_("war_cooldown_end", warCooldownEnd);
		data.m_128379_("autowar", autoWar);
		data.m_128405_("hp", hp);
		// Written from getInfluence, so it includes the religion bonus and the crown multiplier,
		// unlike base_influence above.
		data.m_128405_("influence", getInfluence());
		// 0 when the lord has no domain in the map; the containsKey check avoids a null lookup.
		data.m_128405_("domain_players", domains.containsKey(lordUUID) ? domains.get(lordUUID).getPlayers().size() : 0);
		data.m_128405_("domains", domains.size());
		data.m_128405_("all_players", getPlayers().size());
		// The block entity is marked changed and the same state is passed as both old and new, so
		// the block itself is unchanged; only the update is announced.
		blockEntity.m_6596_();
		level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
	}

	private void changed() {
		if (!isNull)
			HouseSavedData.markDirty();
	}

	CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("lord", lordUUID);
		tag.m_128359_("title", houseTitle);
		tag.m_128359_("color", houseColor);
		tag.m_128359_("claim", claimId);
		tag.m_128405_("influence", baseInfluence);
		tag.m_128379_("oath", oathToKing);
		tag.m_128359_("doctrine", doctrine.name());
		tag.m_128405_("doctrine_cooldown", doctrineCooldownHours);
		// A null tradition is written as an empty string, which load turns back into null.
		tag.m_128359_("tradition", tradition == null ? "" : tradition.name());
		tag.m_128359_("regent", regentUUID);
		// Written only when set, so a missing key loads as a null incubator.
		if (incubator != null)
			tag.m_128385_("incubator", incubator);
		tag.m_128379_("war", warState);
		tag.m_128379_("siege", siegeState);
		tag.m_128359_("wanted", String.join(",", wanted));
		tag.m_128405_("hp", hp);
		tag.m_128356_("war_cooldown_end", warCooldownEnd);
		tag.m_128379_("autowar", autoWar);
		ListTag list = new ListTag();
		domains.values().forEach(domain -> list.add(domain.save()));
		tag.m_128365_("domains", list);
		return tag;
	}

	static House load(CompoundTag tag) {
		House house = new House(tag.m_128461_("lord"), tag.m_128461_("title"), tag.m_128461_("color"));
		house.claimId = tag.m_128461_("claim");
		house.baseInfluence = tag.m_128451_("influence");
		house.oathToKing = tag.m_128471_("oath");
		// Saved via name(), so the text is an exact constant name or empty, which loads as NONE.
		house.doctrine = Doctrine.valueOf(tag.m_128461_("doctrine").isEmpty() ? "NONE" : tag.m_128461_("doctrine"));
		house.doctrineCooldownHours = tag.m_128451_("doctrine_cooldown");
		house.tradition = tag.m_128461_("tradition").isEmpty() ? null : Tradition.valueOf(tag.m_128461_("tradition"));
		house.regentUUID = tag.m_128461_("regent");
		if (tag.m_128441_("incubator"))
			house.incubator = tag.m_128465_("incubator");
		house.warState = tag.m_128471_("war");
		house.siegeState = tag.m_128471_("siege");
		house.wanted.addAll(HouseSavedData.split(tag.m_128461_("wanted")));
		house.hp = tag.m_128451_("hp");
		house.warCooldownEnd = tag.m_128454_("war_cooldown_end");
		house.autoWar = tag.m_128471_("autowar");
		ListTag list = tag.m_128437_("domains", 10);
		for (int i = 0; i < list.size(); i++) {
			Domain domain = Domain.load(list.m_128728_(i));
			// Domains are keyed by their knight's UUID; two saved domains with the same knight
			// leave only the later one.
			house.domains.put(domain.getKnightUUID(), domain);
		}
		return house;
	}

	public void setTradition(Tradition tradition) {
		this.tradition = tradition;
		changed();
	}

	/** War (martial law): the house's members may arrest any outsider they kill. */
	public void enableWarState() {
		warState = true;
		changed();
	}

	/** The siege comes on top of a war. */
	public void enableSiegeState() {
		// Sets only the siege flag; it does not check warState, so callers enable the war first.
		siegeState = true;
		changed();
	}

	/** Ends the war and its siege; no new war until the cooldown has run out. */
	public void disableWarState(long cooldownEnd) {
		// Clears both flags; enableWarState does not read warCooldownEnd, so callers enforce the
		// wait.
		warState = false;
		siegeState = false;
		warCooldownEnd = cooldownEnd;
		changed();
	}

	public boolean isAutoWar() {
		return autoWar;
	}

	public void setAutoWar(boolean autoWar) {
		this.autoWar = autoWar;
		changed();
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		// Clamped to 0 to MAX_HP: 150 becomes 100 and -10 becomes 0.
		this.hp = Math.max(0, Math.min(MAX_HP, hp));
		changed();
	}

	public void setBaseInfluence(int influence) {
		// Floored at 0 with no upper bound: -5 becomes 0.
		this.baseInfluence = Math.max(0, influence);
		changed();
	}
}
