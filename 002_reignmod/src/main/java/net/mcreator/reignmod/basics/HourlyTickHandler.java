package net.mcreator.reignmod.basics;

import java.time.LocalDate;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainReligionService;
import net.mcreator.reignmod.house.DomainTreasuryService;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseSavedData;
import net.mcreator.reignmod.house.InterserverCrownService;
import net.mcreator.reignmod.house.ReligionSqlSyncService;
import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.mcreator.reignmod.procedures.SeekTryReloadProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs the mod's hourly work once an hour of server ticks (72000 ticks). The king's spent seek may
 * come back each hour, on its one-in-five roll.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public final class HourlyTickHandler {
	public static final int TICKS_PER_HOUR = 72000;

	private HourlyTickHandler() {
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % TICKS_PER_HOUR != 0)
			return;
		DomainTreasuryService.tickAllDomains();
		// The doctrine's and the domain religion's change cooldowns and the guards are counted in hours.
		for (House house : HouseManager.getHouses()) {
			house.setDoctrineCooldownHours(Math.max(0, house.getDoctrineCooldownHours() - 1));
			for (Domain domain : house.getDomains().values()) {
				if (domain == null || domain.isNull())
					continue;
				domain.setReligionChangeCooldownHours(Math.max(0, domain.getReligionChangeCooldownHours() - 1));
				domain.addGuardHours(-1);
			}
		}
		HouseSavedData.getInstance().m_77762_();
		DomainReligionService.tickHourlyZeal();
		WorldEventManager.tickHour();
		SeekTryReloadProcedure.execute(event.getServer().m_129783_());
		ReligionQuestHandler.tickHourlySwordQuests();
		// Each day's quest roll is tried at the first hour a player is online that day.
		for (ServerPlayer player : event.getServer().m_6846_().m_11314_())
			ReligionQuestHandler.tryAssignDailyQuest(player, LocalDate.now().toEpochDay());
		// The religions' and the crown's rows are written and read again on the services' own
		// threads, so that other servers keep this one within their stale hours.
		ReligionSqlSyncService.syncNow();
		InterserverCrownService.syncNow();
	}
}
