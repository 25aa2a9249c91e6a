/*
 * Drives the profession licence windows opened by /profession: selecting a licence, raising its
 * level through upgrade buttons, refusing it, and the results kept in the player's variables. vars
 * looks the capability up on each call, so assertions see the values left by the latest click. The
 * screen text lists the buttons present, which is how the tests show which upgrades are offered at
 * each step; each test starts its own world.
 */
package net.mcreator.reignmod.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.network.ReignModModVariables.PlayerVariables;
import net.minecraft.server.Main;

/** The licence windows, opened with /profession and played through their screens. */
class LicenceWindowsTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	PlayerVariables vars(String name) {
		// Throws IllegalStateException if the player has no variables capability.
		return host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
	}

	@Test
	void minerIsSelectedRaisedOnTheRightBranchAndRefused() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		assertTrue(host.run("Alice /profession miner").contains("Alice opened MinerWindow"));
		String screen = host.run("Alice screen");
		// Before a licence is chosen only the select button shows, with the level-3 tooltip ending
		// in _r, and no refuse or upgrade buttons.
		assertTrue(screen.contains("button_select \"gui.reign_mod.miner_window.button_select\""), screen);
		assertTrue(screen.contains("tooltip: gui.reign_mod.miner_window.tooltip_lvl3_description_r"), screen);
		assertFalse(screen.contains("button_refuse") || screen.contains("imagebutton_upgrade_lvl"), screen);

		String out = host.run("Alice click button_select");
		// Selecting grants an advancement, sets license_miner and closes the window.
		assertTrue(out.contains("Alice has made the advancement") && out.contains("Alice [actionbar]: translation.key.choose_miner"), out);
		assertTrue(vars("Alice").license_miner);
		assertTrue(host.run("Alice screen").contains("Alice [screen]: Inventory"), "choosing closes the window");

		host.run("Alice /profession miner");
		screen = host.run("Alice screen");
		// Once licensed, reopening shows refuse and the first upgrade button in place of select.
		assertTrue(screen.contains("button_refuse") && screen.contains("imagebutton_upgrade_lvl\n") && !screen.contains("button_select"), screen);
		// The reply names lvl1 as missing before the first upgrade, and MAIN_LVL stays 0.
		assertTrue(host.run("Alice click imagebutton_upgrade_lvl1").contains("No imagebutton_upgrade_lvl1"), "level 2 needs level 1");
		assertEquals(0, vars("Alice").MAIN_LVL);
		// lvl, then lvl1, then lvl3 take MAIN_LVL to 3 and set R_LVL, after which lvl4 is offered
		// and lvl2 is not.
		host.run("Alice click imagebutton_upgrade_lvl");
		host.run("Alice click imagebutton_upgrade_lvl1");
		assertTrue(host.run("Alice click imagebutton_upgrade_lvl3").contains("translation.key.license_lvl_up"));
		assertEquals(3, vars("Alice").MAIN_LVL);
		assertTrue(vars("Alice").R_LVL);
		screen = host.run("Alice screen");
		assertTrue(screen.contains("imagebutton_upgrade_lvl4") && !screen.contains("imagebutton_upgrade_lvl2"), screen);

		// Refusing clears the licence and resets both the level and the branch flag.
		assertTrue(host.run("Alice click button_refuse").contains("Alice [actionbar]: license_refuse"));
		assertFalse(vars("Alice").license_miner);
		assertEquals(0, vars("Alice").MAIN_LVL);
		assertFalse(vars("Alice").R_LVL);
	}

	@Test
	void theOtherSixWindowsSelectTheirLicence() {
		host = Main.start(dir.resolve("world"));
		// Each player is named after the job, so the command, the window check and the action-bar
		// key are built from one string.
		for (String job : List.of("smith", "woodcutter", "cowboy", "fisher", "soldier", "alchemist")) {
			host.run("join " + job);
			assertTrue(host.run(job + " /profession " + job).contains(job + " opened "));
			assertTrue(host.run(job + " click button_select").contains(job + " [actionbar]: translation.key.choose_" + job), job);
		}
		assertTrue(vars("smith").license_smith && vars("woodcutter").license_woodcuter && vars("cowboy").license_cowboy);
		assertTrue(vars("fisher").license_fisher && vars("soldier").license_soldier && vars("alchemist").license_alchemist);
	}

	@Test
	void farmerAndLibrarianAreChosenByCommandAndAMainLicenceBarsTheFarmer() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		host.run("join Bob");
		// Farmer and librarian are granted by the command with no window; the librarian's message
		// key is choose_enchanter.
		assertTrue(host.run("Alice /profession farmer").contains("Alice [actionbar]: translation.key.choose_farmer"));
		assertTrue(host.run("Alice /profession librarian").contains("Alice [actionbar]: translation.key.choose_enchanter"));
		assertTrue(vars("Alice").license_farmer && vars("Alice").license_librarian);
		// The librarian's level rises in the hunter window, here to ADD_LVL 1.
		host.run("Alice /profession hunter");
		host.run("Alice click imagebutton_upgrade_lvl");
		assertEquals(1, vars("Alice").ADD_LVL, "the librarian rises in an additional licence's window");

		// Once Bob holds the miner licence, the farmer argument is rejected and no farmer licence
		// is set.
		host.run("Bob /profession miner");
		host.run("Bob click button_select");
		assertTrue(host.run("Bob /profession farmer").contains("Bob: Incorrect argument for command"));
		assertFalse(vars("Bob").license_farmer);
	}

	@Test
	void aWoodcutterOfTheRightBranchAtLevelThreeHasMaxHealth22AfterARestartToo() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		host.run("Alice /profession woodcutter");
		host.run("Alice click button_select");
		// Reopening after selecting shows the upgrade buttons; lvl, lvl1, lvl3 reach level 3 with
		// R_LVL set, which lifts max health from 20 to 22.
		host.run("Alice /profession woodcutter");
		for (String step : new String[] { "imagebutton_upgrade_lvl", "imagebutton_upgrade_lvl1", "imagebutton_upgrade_lvl3" })
			host.run("Alice click " + step);
		host.run("Alice close");
		assertTrue(host.run("Alice screen").contains("Alice [screen]:   health 20.0/22.0, food 20, XP level 0"));
		// A stop and a fresh start on the same folder must keep the 22 max health.
		host.stop();
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		assertTrue(host.run("Alice screen").contains("Alice [screen]:   health 20.0/22.0"));
	}

	@Test
	void hunterIsRaisedStepByStepAndEscClosesTheWindow() {
		host = Main.start(dir.resolve("world"));
		host.run("join Bob");
		host.run("Bob /profession hunter");
		host.run("Bob click button_select");
		assertTrue(vars("Bob").license_hunter);
		host.run("Bob /profession hunter");
		// The hunter has no lvl4 step: the fifth click is lvl5, and ADD_LVL must equal the click's
		// position after each one.
		String[] steps = { "imagebutton_upgrade_lvl", "imagebutton_upgrade_lvl1", "imagebutton_upgrade_lvl2", "imagebutton_upgrade_lvl3", "imagebutton_upgrade_lvl5" };
		for (int level = 1; level <= 5; level++) {
			host.run("Bob click " + steps[level - 1]);
			assertEquals(level, vars("Bob").ADD_LVL);
		}
		// At level 5 no upgrade button is left.
		assertFalse(host.run("Bob screen").contains("imagebutton_upgrade"), "nothing above level 5");
		host.run("Bob close");
		assertTrue(host.run("Bob screen").contains("Bob [screen]: Inventory"));
		// After closing, both menu fields must hold the same object, showing the server side
		// closed its menu too.
		assertSame(host.player("Bob").f_36095_, host.player("Bob").f_36096_, "the server closed its menu too");
	}
}
