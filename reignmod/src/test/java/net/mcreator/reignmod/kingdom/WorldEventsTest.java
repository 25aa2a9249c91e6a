/*
 * Runs a real server in a temporary world through console commands and checks the mod's world
 * events and plague hour by hour. Each test starts the host with its players and drives events
 * with `/reign event` commands or raw tick counts. It then reads the event state from
 * WorldEventManager, the players' capability variables, their effects and the console output. The
 * hours helper runs one `/reign event tick` per hour and joins all the output, so a message from
 * any of those hours can be found. RandomSource.seedAll pins the rolls that pick the next event,
 * and the host is stopped after every test.
 */
package net.mcreator.reignmod.kingdom;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.events.WorldEventStartedEvent;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.kingdom.worldevents.WorldEventData;
import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.mcreator.reignmod.kingdom.worldevents.WorldEvents;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.network.ReignModModVariables.PlayerVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * World events and the plague, started, moved an hour on (`/reign event tick`) and infected by the
 * operators' /reign event commands.
 */
class WorldEventsTest {
	/**
	 * JUnit gives each test a fresh temporary directory, so every test starts with a new world.
	 */
	@TempDir
	Path dir;
	/**
	 * Set by start. It stays null when a test throws before starting, which is what the teardown
	 * checks for.
	 */
	Main host;

	/**
	 * Stops the server after each test so the next test can start its own world. The null check
	 * covers a test that threw before start ran.
	 */
	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/**
	 * Starts the server on a world folder inside the temporary directory, then joins each named
	 * player in order. Every other helper needs this to have run first.
	 */
	void start(String... players) {
		host = Main.start(dir.resolve("world"));
		for (String p : players)
			host.run("join " + p);
	}

	/**
	 * Reads the mod's per-player variables through the capability, throwing IllegalStateException
	 * when it is absent. Tests also assign its fields to set up a player.
	 */
	PlayerVariables vars(String name) {
		return host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
	}

