/*
 * Tests creating and wearing the crown on a world that start builds: two lords' houses weighing 2
 * and 1, and Bob as an operator who sets the capital at his own position. Creation is requested
 * with /king crown create, and its refusals and success are read from the chat text. The crown is
 * then found among the world's item entities. Wearing is checked through KingdomManager's king and
 * each house's oath flag.
 */
package net.mcreator.reignmod.kingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.server.Main;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;

/**
 * The crown: a lord creates it at the capital's fund (/king crown create) under its rules, and a
 * lord who puts it on becomes king. Alice's house weighs 2 in influence, Carl's 1; the capital
 * and its fund are at 100 64 100.
 */
class CrownTest {
	@TempDir
	Path dir;
	Main host;
	House alices, carls;

	@AfterEach
	void stop() {
		host.stop();
	}

	void start() {
		host = KingdomTests.host(dir, "Alice", "Bob", "Carl");
		alices = KingdomTests.house(host, "Alice", 8, 8);
		alices.setBaseInfluence(2);
		carls = KingdomTests.house(host, "Carl", 200, 8);
		carls.setBaseInfluence(1);
		// Bob is made an operator only so he can run /reign capital set; he founds no house and is
		// no lord.
		host.run("/op Bob");
		host.run("Bob tp 100.5 64 100.5");
		host.run("Bob /reign capital set");
	}

	@Test
	void lordCreatesTheCrownAtTheCapitalOnceAMonth() {
		start();
		assertTrue(host.run("Bob /king crown create").contains("Bob: translation.key.crown_create_lord_only"));
		assertTrue(host.run("Alice /king crown create").contains("Alice: translation.key.crown_create_not_enough[0, 0, 3]"));

		// Holding the accursed black mark and standing two blocks from the fund is what turns
		// Alice's refusal into success.
		host.run("Alice hold reign_mod:accursed_black_mark");
		host.run("Alice tp 102 64 100");
		String out = host.run("Alice /king crown create");
		assertTrue(out.contains("Carl: translation.key.crown_create_success[1, 2, 3]"), out);
		List<ItemEntity> crowns = host.overworld().allEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == ReignModModItems.CROWN_HELMET.get()).map(e -> (ItemEntity) e).toList();
		assertEquals(1, crowns.size());
		// The crown drops one block above the fund's block, centred on it.
		assertEquals("100.5 65.0 100.5", crowns.get(0).m_20185_() + " " + crowns.get(0).m_20186_() + " " + crowns.get(0).m_20189_());
		assertEquals(1.0, crowns.get(0).m_32055_().m_41783_().m_128459_("id"));
		assertTrue(crowns.get(0).m_32055_().m_41793_(), "bound by its curse");
		assertTrue(host.overworld().allEntities().stream().anyMatch(e -> e instanceof LightningBolt && e.m_20185_() == 100.5), "lightning strikes the fund");

		assertTrue(host.run("Alice /king crown create").contains("Alice: translation.key.crown_create_month_cooldown"));
	}

	@Test
	void lordWhoPutsOnTheCrownBecomesKingAndOnlyHisHouseKeepsTheOath() {
		start();
		// Bob's wearing changes nothing. Carl's makes him king and only his house takes the oath,
		// which then bars him from creating a crown. Alice's wearing moves both the crown and the
		// oath to her house alone.
		host.run("Bob wear reign_mod:crown_helmet");
		assertEquals(null, KingdomManager.getKingUUID(), "Bob is no lord");
		host.run("Carl wear reign_mod:crown_helmet");
		assertTrue(carls.isOathToKingTaken() && !alices.isOathToKingTaken());
		host.run("Carl hold reign_mod:accursed_black_mark");
		host.run("Carl tp 100 64 100");
		assertTrue(host.run("Carl /king crown create").contains("Carl: translation.key.crown_create_oath_forbidden"));

		host.run("Alice wear reign_mod:crown_helmet");
		assertEquals(KingdomTests.uuid(host, "Alice"), KingdomManager.getKingUUID().toString());
		assertTrue(alices.isOathToKingTaken());
		assertFalse(carls.isOathToKingTaken());
	}
}
