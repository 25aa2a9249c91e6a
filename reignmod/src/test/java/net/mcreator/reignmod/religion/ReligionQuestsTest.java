/*
 * Checks how religion quests are rolled, shown, advanced and rewarded, each through the game
 * action its religion asks for, and how the operators' set, view and clear commands change the
 * quest stored in a player's mod variables. Most tests set the quest directly rather than wait for
 * a roll, then drive the matching action and look for the completed message with its reward.
 * Quests of a religion the player's domain no longer follows are dropped or get no progress.
 */
package net.mcreator.reignmod.religion;

import static net.mcreator.reignmod.religion.ReligionTests.domain;
import static net.mcreator.reignmod.religion.ReligionTests.host;
import static net.mcreator.reignmod.religion.ReligionTests.knight;
import static net.mcreator.reignmod.religion.ReligionTests.lord;
import static net.mcreator.reignmod.religion.ReligionTests.religion;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.basics.ReligionQuestHandler;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.Main;

/**
 * Religion quests, with the operators' /reign religion quest view|set|clear. Alice is a lord, Carl
 * a knight of her house, Dave a free man.
 */
class ReligionQuestsTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	/**
	 * Reads a player's mod variables, which hold the quest id and its progress; orElseThrow fails
	 * the test with IllegalStateException if the capability is missing.
	 */
	ReignModModVariables.PlayerVariables vars(String name) {
		return host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	@Test
	void dailyQuestThenTheDayOffDoneByGettingDrunk() {
		host = host(dir.resolve("world"), "Alice");
		lord(host, "Alice", 8, 8);
		religion(host, "Alice", Domain.Religion.ABUNDANCE, 20);
		// Below 25 zeal the day's roll, at the first hour she is online, always gives a quest.
		assertTrue(host.run("tick 72000").contains("Alice: translation.key.religion_quest.header"));
		String quest = vars("Alice").religion_quest;
		// The roll may pick any of the four Abundance quests, so each of them is accepted.
		assertTrue(List.of("abundance_investments", "abundance_satiation", "abundance_day_off", "abundance_sweetness").contains(quest), quest);
		String out = host.run("Alice /religion quest");
		assertTrue(out.contains("Alice: translation.key.religion_quest.player.title")
				&& out.contains("Alice: translation.key.religion_quest.assigned." + quest + "[]") && out.contains("Alice: translation.key.religion_quest.reward[25]"), out);

		// The operator's set replaces the rolled quest, and view then shows its id with a progress
		// of 0.
		assertTrue(host.run("/reign religion quest set Alice abundance_day_off").contains("[console] translation.key.religion_quest.admin.assigned[abundance_day_off, Alice]"));
		assertTrue(host.run("/reign religion quest view Alice").contains("[console] abundance_day_off 0"));
		// The nausea effect counts as drunkenness, so the effect command alone completes the
		// day-off quest.
		out = host.run("/effect give Alice minecraft:nausea");
		// Abundance is all this server's faith (over 50 %), so the virtue of 25 counts three quarters,
		// on the 18 zeal left after the hour's decay.
		assertTrue(out.contains("Alice: translation.key.religion_quest.completed[25]"), out);
		// 18 + 25 x 0.75 = 18 + 18.75 = 36.75.
		assertEquals(36.75, domain(host, "Alice").getReligiousZeal());
		assertTrue(host.run("Alice /religion quest").contains("Alice: translation.key.religion_quest.player.none"));

		// An unknown id is refused, and clear removes a quest that was just set, after which view
		// reports none.
		assertTrue(host.run("/reign religion quest set Alice no_such_quest").contains("[console] translation.key.religion_quest.admin.unknown"));
		host.run("/reign religion quest set Alice abundance_sweetness");
		host.run("/reign religion quest clear Alice");
		assertTrue(host.run("/reign religion quest view Alice").contains("[console] translation.key.religion_quest.admin.none"));
	}

	@Test
	void orderHelpQuestIsDoneByAGoldCoinInTheRoyalCoffers() {
		host = host(dir.resolve("world"), "Alice");
		lord(host, "Alice", 8, 8);
		religion(host, "Alice", Domain.Religion.ORDER, 20);
		// The quest is set before the coffers block is placed and the gold coin donated; the
		// donation completes it with a reward of 25.
		host.run("/reign religion quest set Alice order_help");
		host.run("/setblock 0 64 0 reign_mod:coffers");
		host.run("Alice hold reign_mod:gold_coin");
		host.run("Alice use 0 64 0");
		String out = host.run("Alice click button_donate");
		assertTrue(out.contains("Alice: translation.key.religion_quest.completed[25]"), out);
	}

	@Test
	void anAsceticGrowsRootsWithBoneMealAndFastsHungryButNotOutsideHerReligion() {
		host = host(dir.resolve("world"), "Alice");
		lord(host, "Alice", 8, 8);
		religion(host, "Alice", Domain.Religion.ASCETICISM, 25);
		host.run("/reign religion quest set Alice ascetic_roots");
		host.run("/setblock 3 64 3 minecraft:mangrove_propagule");
		host.run("Alice hold minecraft:bone_meal");
		StringBuilder out = new StringBuilder();
		// 32 uses give the bone meal enough tries; all output is gathered so both progress 24 and
		// completion can be found anywhere in it.
		for (int i = 0; i < 32; i++)
			out.append(host.run("Alice use 3 64 3"));
		assertTrue(out.indexOf("Alice: translation.key.religion_quest.roots_progress[24]") >= 0 && out.indexOf("Alice: translation.key.religion_quest.completed[25]") >= 0, out.toString());

		host.run("/reign religion quest set Alice ascetic_fast");
		// Hunger at amplifier 255 for 30 seconds drains food to 0 within the 300 ticks, as the
		// screen line then shows.
		host.run("/effect give Alice minecraft:hunger 30 255");
		host.run("tick 300");
		assertTrue(host.run("Alice screen").contains("Alice [screen]:   health 20.0/20.0, food 0,"));
		// The fast counts the ticks at no food; starving does not hurt the fasting ascetic.
		assertTrue(host.run("tick " + (6000 - (int) vars("Alice").religion_quest_progress)).contains("Alice: translation.key.religion_quest.completed["));
		assertEquals(20, host.player("Alice").m_21223_());

		// After the switch to Order, one use drops the roots quest and one tick drops the fast,
		// leaving no quest either time.
		religion(host, "Alice", Domain.Religion.ORDER, 25);
		host.run("/reign religion quest set Alice ascetic_roots");
		host.run("Alice use 3 64 3");
		assertEquals("", vars("Alice").religion_quest, "the roots are dropped outside asceticism");
		host.run("/reign religion quest set Alice ascetic_fast");
		host.run("tick");
		assertEquals("", vars("Alice").religion_quest, "so is the fast");
	}

	@Test
	void theOrderGuardKillsMonstersAndAbundanceEatsAGoldenApple() {
		host = host(dir.resolve("world"), "Alice");
		lord(host, "Alice", 8, 8);
		religion(host, "Alice", Domain.Religion.ORDER, 25);
		host.run("/reign religion quest set Alice order_guard");
		host.run("/summon minecraft:wolf 3 64 3 {Health:1f}");
		host.run("Alice attack wolf");
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			// Each zombie is summoned with 1 health so one attack kills it, and the output of all
			// 16 kills is gathered to find progress 15 and the completion.
			host.run("/summon minecraft:zombie 3 64 3 {Health:1f}");
			out.append(host.run("Alice attack zombie"));
		}
		assertTrue(out.indexOf("Alice: translation.key.religion_quest.guard_progress[15]") >= 0 && out.indexOf("Alice: translation.key.religion_quest.completed[25]") >= 0, out.toString());

		host.run("/reign religion quest set Alice abundance_satiation");
		host.run("Alice hold minecraft:golden_apple 2");
		// While the domain follows Order the apple gives no progress; after the switch to
		// Abundance the second apple completes the quest, and the guard quest then no longer
		// counts kills.
		host.run("Alice useitem");
		assertTrue(host.run("/reign religion quest view Alice").contains("[console] abundance_satiation 0"), "no Abundance, no progress");
		religion(host, "Alice", Domain.Religion.ABUNDANCE, 25);
		assertTrue(host.run("Alice useitem").contains("Alice: translation.key.religion_quest.completed[25]"));
		host.run("/reign religion quest set Alice order_guard");
		host.run("/summon minecraft:zombie 3 64 3 {Health:1f}");
		host.run("Alice attack zombie");
		assertTrue(host.run("/reign religion quest view Alice").contains("[console] order_guard 0"), "no Order, no progress");
	}

	@Test
	void hourlySwordQuestIsWonByKillingTheTarget() {
		host = host(dir.resolve("world"), "Alice", "Carl", "Dave");
		lord(host, "Alice", 8, 8);
		knight(host, "Alice", "Carl");
		religion(host, "Carl", Domain.Religion.CHAOS, 25);
		// Each hour rolls 15 % per idle chaos follower; 1000 hours cannot all miss.
		for (int hour = 0; hour < 1000 && vars("Carl").religion_quest.isEmpty(); hour++)
			ReligionQuestHandler.tickHourlySwordQuests();
		assertEquals("chaos_sword", vars("Carl").religion_quest);
		String out = host.run("Carl /religion quest");
		// The target is Dave, the free man; the quest view brings a title, subtitle, hint and time
		// left along with the assignment.
		assertTrue(out.contains("Carl [title]: translation.key.religion_quest.title.chaos_sword[Dave]") && out.contains("Carl [subtitle]: translation.key.religion_quest.title.subtitle")
				&& out.contains("Carl: translation.key.religion_quest.sword_hint[Dave, "), out);
		assertTrue(out.contains("Carl: translation.key.religion_quest.assigned.chaos_sword[Dave]") && out.contains("translation.key.religion_quest.player.time_left["), out);

		host.player("Dave").m_21153_(1);
		out = host.run("Carl attack Dave");
		assertTrue(out.contains("Carl: translation.key.religion_quest.completed[40]"), out);
		// The reward includes exactly one accursed black mark item.
		assertEquals(1, host.player("Carl").m_150109_().m_18947_(net.mcreator.reignmod.init.ReignModModItems.ACCURSED_BLACK_MARK.get()));
		// 40 for the sword, and the kill of an unbeliever is a chaos virtue of 5 (3 at a 50 % spread).
		assertEquals(68.0, domain(host, "Carl").getReligiousZeal());
	}
}
