/*
 * Checks /stuck against a capital that the opped Bob sets with /reign capital set. Outside the
 * capital the command prints nothing. Inside it, Alice gets a notice and an effect, and she is
 * moved to 0 64 0 only once the full delay has passed. A sleeping pose is refused outright.
 */
package net.mcreator.reignmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.kingdom.KingdomTests;
import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;

/** /stuck: inside the capital (set by /reign capital set at 100 64 100) the player goes to spawn after 600 ticks. */
class StuckCommandTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	String where(String name) {
		// Block X and Z with the Y cast to int, so a position compares as a short string such as
		// 120 70 90.
		return host.player(name).m_146903_() + " " + (int) host.player(name).m_20186_() + " " + host.player(name).m_146907_();
	}

	@Test
	void stuckInTheCapitalGoesToSpawnAfterItsDelay() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		host.run("/op Bob");
		host.run("Bob tp 100.5 64 100.5");
		host.run("Bob /reign capital set");
		host.run("Alice tp 300 64 300");
		assertEquals("", host.run("Alice /stuck"), "outside the capital nothing happens");

		host.run("Alice tp 120 70 90");
		assertTrue(host.run("Alice /stuck").contains("Alice: translation.key.capital_stuck"));
		assertTrue(host.player("Alice").m_21023_(MobEffects.f_19597_));
		// 599 ticks leave her in place and the one tick after makes 600, which pins the delay to
		// exactly that count.
		host.run("tick 599");
		assertEquals("120 70 90", where("Alice"));
		host.run("tick");
		assertEquals("0 64 0", where("Alice"));
	}

	@Test
	void lyingDownIsRefused() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		host.run("/op Bob");
		host.run("Bob /reign capital set");
		host.player("Alice").m_20124_(Pose.SLEEPING); // in a bed: the console has no verb for lying down
		assertTrue(host.run("Alice /stuck").contains("Alice: translation.key.stuck_lying"));
		// Waiting the full delay after the refusal shows that a refusal starts no countdown and
		// leaves no effect.
		host.run("tick 600");
		assertEquals(false, host.player("Alice").m_21023_(MobEffects.f_19597_));
	}
}
