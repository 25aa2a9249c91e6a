/*
 * Checks that using Ars Elixirum's glass cauldron depends on the player's ADD_LVL once
 * license_alchemist is set. Level 1 gets the denied action-bar key and level 2 does not.
 */
package net.mcreator.reignmod.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.Main;

/** Ars Elixirum's glass cauldron, from the console. */
class ArsElixirumEventHandlerTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		// host is assigned inside the test, so teardown guards against a server that never
		// started.
		if (host != null)
			host.stop();
	}

	@Test
	void theGlassCauldronIsRefusedBelowAlchemistLevelTwo() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		host.run("/setblock 3 64 3 elixirum:glass_cauldron");
		ReignModModVariables.PlayerVariables v = host.player("Alice").getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
		v.license_alchemist = true;
		v.ADD_LVL = 1;
		assertTrue(host.run("Alice use 3 64 3").contains("Alice [actionbar]: reign.ars_elixirum.glass_cauldron.denied"));
		v.ADD_LVL = 2;
		assertFalse(host.run("Alice use 3 64 3").contains("denied"));
	}
}
