/*
 * Runs a console-driven server in a temporary folder and checks several things: the surname
 * command for players and operators, the config switch that turns it off, house prefixes in chat
 * and their refresh after respawn, game-mode change, rename and restart, crowning by a lord, and
 * the name tag another player sees. start launches the server and joins the given players in
 * order. foundHouse gives a lord a team and the lord flag, builds the incubator and three shafts,
 * and places the finial on top.
 */
package net.mcreator.reignmod.basics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.Main;
import net.minecraft.world.scores.Scoreboard;

/** Surnames, house prefixes in chat and on name tags, and the crown, played from the console. */
class NamesJobsTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/**
	 * Each call starts a new server on the same folder, so calling it again after a stop reopens
	 * the same saved world.
	 */
	Main start(String... players) {
		host = Main.start(dir.resolve("world"));
		for (String player : players)
			host.run("join " + player);
		return host;
	}

	// The house takes its title from the lord's team, as KingdomCreate leaves it; nothing in the
	// mod makes a lord yet, so the test sets both, then founds the house on its Finial of Reign.
	void foundHouse(String lord, String title) {
		Scoreboard board = host.overworld().m_6188_();
		board.m_6546_(lord, board.m_83492_(title));
		host.player(lord).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.isLord = true);
		// The incubator sits at y 60 with shafts at 61, 62 and 63, so the finial placed at 8, 64,
		// 8 lands directly on the top shaft.
		host.run("/setblock 8 60 8 reign_mod:incubator");
		for (int y = 61; y <= 63; y++)
			host.run("/setblock 8 " + y + " 8 reign_mod:shaft");
		host.run(lord + " hold reign_mod:finial_of_reign");
		host.run(lord + " place 8 64 8");
	}

	@Test
	void surnameIsShownBoughtForThreeCoinsAndCleared() {
		start("Alice");
		assertTrue(host.run("Alice /surname").contains("Alice: reign.surname.current.empty"));
		host.run("Alice hold reign_mod:reign_coin 2");
		// Two coins are not enough.
		assertTrue(host.run("Alice /surname Snow").contains("Alice: reign.surname.no_coin"));
		host.run("Alice hold reign_mod:reign_coin 5");
		// Snowfalling has 11 letters, one over the limit of 10 that the message reports.
		assertTrue(host.run("Alice /surname Snowfalling").contains("Alice: reign.surname.too_long[10]"));
		assertTrue(host.run("Alice /surname Snow").contains("Alice: reign.surname.updated[Snow]"));
		// Five coins less the price of three leaves 2 in hand.
		assertEquals(2, host.player("Alice").m_21205_().m_41613_());
		assertTrue(host.run("Alice /surname").contains("Alice: reign.surname.current.value[Snow]"));
		assertTrue(host.run("Alice /surname clear").contains("Alice: reign.surname.cleared"));
		assertTrue(host.run("Alice /surname").contains("Alice: reign.surname.current.empty"));
	}

	@Test
	void adminSetsClearsLocksAndUnlocksSurnames() {
		start("Alice", "Bob");
		assertTrue(host.run("/surname set Bob Stark").contains("[console] reign.surname.admin.updated[Bob, Stark]"));
		assertTrue(host.run("Bob /surname").contains("reign.surname.current.value[Stark]"));
		assertTrue(host.run("/surname lock Bob").contains("reign.surname.admin.locked[Bob]"));
		host.run("Bob hold reign_mod:reign_coin 3");
		assertTrue(host.run("Bob /surname Snow").contains("Bob: reign.surname.locked"));
		assertTrue(host.run("Bob /surname clear").contains("Bob: reign.surname.locked"));
		assertTrue(host.run("/surname unlock Bob").contains("reign.surname.admin.unlocked[Bob]"));
		assertTrue(host.run("Bob /surname Snow").contains("Bob: reign.surname.updated[Snow]"));
		assertTrue(host.run("/surname clear Bob").contains("reign.surname.admin.cleared[Bob]"));
		assertTrue(host.run("Bob /surname").contains("reign.surname.current.empty"));
		// Alice is not an operator, so her admin form must not answer as one.
		assertFalse(host.run("Alice /surname lock Bob").contains("admin.locked"), "the admin forms need an operator");
	}

	@Test
	void surnamesSwitchedOffInTheConfigAreRefused() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/reign_mod_settings.toml"), "[Settings]\nplayer_surname_enabled = false\n");
		start("Alice");
		host.run("Alice hold reign_mod:reign_coin 3");
		assertTrue(host.run("Alice /surname Snow").contains("Alice: reign.surname.disabled"));
		// All three coins stay in hand when the command is switched off.
		assertEquals(3, host.player("Alice").m_21205_().m_41613_());
	}

	@Test
	void lordsPrefixAndSurnameShowInChatAnotherPlayerReceives() {
		start("Alice", "Bob");
		foundHouse("Alice", "Stark");
		host.run("Alice hold reign_mod:reign_coin 3");
		host.run("Alice /surname Snow");
		String out = host.run("Alice say hello");
		assertTrue(out.contains("[console] <§r[§fStark§r] Alice §7Snow§r> hello"), out);
		assertTrue(out.contains("Bob: <§r[§fStark§r] Alice §7Snow§r> hello"), out);
		// Bob belongs to no house and has no surname, so his chat name is bare.
		assertTrue(host.run("Bob say hi").contains("Alice: <Bob> hi"));
	}

	@Test
	void prefixIsResyncedOnRespawnAndGameModeChange() {
		start("Alice", "Bob");
		foundHouse("Alice", "Stark");
		assertTrue(host.run("Alice say one").contains("Bob: <§r[§fStark§r] Alice> one"));
		host.run("Alice die");
		host.run("Alice respawn");
		assertTrue(host.run("Alice say two").contains("Bob: <§r[§fStark§r] Alice> two"));
		host.run("/gamemode spectator Alice");
		// Spectator mode drops the prefix even though Alice still leads the house.
		assertTrue(host.run("Alice say three").contains("Bob: <Alice> three"), "a spectator has no prefix");
	}

	@Test
	void renamedHousesPrefixIsSentAndAloneAfterARestartRenameAndSurname() {
		start("Alice", "Bob");
		foundHouse("Alice", "Stark");
		host.run("Alice /kingdom rename Rivers");
		assertTrue(host.run("Alice say one").contains("Bob: <§r[§fRivers§r] Alice> one"));
		// The server is stopped and restarted on the same folder, so the renamed title must come
		// back from saved data.
		host.stop();
		start("Alice", "Bob");
		assertTrue(host.run("Alice say two").contains("Bob: <§r[§fRivers§r] Alice> two"));
		// Quoted so the space is kept in the new house name.
		host.run("Alice /kingdom rename \"Low Rivers\"");
		assertTrue(host.run("Alice say three").contains("Bob: <§r[§fLow Rivers§r] Alice> three"));
		host.run("Alice hold reign_mod:reign_coin 3");
		host.run("Alice /surname Snow");
		assertTrue(host.run("Alice say four").contains("Bob: <§r[§fLow Rivers§r] Alice §7Snow§r> four"));
	}

	@Test
	void lordWhoPutsOnTheCrownBecomesKing() {
		start("Alice", "Bob");
		foundHouse("Alice", "Stark");
		host.run("Bob wear reign_mod:crown_helmet");
		// Bob wearing the crown first names no king, since foundHouse made only Alice a lord.
		assertNull(KingdomManager.getKingUUID(), "Bob is no lord");
		host.run("Alice wear reign_mod:crown_helmet");
		assertTrue(host.run("/court").contains("Король - Alice"));
		// Crowning also marks the lord's house as having taken the oath to the king.
		assertTrue(HouseManager.getHouseByLordUUID(host.player("Alice").m_20149_()).isOathToKingTaken());
		host.run("Alice wear bone");
		assertEquals(host.player("Alice").m_20148_(), KingdomManager.getKingUUID(), "taking it off keeps the king");
	}

	@Test
	void nameTagShowsTheNameWithoutPrefixAndTheLineAbove() {
		start("Alice", "Bob");
		foundHouse("Alice", "Stark");
		host.run("Alice hold reign_mod:reign_coin 3");
		host.run("Alice /surname Snow");
		// The tag shows surname and name but not the house prefix that chat shows; the line above
		// it changes with game mode.
		assertTrue(host.run("Bob screen").contains("Bob [screen]:   name tag: Snow / Alice"));
		host.run("/gamemode creative Alice");
		assertTrue(host.run("Bob screen").contains("name tag: [translation.key.betrothed] Snow / Alice"));
		host.run("/gamemode adventure Alice");
		assertTrue(host.run("Bob screen").contains("name tag: [translation.key.traveler] Snow / Alice"));
		host.run("/effect give Alice invisibility 30");
		assertFalse(host.run("Bob screen").contains("name tag"), "an invisible player has none");
	}
}
