/*
 * Keeps the kingdom's state as saved world data in one shared instance bound to a server level. It
 * holds the king's UUID, court holders, guard and builder sets, two coordinate triples and three
 * capital values. The tag constructor and m_7176_ mirror each other key for key, so a field added
 * to one must go into the other. initialize has to run, as it does on server start, before
 * getInstance. KingdomManager reads and writes the package-private fields directly.
 */
package net.mcreator.reignmod.kingdom;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.reignmod.basics.ReignSavedData;
import net.mcreator.reignmod.house.HouseSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The kingdom: king, court, royal guards, capital builders, prison and fund positions, and the
 * capital's state.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class KingdomData extends ReignSavedData {
	public enum CourtPosition {
		HAND_OF_THE_KING, MARSHAL, CLERK, TREASURER, ARCHITECT
	}

	private static final String DATA_NAME = "reign_kingdom";
	private static KingdomData instance;
	UUID kingUUID;
	/**
	 * Values are the holders' ids as strings; a position with no holder has no entry at all.
	 */
	final Map<CourtPosition, String> court = new EnumMap<>(CourtPosition.class);
	/**
	 * Insertion-ordered, so saving writes members in the order they were added; duplicate ids are
	 * dropped.
	 */
	final Set<String> royalGuards = new LinkedHashSet<>();
	final Set<String> builders = new LinkedHashSet<>();
	/**
	 * x, y, z triples that stay at 0, 0, 0 until set or loaded.
	 */
	int[] prison = {0, 0, 0};
	int[] fund = {0, 0, 0};
	int sourceDisturbance;
	double capitalDiscontent;
	int capitalEra;

	public KingdomData() {
	}

	public KingdomData(CompoundTag tag) {
		String king = tag.m_128461_("king");
		// An empty string marks no king and loads as null, matching how the save writes a null
		// king.
		kingUUID = king.isEmpty() ? null : UUID.fromString(king);
		// Only positions with a non-empty stored value get an entry, so vacant ones stay absent
		// after loading.
		for (CourtPosition position : CourtPosition.values())
			if (!tag.m_128461_(position.name()).isEmpty())
				court.put(position, tag.m_128461_(position.name()));
		royalGuards.addAll(HouseSavedData.split(tag.m_128461_("guards")));
		builders.addAll(HouseSavedData.split(tag.m_128461_("builders")));
		// The arrays are replaced only when their key exists, so a tag without them keeps 0, 0, 0.
		if (tag.m_128441_("prison"))
			prison = tag.m_128465_("prison");
		if (tag.m_128441_("fund"))
			fund = tag.m_128465_("fund");
		sourceDisturbance = tag.m_128451_("source_disturbance");
		capitalDiscontent = tag.m_128459_("capital_discontent");
		capitalEra = tag.m_128451_("capital_era");
	}

	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		initialize(event.getServer().m_129783_());
	}

	public static void initialize(ServerLevel level) {
		// The cached instance is reused for the same level; a different level loads or creates its
		// own.
		if (instance == null || instance.serverLevelInstance != level)
			instance = level.m_8895_().m_164861_(KingdomData::new, KingdomData::new, DATA_NAME);
		// Set on every call, so the stored level is always the one just passed.
		instance.serverLevelInstance = level;
	}

	public static KingdomData getInstance() {
		if (instance == null)
			throw new IllegalStateException("KingdomData has not been initialized.");
		return instance;
	}

	@Override
	protected String getDataKey() {
		return DATA_NAME;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		tag.m_128359_("king", kingUUID == null ? "" : kingUUID.toString());
		court.forEach((position, uuid) -> tag.m_128359_(position.name(), uuid));
		tag.m_128359_("guards", String.join(",", royalGuards));
		tag.m_128359_("builders", String.join(",", builders));
		tag.m_128385_("prison", prison);
		tag.m_128385_("fund", fund);
		tag.m_128405_("source_disturbance", sourceDisturbance);
		tag.m_128347_("capital_discontent", capitalDiscontent);
		tag.m_128405_("capital_era", capitalEra);
		return tag;
	}
}
