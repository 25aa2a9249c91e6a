/*
 * Walks the new-kingdom window through the console. Alice opens it, picks a banner from its ten
 * slots and presses create. The test then checks the banner placed where she stood, her lord flag
 * and colour, and the house that the Finial of Reign founds under that colour. The second test
 * presses create with no banner chosen and checks that neither lordship nor a house follows.
 */
package net.mcreator.reignmod.kingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;

/**
 * The new-kingdom window (/kingdom create): a banner chosen among the ten colours founds the
 * kingdom where the player stands and makes him a lord, who then founds his house on the Finial
 * of Reign.
 */
class NewKingdomTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	@Test
	void aliceFoundsAKingdomWithABannerThenHerHouseOnTheFinial() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		host.run("Alice tp 20.5 64 20.5");
		assertTrue(host.run("Alice /kingdom create").contains("Alice opened NewKingdomUI"));
		String screen = host.run("Alice screen");
		// Slots 0 to 9 hold the ten banners, and slot 10, which takes the chosen one, starts
		// empty.
		assertTrue(screen.contains("slot 0: 1 minecraft:yellow_banner") && screen.contains("slot 9: 1 minecraft:black_banner") && !screen.contains("slot 10"), screen);
		assertTrue(screen.contains("button_create \"gui.reign_mod.new_kingdom_ui.button_create\""), screen);

		// Choosing slot 7 copies its red banner into slot 10 and leaves nothing carried on the
		// cursor.
		host.run("Alice slot 7");
		screen = host.run("Alice screen");
		assertTrue(screen.contains("slot 7: 1 minecraft:red_banner") && screen.contains("slot 10: 1 minecraft:red_banner") && !screen.contains("carried"), screen);
		String out = host.run("Alice click button_create");
		assertTrue(out.contains("Bob: newkingdomred") && out.contains("Bob: newlordAlice"), out);
		// The banner is set on the block Alice stood in: 20.5 64 20.5 rounds down to 20 64 20.
		assertEquals("minecraft:red_banner[rotation=8]", host.overworld().m_8055_(new BlockPos(20, 64, 20)).toString());
		ReignModModVariables.PlayerVariables vars = host.player("Alice").getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		assertTrue(vars.isLord);
		assertEquals("red", vars.PlayerColor);
		host.run("Alice screen");
		assertFalse(host.run("Alice screen").contains("button_create"), "a lord founds no second kingdom");
		host.run("Alice close");

		// The house takes its title from Alice's colour, red, and gets a claim id.
		assertTrue(KingdomTests.finial(host, "Alice", 8, 8).contains("Bob: §cred§r translation.key.set_first_domain"));
		House house = HouseManager.getHouseByLordUUID(KingdomTests.uuid(host, "Alice"));
		assertEquals("red", house.getHouseTitle());
		assertFalse(house.getClaimId().isEmpty());
	}

	@Test
	void withoutABannerFoundingIsRefused() {
		host = KingdomTests.host(dir, "Alice", "Bob");
		host.run("Alice /kingdom create");
		assertTrue(host.run("Alice click button_create").contains("Bob: Не удалось создать королевство"));
		assertFalse(host.player("Alice").getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).isLord);
		host.run("Alice close");
		assertFalse(KingdomTests.finial(host, "Alice", 8, 8).contains("set_first_domain"), "no lord, no house");
	}
}
