/*
 * Drives a test server with console-style lines to check the domain religion screen, its change
 * cooldown and coin cost, the sins and virtues that move a domain's zeal and Order's world zeal,
 * the Chaos attack bonus at full zeal, and the /religion summary built only from this server's
 * houses. Each test builds its own world under a temporary directory, and the host it starts is
 * stopped after the test.
 */
package net.mcreator.reignmod.religion;

import static net.mcreator.reignmod.religion.ReligionTests.domain;
import static net.mcreator.reignmod.religion.ReligionTests.host;
import static net.mcreator.reignmod.religion.ReligionTests.knight;
import static net.mcreator.reignmod.religion.ReligionTests.lord;
import static net.mcreator.reignmod.religion.ReligionTests.religion;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.minecraft.server.Main;

/**
 * The religion jobs with the SQL sync off (the default config): the domain's religion chosen in
 * its screen, /religion from this server's houses, and sins and virtues. Alice is a lord (her
 * incubator at 8 60 8), Bob and Carl knights of her house.
 */
class ReligionJobsTest {
	@TempDir
	Path dir;
	/**
	 * Each test, or threeDomains for it, must set this before use, since stop() calls it without a
	 * null check.
	 */
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	@Test
	void knightChoosesTheReligionFreeThenWaitsAndPaysACoin() {
		host = host(dir.resolve("world"), "Alice", "Bob");
		lord(host, "Alice", 8, 8);
		// Using the block at the lord's coordinates opens her domain menu, and the religion button
		// opens the choice screen, whose select button stays inactive until a religion is picked.
		host.run("Alice use 8 60 8");
		host.run("Alice click button_religion");
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("translation.key.domain_religion.window_title") && screen.contains("translation.key.domain_religion.spread[100]")
				&& screen.contains("selectButton \"translation.key.domain_religion.selected_button\" (inactive)"), screen);
		host.run("Alice click translation.key.domain_religion.order");
		// The first choice is free: the lord gets the changed message, a line also goes to Bob,
		// and the domain's zeal is set to 25.
		String out = host.run("Alice click selectButton");
		assertTrue(out.contains("Alice: translation.key.domain_religion.changed[translation.key.domain_religion.order]")
				&& out.contains("Bob: "), out);
		assertEquals(Domain.Religion.ORDER, domain(host, "Alice").getReligion());
		assertEquals(25.0, domain(host, "Alice").getReligiousZeal());
		out = host.run("Alice /domain religion view");
		assertTrue(out.contains("translation.key.domain_religion.order"), out);

		// Two coins in hand let the test show that a change refused during the 72-hour cooldown
		// takes none of them.
		host.run("Alice hold reign_mod:reign_coin 2");
		host.run("Alice use 8 60 8");
		host.run("Alice click button_religion");
		host.run("Alice click translation.key.domain_religion.abundance");
		out = host.run("Alice click selectButton");
		assertTrue(out.contains("Alice: translation.key.domain_religion.cooldown[72]"), out);
		assertEquals(Domain.Religion.ORDER, domain(host, "Alice").getReligion());
		assertEquals(2, host.player("Alice").m_21205_().m_41613_());

		// The hourly tick counts the cooldown down; once it is over the change costs a coin.
		domain(host, "Alice").setReligionChangeCooldownHours(0);
		host.run("Alice use 8 60 8");
		host.run("Alice click button_religion");
		host.run("Alice click translation.key.domain_religion.abundance");
		out = host.run("Alice click selectButton");
		assertTrue(out.contains("Alice: translation.key.domain_religion.changed[translation.key.domain_religion.abundance]"), out);
		assertEquals(1, host.player("Alice").m_21205_().m_41613_());
	}

	/**
	 * Shared setup rather than a test: a lord and two knights of her house, whose domains follow
	 * Asceticism, Order and Chaos at zeal 25, one follower for each of the three religions.
	 */
	void threeDomains() {
		host = host(dir.resolve("world"), "Alice", "Bob", "Carl");
		lord(host, "Alice", 8, 8);
		knight(host, "Alice", "Bob");
		knight(host, "Alice", "Carl");
		religion(host, "Alice", Domain.Religion.ASCETICISM, 25);
		religion(host, "Bob", Domain.Religion.ORDER, 25);
		religion(host, "Carl", Domain.Religion.CHAOS, 25);
	}

	@Test
	void asceticSinsInToughArmourAndOrderGainsByKillingChaos() {
		threeDomains();
		// Order's world zeal is read before the kill, so the later check is a rise of 5 and not a
		// fixed value.
		double worldZeal = ReligionLeadershipService.getCache().worldZeal().get(Domain.Religion.ORDER);
		assertTrue(host.run("Alice wear minecraft:diamond_chestplate").contains("Alice [actionbar]: translation.key.domain_religion.blasphemy"));
		// Diamond armour is a sin for the ascetic, 25 - 2 = 23, while the Order knight in the same
		// armour gets no output at all.
		assertEquals(23.0, domain(host, "Alice").getReligiousZeal());
		assertEquals("", host.run("Bob wear minecraft:diamond_chestplate"), "no sin outside asceticism");

		host.player("Carl").m_21153_(1);
		// Killing the Chaos follower is an Order virtue: Bob's zeal goes 25 + 5 = 30, and Order's
		// world zeal rises by the same 5.
		host.run("Bob attack Carl");
		assertEquals(30.0, domain(host, "Bob").getReligiousZeal());
		assertEquals(worldZeal + 5, ReligionLeadershipService.getCache().worldZeal().get(Domain.Religion.ORDER));
	}

	@Test
	void chaosSwordStrikesHarderWhileTheZealLasts() {
		threeDomains();
		host.run("Carl hold minecraft:iron_sword");
		host.player("Bob").m_21153_(2);
		// Zeal 24 and 25 fall on either side of the bonus: at 24 the blow leaves Bob alive, at 25
		// the same blow kills him.
		religion(host, "Carl", Domain.Religion.CHAOS, 24);
		host.run("Carl attack Bob");
		assertFalse(host.player("Bob").isDead(), "a fist's 1 below the active zeal");
		religion(host, "Carl", Domain.Religion.CHAOS, 25);
		// Bob's health is set again before the second blow, so both blows start from the same
		// state.
		host.player("Bob").m_21153_(2);
		host.run("Carl attack Bob");
		assertTrue(host.player("Bob").isDead(), "1 and the chaos bonus of 1");
	}

	@Test
	void religionShowsThisServersHousesWhileSqlIsOff() {
		threeDomains();
		// Only local domains count while SQL is off: one Order domain of three shows as 33% (1),
		// no domain is without a religion, and the total is three followers.
		String out = host.run("Alice /religion");
		assertTrue(out.contains("Alice: translation.key.domain_religion.command_global_title") && out.contains("Alice: translation.key.domain_religion.order: 33% (1)")
				&& out.contains("Alice: translation.key.domain_religion.none: 0% (0)") && out.contains("command_total_followers[3]"), out);
		out = host.run("Alice /religion order");
		assertTrue(out.contains("Alice: translation.key.domain_religion.order - 33% translation.key.domain_religion.command_spread")
				&& out.contains("command_followers[1]") && out.contains("command_domains[Bob]"), out);
		// For Chaos the domain list is replaced by ???, and a name that is no religion gets the
		// unknown message.
		assertTrue(host.run("Alice /religion chaos").contains("command_domains[???]"), "chaos hides its domains");
		assertTrue(host.run("Alice /religion heresy").contains("Alice: translation.key.domain_religion.command_unknown"));
	}
}