	/**
	 * Runs the event tick n times, one in-game event hour each, and returns all the hours' output
	 * joined, so contains can find a message from any of them. An n of 0 returns an empty string.
	 */
	String hours(int n) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < n; i++)
			out.append(host.run("/reign event tick"));
		return out.toString();
	}

	/**
	 * value is a double, so an int argument such as 74 reaches the command as "74.0" through
	 * string concatenation.
	 */
	void setInfection(String player, double value) {
		host.run("/reign event infection set " + player + " " + value);
	}

	@Test
	void aGoldenAgeIsWonOnItsPointsAndAFamineIsLost() {
		start("Alice", "Bob");
		List<WorldEventStartedEvent> started = new ArrayList<>();
		// Records every WorldEventStartedEvent posted on the Forge bus in order: index 0 is the
		// golden age set below and index 1 the event rolled after it.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, WorldEventStartedEvent.class, started::add);
		host.run("/reign event set golden_age");
		// Fetched once and read again after later hours, so these assertions rely on the manager
		// keeping this same data object.
		WorldEventData data = WorldEventManager.getData();
		assertEquals(WorldEvents.GOLDEN_AGE, started.get(0).eventType);
		// A golden age starts with 24 hours and 48 points, and its initial points equal the points
		// left.
		assertEquals(List.of(24, 48, 48), List.of(started.get(0).hoursLeft, started.get(0).pointsLeft, started.get(0).initialPoints));
		hours(23);
		// After 23 hours with two players, 48 - 23 * 2 = 2 points remain with one hour to go, and
		// the outcome is still 0.
		assertEquals(List.of(1, 2, 0), List.of(data.getHoursLeft(), data.getPointsLeft(), data.getOutcome()), "two players work off two points an hour");
		// The 24th hour works off the last 2 points, so the event is won in the same hour its time
		// runs out.
		String out = hours(1);
		assertTrue(out.contains("Alice: translation.key.world_event.won[translation.key.world_event.golden_age]"), out);
		// Outcome 1 marks a win, and the hours counter restarts at 24 for the day of consequences.
		assertEquals(List.of(1, 24), List.of(data.getOutcome(), data.getHoursLeft()), "won, and its consequences last a day");
		assertEquals(0, data.getPointsLeft());
		RandomSource.seedAll(0); // the roll for the next event picks the rearmament
		out = hours(24);
		assertTrue(out.contains("translation.key.world_event.finished[translation.key.world_event.golden_age]"), out);
		assertEquals(WorldEvents.REARMAMENT, started.get(1).eventType, "a new event is rolled");

		// With Bob gone, only Alice works off points during the famine that follows.
		host.run("leave Bob");
		host.run("/reign event set famine");
		out = hours(24);
		assertTrue(out.contains("Alice: translation.key.world_event.lost[translation.key.world_event.famine]"), out);
		// Outcome 2 marks a loss: 24 points were still left when the famine's hours ran out.
		assertEquals(List.of(WorldEvents.FAMINE, 2, 24), List.of(data.getActiveEvent(), data.getOutcome(), data.getPointsLeft()));
	}

	@Test
	void thePlagueInfectsWorsensHourByHourAndItsDeathTakesTheLevels() {
		start("Alice", "Bob");
		// Alice gets a main level of 3 so the test can see the plague death reset it to 0.
		vars("Alice").MAIN_LVL = 3;
		host.run("/reign event set plague");
		// One plague hour infects both players, neither of them vaccinated, at 1.0.
		hours(1);
		assertEquals(List.of(1.0, 1.0), List.of(vars("Alice").plague_infection, vars("Bob").plague_infection), "every unvaccinated player catches it");

		// From 74, an hour's rise of 2 to 5 lands between 76 and 79, past 75 where the effect's
		// amplifier-2 tier begins.
		setInfection("Alice", 74);
		hours(1);
		assertTrue(vars("Alice").plague_infection >= 76 && vars("Alice").plague_infection <= 79, "up 2 to 5 an hour");
		assertEquals(2, host.player("Alice").m_21124_(ReignModModMobEffects.PLAGUE.get()).m_19564_(), "the third tier from 75");

		// 98 plus the minimum rise of 2 reaches 100, the lethal level.
		setInfection("Alice", 98);
		hours(1);
		assertTrue(host.player("Alice").isDead(), "at 100 the plague kills");
		// The great-death message appears on respawn, and the respawned player has both infection
		// and main level back at 0.
		String out = host.run("Alice respawn");
		assertTrue(out.contains("Alice: translation.key.world_event.plague.great_death"), out);
		assertEquals(List.of(0.0, 0.0), List.of(vars("Alice").plague_infection, vars("Alice").MAIN_LVL));

		// Carol never joined, so she must not appear in the list. Bob is made an operator so that
		// he can run the list.
		setInfection("Carol", 50);
		host.run("/op Bob");
		out = host.run("Bob /reign event infection list");
		// Alice died back to 0, so only Bob is counted. The list shows his entry and no zero entry
		// for Alice.
		assertTrue(out.contains("Bob: Bob: ") && out.contains("translation.key.world_event.plague.infected_count[1]") && !out.contains("Alice: 0") && !out.contains("Carol"), out);
	}

	@Test
	void aTossedItemCarriesTheInfectionToWhoeverPicksItUp() {
		start("Alice", "Bob");
		// An infected holder marks what they toss: the dropped bone carries an infection flag in
		// its tag.
		setInfection("Alice", 10);
		host.run("Alice hold minecraft:bone");
		host.run("Alice toss");
		// Searches the box around x 0 and z 0 between y 62 and 68 for the tossed item entity.
		ItemEntity bone = host.overworld().m_45976_(ItemEntity.class, new AABB(-2, 62, -2, 3, 68, 3)).get(0);
		assertTrue(bone.m_32055_().m_41783_().m_128471_("infection"));
		host.run("Bob pickup");
		// Picking up a flagged item infects the picker at 1.0 and strips the tag from the stack.
		assertEquals(1.0, vars("Bob").plague_infection);
		assertNull(host.player("Bob").m_150109_().m_8020_(0).m_41783_(), "the picked-up bone is clean");
	}

	@Test
	void theSourceBottleCuresAndTheMixtureDrivesTheInfectionDown() {
		start("Alice", "Bob");
		host.run("/op Alice");
		// Both players start at 40 so the two remedies can be told apart: the bottle drops
		// straight to 0, the mixture lowers infection 5 to 10 an hour to 30..35.
		setInfection("Alice", 40);
		setInfection("Bob", 40);
		host.run("Alice hold reign_mod:source_bottle");
		host.run("Alice useitem");
		assertEquals(0.0, vars("Alice").plague_infection);
		host.run("Alice /effect give Bob reign_mod:mixture 3600");
		RandomSource.seedAll(0); // the hour's roll starts no event
		hours(1);
		assertTrue(vars("Bob").plague_infection >= 30 && vars("Bob").plague_infection <= 35, "down 5 to 10 an hour");
		assertEquals(0.0, vars("Alice").plague_infection, "no event, no new infection");
	}

	@Test
	void bobSeesThePlaguesTierOnHisScreenAndDrinksTheMixture() {
		start("Bob");
		// With no event running, an infection of 40 still shows the plague effect at amplifier 0,
		// with infinite duration, after one hour.
		setInfection("Bob", 40);
		hours(1);
		assertTrue(host.run("Bob screen").contains("Bob [screen]:   effect effect.reign_mod.plague 0, infinite"));
		setInfection("Bob", 80);
		// 72000 ticks at 20 per second make one real hour, the span of one event hour.
		host.run("tick 72000");
		// Sampled just after the hour, so the next hour's change is measured from the moment the
		// mixture is drunk.
		double infection = vars("Bob").plague_infection;
		assertTrue(host.run("Bob screen").contains("Bob [screen]:   effect effect.reign_mod.plague 2, infinite"), "the third tier from 75");
		host.run("Bob hold minecraft:potion{Potion:\"reign_mod:potion_mixture\"}");
		host.run("Bob useitem");
		// Drinking leaves a glass bottle in slot 0.
		assertTrue(host.run("Bob screen").contains("Bob [screen]:  0: 1 item.minecraft.glass_bottle\nBob [screen]:   health"));
		host.run("tick 72000");
		assertTrue(infection - vars("Bob").plague_infection >= 5 && infection - vars("Bob").plague_infection <= 10, "drunk just after the hour, it holds at the next");
	}

	@Test
	void anHourOfTicksChargesTheTreasuryDecaysZealAndStartsThenRunsAnEvent() {
		start("Alice");
		// Alice is marked a lord directly in her variables. The structure built next is what the
		// domain and house lookups by her UUID find further down.
		host.player("Alice").getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(v -> v.isLord = true);
		host.run("/setblock 8 60 8 reign_mod:incubator");
		for (int y = 61; y <= 63; y++)
			host.run("/setblock 8 " + y + " 8 reign_mod:shaft");
		host.run("Alice hold reign_mod:finial_of_reign");
		host.run("Alice place 8 64 8");
		host.run("Alice hold reign_mod:safe");
		host.run("Alice place 0 64 0");
		host.run("Alice hold reign_mod:copper_coin");
		// Using a copper coin on the safe binds it as the domain treasury, which the hourly charge
		// draws from.
		assertTrue(host.run("Alice use 0 64 0").contains("translation.key.domain_treasury.bound"));
		Container safe = (Container) host.overworld().m_7702_(new BlockPos(0, 64, 0));
		// Ten copper coins in slot 0, taken 2 per hour: 10, then 8, then 6.
		safe.m_6836_(0, new ItemStack(ReignModModItems.COPPER_COIN.get(), 10));
		Domain domain = HouseManager.getDomainByKnightUUID(host.player("Alice").m_20149_());
		// Each counter is set so that one hour's change shows: zeal 30 to 28, religion cooldown 72
		// to 71, guard hours 3 to 2, doctrine cooldown 1 to 0.
		domain.setReligion(Domain.Religion.ORDER);
		domain.setReligiousZeal(30);
		domain.setReligionChangeCooldownHours(72);
		domain.addGuardHours(3);
		HouseManager.getHouseByLordUUID(host.player("Alice").m_20149_()).setDoctrineCooldownHours(1);

		RandomSource.seedAll(71); // the first roll of the hour starts an event, and the second picks the plague
		// 71999 ticks stop one short of the hour, so nothing has been charged yet.
		host.run("tick 71999");
		assertEquals(10, safe.m_8020_(0).m_41613_());
		// The last tick closes the hour. The treasury charge, zeal decay, cooldowns and event roll
		// all show up together.
		String out = host.run("tick");
		assertTrue(out.contains("translation.key.world_event.started[translation.key.world_event.plague, 24, 0]"), "the Order's spread among the domains' players, all of them, forgives all points: " + out);
		assertEquals(8, safe.m_8020_(0).m_41613_(), "an Order domain of one pays 2 an hour");
		assertEquals(28, domain.getReligiousZeal(), "a dominant religion loses 2 zeal an hour");
		assertEquals(List.of(71, 2, 0), List.of(domain.getReligionChangeCooldownHours(), domain.getGuardHoursLeft(), HouseManager.getHouseByLordUUID(host.player("Alice").m_20149_()).getDoctrineCooldownHours()));
		// A second full hour counts the plague down to 23 and takes 2 more coins.
		host.run("tick 72000");
		assertEquals(List.of(WorldEvents.PLAGUE, 23, -1), List.of(WorldEventManager.getData().getActiveEvent(), WorldEventManager.getData().getHoursLeft(), WorldEventManager.getData().getPointsLeft()));
		assertEquals(6, safe.m_8020_(0).m_41613_());
	}
}
