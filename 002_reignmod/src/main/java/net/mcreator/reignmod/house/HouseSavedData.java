/*
 * Keeps, in one level's saved data, the houses keyed by lord UUID and the last name seen for each
 * player UUID, held as a single static instance. The server-start handler calls initialize, and
 * getInstance throws until that has run. Logins keep the name map current. The load constructor
 * and the save method turn both maps into and out of two compound lists, houses and names.
 */
package net.mcreator.reignmod.house;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.reignmod.basics.ReignSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The houses (keyed by lord UUID) and the last known name of every player seen, so offline
 * members can be named and found by name.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class HouseSavedData extends ReignSavedData {
	private static final String DATA_NAME = "reign_houses";
	/**
	 * Set by initialize and replaced only when it is handed a different level; every static
	 * accessor goes through it.
	 */
	private static HouseSavedData instance;
	private final HouseData houseData = new HouseData();
	private final Map<String, String> playerNames = new LinkedHashMap<>();

	public static class HouseData {
		private final Map<String, House> houses = new LinkedHashMap<>();

		public Map<String, House> getHouses() {
			return houses;
		}
	}

	public HouseSavedData() {
	}

	/**
	 * Tag type 10 selects compound entries, and a missing list reads as empty, so a fresh tag
	 * loads no houses. Two saved houses with the same lord leave only the later one.
	 */
	public HouseSavedData(CompoundTag tag) {
		ListTag houses = tag.m_128437_("houses", 10);
		for (int i = 0; i < houses.size(); i++) {
			House house = House.load(houses.m_128728_(i));
			houseData.houses.put(house.getLordUUID(), house);
		}
		ListTag names = tag.m_128437_("names", 10);
		for (int i = 0; i < names.size(); i++)
			playerNames.put(names.m_128728_(i).m_128461_("uuid"), names.m_128728_(i).m_128461_("name"));
	}

	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		initialize(event.getServer().m_129783_());
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// put returns the previous name, so the data is marked dirty only on a first sighting
		// (previous null) or a changed name; logging in again under the same name writes nothing.
		if (event.getEntity() instanceof ServerPlayer player && instance != null
				&& !player.m_36316_().getName().equals(instance.playerNames.put(player.m_20149_(), player.m_36316_().getName())))
			instance.m_77762_();
	}

	// Idempotent for one level; a new server reloads from its world.
	public static void initialize(ServerLevel level) {
		// The first constructor reference loads existing data and the second creates empty data
		// when none is stored.
		if (instance == null || instance.serverLevelInstance != level)
			instance = level.m_8895_().m_164861_(HouseSavedData::new, HouseSavedData::new, DATA_NAME);
		// Set on every call because neither constructor sets the level.
		instance.serverLevelInstance = level;
	}

	public static HouseSavedData getInstance() {
		if (instance == null)
			throw new IllegalStateException("HouseSavedData has not been initialized. Call initialize(ServerLevel) first.");
		return instance;
	}

	public static ServerLevel getServerInstance() {
		return instance == null ? null : instance.serverLevelInstance;
	}

	static void markDirty() {
		if (instance != null)
			instance.m_77762_();
	}

	/**
	 * Splits on commas: "a,b" gives [a, b], and "a,b," also gives [a, b] because trailing empties
	 * are dropped. Null or "" gives an immutable empty list, otherwise a fixed-size list.
	 */
	public static List<String> split(String joined) {
		return joined == null || joined.isEmpty() ? List.of() : Arrays.asList(joined.split(","));
	}

	@Override
	protected String getDataKey() {
		return DATA_NAME;
	}

	/** Last known name of every player seen, by UUID. */
	public Map<String, String> getPlayerNames() {
		return playerNames;
	}

	public HouseData getHouseData() {
		return houseData;
	}

	/**
	 * The player's domain within the house of their suzerain (a lord or a knight): the domain the
	 * player leads, else the one that counts them as a member.
	 */
	public Domain getPlayerDomain(String playerUuid, String suzerainUuid) {
		House house = HouseManager.getHouseBySuzerainUUID(suzerainUuid);
		// A domain the player leads is keyed by their UUID, so it wins over any membership.
		Domain own = house.getDomains().get(playerUuid);
		if (own != null)
			return own;
		// Domains are searched in the house's map order, and the first one that lists the player
		// wins.
		return house.getDomains().values().stream().filter(d -> d.getPlayers().contains(playerUuid)).findFirst().orElseGet(Domain::new);
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		ListTag houses = new ListTag();
		houseData.houses.values().forEach(house -> houses.add(house.save()));
		tag.m_128365_("houses", houses);
		ListTag names = new ListTag();
		playerNames.forEach((uuid, name) -> {
			CompoundTag entry = new CompoundTag();
			entry.m_128359_("uuid", uuid);
			entry.m_128359_("name", name);
			names.add(entry);
		});
		tag.m_128365_("names", names);
		return tag;
	}
}
