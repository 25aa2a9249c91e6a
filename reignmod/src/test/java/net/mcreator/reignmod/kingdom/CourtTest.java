/*
 * Plays the court's rules on a world run from the console. KingdomTests helpers found houses,
 * crown Alice and fill court posts directly; the tests then have players hold role items and use
 * or interact, and read the outcome from KingdomManager and the chat text. Each test keeps its
 * world in the host field for the AfterEach hook to stop. The last test calls the era procedures
 * directly on the overworld and compares the map's ERA with KingdomData's capitalEra.
 */
package net.mcreator.reignmod.kingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.kingdom.KingdomData.CourtPosition;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.procedures.EraProgressionProcedure;
import net.mcreator.reignmod.procedures.EraRegressionProcedure;
import net.minecraft.server.Main;

/**
 * The king's court: the king dismisses a post with its role item, the marshal appoints and
 * dismisses the royal guards with his insignia; and the era's steps, which carry the capital's era.
 */
class CourtTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	@Test
	void sneakingKingWithARoleItemDismissesThatPost() {
		host = KingdomTests.host(dir, "Alice", "Bob", "Carl", "Dan", "Eve", "Finn");
		House alices = KingdomTests.house(host, "Alice", 8, 8);
		// Alice's house weighs 1 and Finn's 2, so Alice holds 1 of 3, or 33%, short of the 50%
		// that dismissing the Hand asks; the other posts are dismissed at that same weight.
		alices.setBaseInfluence(1);
		KingdomTests.house(host, "Finn", 200, 8).setBaseInfluence(2);
		KingdomTests.king(host, "Alice");
		KingdomTests.court(host, CourtPosition.HAND_OF_THE_KING, "Bob");
		KingdomTests.court(host, CourtPosition.MARSHAL, "Carl");
		KingdomTests.court(host, CourtPosition.TREASURER, "Dan");
		KingdomTests.court(host, CourtPosition.ARCHITECT, "Eve");
		KingdomTests.court(host, CourtPosition.CLERK, "Finn");
		// Finn is made a royal guard so the test can see the guards removed together with the
		// marshal.
		KingdomManager.assignRoyalGuard(KingdomTests.uuid(host, "Finn"));
		host.run("Alice hold reign_mod:right_hand");
		host.run("Alice use 0 63 0");
		assertEquals(KingdomTests.uuid(host, "Bob"), KingdomManager.getCourtier(CourtPosition.HAND_OF_THE_KING), "only when sneaking");

		host.run("Alice sneak on");
		assertTrue(host.run("Alice use 0 63 0").contains("Alice: translation.key.little_influence 33/50%"));
		assertEquals(KingdomTests.uuid(host, "Bob"), KingdomManager.getCourtier(CourtPosition.HAND_OF_THE_KING));
		for (String item : new String[]{"marshal_insignia", "treasurer_key", "architect_compass", "clerk_pen"}) {
			host.run("Alice hold reign_mod:" + item);
			assertTrue(host.run("Alice use 0 63 0").contains("Alice [actionbar]: translation.key.remove_position"), item);
		}
		assertNull(KingdomManager.getCourtier(CourtPosition.MARSHAL));
		assertNull(KingdomManager.getCourtier(CourtPosition.TREASURER));
		assertNull(KingdomManager.getCourtier(CourtPosition.ARCHITECT));
		assertNull(KingdomManager.getCourtier(CourtPosition.CLERK));
		assertEquals(0, KingdomManager.getRoyalGuardCount(), "the guards go with the marshal");

		// At 2 of 4, Alice holds exactly 50%, which meets the Hand's threshold.
		alices.setBaseInfluence(2);
		host.run("Alice hold reign_mod:right_hand");
		host.run("tick 20"); // the refused try put the Hand's item on its cooldown
		assertTrue(host.run("Alice use 0 63 0").contains("Alice [actionbar]: translation.key.remove_position"));
		assertNull(KingdomManager.getCourtier(CourtPosition.HAND_OF_THE_KING));
	}

	@Test
	void marshalAppointsAndDismissesRoyalGuardsWithHisInsignia() {
		host = KingdomTests.host(dir, "Alice", "Bob", "Carl", "Dan");
		KingdomTests.house(host, "Alice", 8, 8);
		String alice = KingdomTests.uuid(host, "Alice"), bob = KingdomTests.uuid(host, "Bob");
		// Bob gets a domain in Alice's house, which makes him a knight the marshal may appoint;
		// Dan has none and is refused.
		HouseManager.getHouseByLordUUID(alice).getDomains().put(bob, new Domain(bob, alice, "Bob"));
		KingdomTests.court(host, CourtPosition.MARSHAL, "Carl");
		host.run("Carl hold reign_mod:marshal_insignia");
		assertTrue(host.run("Carl interact Dan").contains("Carl [actionbar]: translation.key.royal_guard_knight_only"));

		String out = host.run("Carl interact Bob");
		assertTrue(out.contains("Carl [actionbar]: translation.key.royal_guard_added") && out.contains("Bob [actionbar]: translation.key.royal_guard_added_msg"), out);
		assertTrue(KingdomManager.isPlayerRoyalGuard(bob));
		// The 20 ticks let the insignia's cooldown from the appointment run out before the second
		// use.
		host.run("tick 20");
		assertTrue(host.run("Carl interact Bob").contains("Carl [actionbar]: translation.key.royal_guard_removed"));
		assertFalse(KingdomManager.isPlayerRoyalGuard(bob));
		host.run("Dan hold reign_mod:marshal_insignia");
		// Dan holds the same insignia without the marshal's post; his use must produce no guard
		// message and no change.
		assertFalse(host.run("Dan interact Bob").contains("royal_guard") || KingdomManager.isPlayerRoyalGuard(bob), "only the marshal");
	}

	@Test
	void eraStepsCarryTheCapitalEraAndStopAtTheEnds() {
		host = KingdomTests.host(dir, "Alice");
		ReignModModVariables.MapVariables map = ReignModModVariables.MapVariables.get(host.overworld());
		// From 9, two progression steps end at 10, so the second is held at the top; from 1, two
		// regressions end at 0. Each time capitalEra follows ERA.
		map.ERA = 9;
		EraProgressionProcedure.execute(host.overworld());
		EraProgressionProcedure.execute(host.overworld());
		assertEquals(10.0, map.ERA);
		assertEquals(10, KingdomData.getInstance().capitalEra);
		map.ERA = 1;
		EraRegressionProcedure.execute(host.overworld());
		EraRegressionProcedure.execute(host.overworld());
		assertEquals(0.0, map.ERA);
		assertEquals(0, KingdomData.getInstance().capitalEra);
	}
}
