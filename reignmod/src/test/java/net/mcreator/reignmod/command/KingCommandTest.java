/*
 * Drives the /king subcommands on a console-run server and checks the chat lines, player and map
 * variables, effects and events they leave behind. Each test builds its own server in a fresh
 * temporary folder with KingdomTests.host, and crowns Alice with KingdomTests.king before any
 * /king call. The after-each hook then stops that server, so every test must assign host first.
 * The vars and map helpers read the live capability and overworld data on each call, so they show
 * whatever the last command changed.
 */
package net.mcreator.reignmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.events.PlayerDeclaredWantedByKingEvent;
import net.mcreator.reignmod.init.ReignModModMobEffects;
import net.mcreator.reignmod.kingdom.KingdomData;
import net.mcreator.reignmod.kingdom.KingdomTests;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.Main;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

/** /king: criminals and pardons, the seek, the stipend and the other kingdoms, played from the console. */
class KingCommandTest {
	@TempDir
	Path dir;
	/**
	 * Assigned at the start of every test and stopped after it.
	 */
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	ReignModModVariables.PlayerVariables vars(String name) {
		// Looked up afresh on each call, so an assertion sees the player's values as they stand
		// after the latest command.
		return host.player(name).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	ReignModModVariables.MapVariables map() {
		// Map-wide values such as seek_flag and freemen_stipend are stored against the overworld,
		// so they are read from there.
		return ReignModModVariables.MapVariables.get(host.overworld());
	}

	@Test
	void kingDeclaresACriminalAndPardonsHim() {
		host = KingdomTests.host(dir, "Alice", "Bob", "Carl");
		KingdomTests.king(host, "Alice");
		List<PlayerDeclaredWantedByKingEvent> declared = new ArrayList<>();
		// The listener stays on the global Forge bus, and only the first captured event is read,
		// so Alice's declaration must be the first one fired.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerDeclaredWantedByKingEvent.class, declared::add);
		// A non-king's attempt comes first, so the later success can only come from Alice's crown;
		// Bob must still be clean after it.
		assertTrue(host.run("Carl /king criminal Bob").contains("Carl: translation.key.player_not_king"));
		assertFalse(vars("Bob").isCriminal);

		String out = host.run("Alice /king criminal Bob");
		// Carl is a bystander, so finding the line under his name shows the declaration reaches
		// other players and not only the king.
		assertTrue(out.contains("Carl: translation.key.criminal_declared[Bob]"), out);
		assertTrue(vars("Bob").isCriminal && host.player("Bob").m_21023_(ReignModModMobEffects.CRIMINAL.get()));
		assertEquals("Alice", declared.get(0).king);

		assertTrue(host.run("Carl /king pardon Bob").contains("Carl: translation.key.player_not_king"));
		assertTrue(host.run("Alice /king pardon Bob").contains("Carl: translation.key.criminal_pardoned[Bob]"));
		// A pardon has to clear the flag and the effect together for this to pass.
		assertFalse(vars("Bob").isCriminal || host.player("Bob").m_21023_(ReignModModMobEffects.CRIMINAL.get()), "the effect does not come back");
	}

	@Test
	void kingSeeksAPlayerOnceTheHourHasBroughtTheSeekBack() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		KingdomTests.house(host, "Alice", 8, 8).setBaseInfluence(10);
		KingdomTests.king(host, "Alice");
		// Bob is moved far off, so the seek result carries large coordinates that can be traced.
		host.run("Bob tp 1000 64 -2000");
		// With no seek ready, start only answers with the reload key; the hour of ticks under the
		// seeded roll is needed before info reports it ready.
		assertTrue(host.run("Alice /king seek start Bob").contains("Alice: translation.key.seek_reload"));
		RandomSource.seedAll(7); // the hour's one-in-five roll brings the seek back
		host.run("tick 72000");
		assertTrue(host.run("Alice /king seek info").contains("Alice: translation.key.seek_ready"));

		RandomSource.seedAll(0); // 131 blocks off on X, 153 on Z
		String out = host.run("Alice /king seek start Bob");
		assertTrue(out.contains("Bob: translation.key.player_seek_start Bob"), out);
		// Traced from Bob's position: 1000 − 131 = 869 on X and −2000 − 153 = −2153 on Z, so at
		// this seed both offsets are subtracted.
		assertTrue(out.contains("Alice: Bob translation.key.player_seek_info X: 869 Z: -2153"), out);
		assertFalse(out.contains("Bob: Bob translation.key.player_seek_info"), "only the seeker learns where");
		// Using the seek spends it, so info is back to the reload key.
		assertTrue(host.run("Alice /king seek info").contains("Alice: translation.key.seek_reload"));
	}

	@Test
	void seekIsRefusedToOthersAndWithLittleInfluence() {
		host = KingdomTests.host(dir, "Alice", "Bob", "Carl");
		// Alice holds 1 base influence against Carl's 3; the 25 in the refusal below matches her 1
		// of the 4 points.
		KingdomTests.house(host, "Alice", 8, 8).setBaseInfluence(1);
		KingdomTests.house(host, "Carl", 200, 8).setBaseInfluence(3);
		KingdomTests.king(host, "Alice");
		// The seek is forced ready, so the refusals below come from rank, influence and the
		// missing target, not from the reload.
		map().seek_flag = true;
		assertTrue(host.run("Carl /king seek start Bob").contains("Carl: translation.key.player_not_king"));
		assertTrue(host.run("Alice /king seek start Bob").contains("Alice: translation.key.little_influence 25/75%"));
		assertTrue(map().seek_flag, "a refused seek keeps its charge");
		// Dave never joined, so the target lookup fails.
		assertTrue(host.run("Alice /king seek start Dave").contains("Alice: translation.key.player_seek_not_found"), "Dave is offline");
	}

	@Test
	void kingOrTreasurerSetsTheStipend() {
		host = KingdomTests.host(dir, "Alice", "Bob", "Carl");
		KingdomTests.king(host, "Alice");
		KingdomTests.court(host, KingdomData.CourtPosition.TREASURER, "Bob");
		// § followed by 6 is a Minecraft formatting code in front of the amount; 12.5 is shown as
		// 12 while the stored stipend keeps 12.5.
		assertTrue(host.run("Alice /king stipend set 10").contains("Carl: translation.key.freemen_stipend_set §610"));
		assertTrue(host.run("Bob /king stipend set 12.5").contains("Carl: translation.key.freemen_stipend_set §612"));
		// Carl holds no post, so the command prints nothing and the stipend stays at 12.5.
		assertEquals("", host.run("Carl /king stipend set 500"));
		assertEquals(12.5, map().freemen_stipend);
	}

	@Test
	void otherKingdomsWithTheSqlOff() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		KingdomTests.king(host, "Alice");
		// Alice holds exactly one platinum coin, so the final check can see whether a refused
		// external action took payment.
		host.run("Alice hold reign_mod:platinum_coin");
		assertTrue(host.run("Bob /king external list").contains("Bob: translation.key.interserver_crown.no_kingdoms"));
		// Bob gets not_authorized, while Alice, as king, gets sql_disabled for both condemn and
		// support.
		assertTrue(host.run("Bob /king external condemn north").contains("Bob: translation.key.interserver_crown.not_authorized"));
		assertTrue(host.run("Alice /king external condemn north").contains("Alice: translation.key.interserver_crown.sql_disabled"));
		assertTrue(host.run("Alice /king external support north").contains("Alice: translation.key.interserver_crown.sql_disabled"));
		assertEquals(1, host.player("Alice").m_21205_().m_41613_(), "no coin is taken");
	}
}
