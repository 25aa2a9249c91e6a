package net.mcreator.reignmod.kingdom;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.Main;
import net.minecraft.util.RandomSource;

/**
 * The royal prison: the king sets it (/king prison set); a player killed by a member of a house at
 * war, which wants every outsider, is arrested into that house, or escapes on a roll of one in ten.
 */
class PrisonTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	String prisonHouse(String name) {
		return host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).prison_house;
	}

	String killedByAlice(String victim, long seed) {
		host.player(victim).m_21153_(1);
		RandomSource.seedAll(seed);
		return host.run("Alice attack " + victim);
	}

	@Test
	void kingSetsThePrisonAndAHouseAtWarArrestsWhomItKills() {
		host = KingdomTests.host(dir, "Alice", "Bob", "Carl");
		KingdomTests.house(host, "Alice", 8, 8);
		KingdomTests.king(host, "Alice");
		host.run("Alice tp 10.5 64 -20.5");
		assertTrue(host.run("Bob /king prison set").isEmpty());
		assertTrue(host.run("Alice /king prison set").contains("Alice: translation.royale_prison_set"));
		assertArrayEquals(new int[]{10, 64, -21}, KingdomData.getInstance().prison);

		killedByAlice("Bob", 0);
		assertEquals("", prisonHouse("Bob"), "no war, no arrest");
		host.run("Bob respawn");
		host.run("Alice use 8 60 8");
		host.run("Alice click imagebutton_tab_button1");
		host.run("Alice click imagebutton_war_button");
		host.run("Alice close");

		killedByAlice("Bob", 0);
		assertEquals(KingdomTests.uuid(host, "Alice"), prisonHouse("Bob"));
		String out = killedByAlice("Carl", 14); // the one-in-ten escape
		assertTrue(out.contains("Bob: Carl translation.key.prison_escape §fAlice§r"), out);
		assertEquals("", prisonHouse("Carl"));
	}
}
