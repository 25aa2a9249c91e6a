/*
 * Keeps one flag per world, whether capital claims are enabled, saved in the world's data under
 * "reign_capital_claims". A single static instance is loaded when the server starts. `getInstance`
 * refuses to work before that. The flag starts true and survives saves under the tag key
 * "enabled".
 */
package net.mcreator.reignmod.claim.capital;

import net.mcreator.reignmod.basics.ReignSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The capital's switch: whether its CAPITAL chunk claims protect anything.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class CapitalClaimSavedData extends ReignSavedData {
	private static final String DATA_NAME = "reign_capital_claims";
	private static CapitalClaimSavedData instance;
	/**
	 * New data and data saved without the key both start enabled.
	 */
	private boolean capitalClaimsEnabled = true;

	public CapitalClaimSavedData() {
	}

	public CapitalClaimSavedData(CompoundTag tag) {
		// A missing key reads as true; a stored false reads as false.
		capitalClaimsEnabled = !tag.m_128441_("enabled") || tag.m_128471_("enabled");
	}

	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		// Loaded from the overworld's data storage, so the flag is one per world, not per
		// dimension.
		initialize(event.getServer().m_129783_());
	}

	public static void initialize(ServerLevel level) {
		// Loaded again only for a different level, so a new world in the same game gets its own
		// data instead of the previous world's.
		if (instance == null || instance.serverLevelInstance != level)
			instance = level.m_8895_().m_164861_(CapitalClaimSavedData::new, CapitalClaimSavedData::new, DATA_NAME);
		instance.serverLevelInstance = level;
	}

	public static CapitalClaimSavedData getInstance() {
		// Calling before the server has started throws rather than returning null.
		if (instance == null)
			throw new IllegalStateException("CapitalClaimSavedData has not been initialized.");
		return instance;
	}

	@Override
	protected String getDataKey() {
		return DATA_NAME;
	}

	public boolean isCapitalClaimsEnabled() {
		return capitalClaimsEnabled;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		// Always written, so after the first save the key is present and the default no longer
		// applies.
		tag.m_128379_("enabled", capitalClaimsEnabled);
		return tag;
	}
}
