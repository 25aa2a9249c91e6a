/*
 * Starts a server in a temporary folder and joins players by console command. It checks the era
 * command's operator gate and its survival across a restart, the level lost on respawn and the
 * config switch that prevents it, and the mod's effects. set edits a joined player's variables in
 * place through vars without syncing them. start replaces host with a freshly started server on
 * the same folder.
 */
package net.mcreator.reignmod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.network.ReignModModVariables.PlayerVariables;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

/** The mod's start: the era command, licence levels on respawn, and the mod's effects. */
class StartJobsTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	static PlayerVariables vars(ServerPlayer p) {
		return p.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
	}

	Main start() {
		host = Main.start(dir.resolve("world"));
		return host;
	}

	void set(String name, Consumer<PlayerVariables> change) {
		change.accept(vars(host.player(name)));
	}

	@Test
	void eraSetNeedsOperatorAndOutlivesRestart() {
		start().run("join Alice");
		String refused = host.run("Alice /era set 4");
		assertTrue(refused.contains("Alice: Unknown or incomplete command, see below for error"), refused);
		assertEquals(0, ReignModModVariables.MapVariables.get(host.overworld()).ERA);
		host.run("/op Alice");
		host.run("Alice /era set 4");
		assertEquals(4, ReignModModVariables.MapVariables.get(host.overworld()).ERA);
		// After the stop command, start() opens the same world folder, so the era read from the
		// new server's overworld must come from saved data.
		host.run("stop");
		assertEquals(4, ReignModModVariables.MapVariables.get(start().overworld()).ERA);
	}

	@Test
	void respawnTakesALevelAndKeepsTheOtherVariables() {
		start().run("join Alice");
		set("Alice", v -> {
			v.MAIN_LVL = 5;
			v.ADD_LVL = 5;
			v.license_miner = true;
		});
		host.run("Alice die");
		String out = host.run("Alice respawn");
		assertTrue(out.contains("Alice [actionbar]: translation.key.LossLvl"), out);
		PlayerVariables after = vars(host.player("Alice"));
		// 5 + 5 before death and 9 after: exactly one level is taken in total, without the test
		// fixing which of the two lost it.
		assertEquals(9, after.MAIN_LVL + after.ADD_LVL);
		assertTrue(after.license_miner);
		// The client's own copy must match, so the respawn also brings the client's variables up
		// to date.
		PlayerVariables client = host.client("Alice").f_91074_.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
		assertEquals(after.MAIN_LVL, client.MAIN_LVL);
		assertTrue(client.license_miner);
	}

	@Test
	void noLevelIsLostWhenTheConfigSwitchIsSet() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		// Written before start so the setting is already in place when the server starts.
		Files.writeString(dir.resolve("config/reign_mod_settings.toml"), "[Settings]\nlicense_lvl_loss_disable = true\n");
		start().run("join Alice");
		set("Alice", v -> {
			v.MAIN_LVL = 5;
			v.ADD_LVL = 5;
		});
		host.run("Alice die");
		assertFalse(host.run("Alice respawn").contains("LossLvl"));
		assertEquals(10, vars(host.player("Alice")).MAIN_LVL + vars(host.player("Alice")).ADD_LVL);
	}

	@Test
	void effectCommandGivesTheModsEffects() {
		start().run("join Alice");
		for (String id : new String[] { "suspect", "source_effect", "mixture", "plague" }) {
			String out = host.run("/effect give Alice reign_mod:" + id + " 5");
			assertTrue(out.contains("Applied effect effect.reign_mod." + id + " to Alice"), out);
		}
		assertTrue(host.player("Alice").m_21023_(ReignModModMobEffects.SUSPECT.get()));
	}

	@Test
	void criminalEffectReturnsOnlyToACriminal() {
		start().run("join Alice");
		host.run("join Bob");
		set("Alice", v -> v.isCriminal = true);
		host.run("/effect give @a reign_mod:criminal 1");
		// The effect is given for 1 second, 20 ticks, so after 30 ticks only a player still marked
		// criminal can have it again.
		host.run("tick 30");
		var effect = host.player("Alice").m_21124_(ReignModModMobEffects.CRIMINAL.get());
		assertNotNull(effect);
		assertTrue(effect.m_267577_());
		assertEquals(1, effect.m_19564_());
		// Bob got the same effect but is not marked criminal, so his lapses.
		assertFalse(host.player("Bob").m_21023_(ReignModModMobEffects.CRIMINAL.get()));
	}
}
