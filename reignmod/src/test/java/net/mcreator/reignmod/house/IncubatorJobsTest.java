/*
 * Drives the house incubator through console clicks: the main window, the doctrine and tradition
 * choices, the war window and claim deletion. It also covers the elder and regent appointments
 * made by using items on a bowing player. start founds Alice's house with the HouseJobsTest
 * helpers, then tests open her incubator with use, click widgets by name and read the open window
 * back as text with screen. House state is read through alicesHouse, and fired events are caught
 * by listeners added to the Forge bus.
 */
package net.mcreator.reignmod.house;

import static net.mcreator.reignmod.house.HouseJobsTest.claimAt;
import static net.mcreator.reignmod.house.HouseJobsTest.knight;
import static net.mcreator.reignmod.house.HouseJobsTest.lord;
import static net.mcreator.reignmod.house.HouseJobsTest.might;
import static net.mcreator.reignmod.house.HouseJobsTest.reign;
import static net.mcreator.reignmod.house.HouseJobsTest.uuid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.events.HouseDoctrineChangedEvent;
import net.mcreator.reignmod.events.HouseMartialLawEnabledEvent;
import net.mcreator.reignmod.events.HouseSiegeEnabledEvent;
import net.mcreator.reignmod.events.HouseTraditionSelectedEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * The incubator's window and what opens from it: the doctrine and tradition screens, the war
 * window, the claim's deletion; and the elder and regent appointed by bowing. Alice is the lord
 * (her incubator at 8 60 8), Bob a knight of her house where the test makes him one.
 */
class IncubatorJobsTest {
	@TempDir
	Path dir;
	/**
	 * Set by start in each test; the after-each hook stops it.
	 */
	Main host;

	@AfterEach
	void stop() {
		host.stop();
	}

	House alicesHouse() {
		// Looked up by Alice's UUID on each call, so it reflects whatever the clicks changed.
		return HouseManager.getHouseByLordUUID(uuid(host, "Alice"));
	}

	void start(String... players) {
		// Every test calls this first, so Alice is always the lord and her incubator sits at 8 60
		// 8.
		host = HouseJobsTest.host(dir, players);
		lord(host, "Alice");
		reign(host, "Alice", 8, 8);
	}

	@Test
	void lordReadsHisHouseAndAStrangerIsRefused() {
		start("Alice", "Bob");
		// Bob is outside the house, so he gets the locked key and no window.
		assertTrue(host.run("Bob use 8 60 8").contains("Bob [actionbar]: translation.key.locked"));
		assertTrue(host.run("Alice use 8 60 8").contains("Alice opened HouseIncubatorUI"));
		String screen = host.run("Alice screen");
		// A fresh house shows no doctrine, no tradition and an influence of 0.
		assertTrue(screen.contains("[screen]:   Alice\n") && screen.contains("label_doctrine[translation.key.house_doctrine.none]")
				&& screen.contains("label_tradition[translation.key.house_tradition.none]") && screen.contains("label_influence[0]"), screen);
		assertTrue(screen.contains("button_doctrine") && screen.contains("button_tradition") && screen.contains("imagebutton_tab_button1"), screen);
	}

	@Test
	void doctrineIsChosenThenRefusedDuringItsCooldown() {
		start("Alice", "Bob");
		List<HouseDoctrineChangedEvent> changed = new ArrayList<>();
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, HouseDoctrineChangedEvent.class, changed::add);
		// The 64 reign coins pay for the selection; the stack is expected to be empty afterwards.
		host.run("Alice hold reign_mod:reign_coin 64");
		host.run("Alice use 8 60 8");
		host.run("Alice click button_doctrine");
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("house_doctrine.required[10000]") && screen.contains("house_doctrine.status_inactive[0]") && screen.contains("strong_walls.effect.1"), screen);
		String out = host.run("Alice click selectButton");
		// Bob belongs to no house yet still sees the announcement, so the change is sent to other
		// players on the server.
		assertTrue(out.contains("Bob: translation.key.event.house_doctrine_changed[Alice, translation.key.house_doctrine.strong_walls]"), out);
		assertEquals(House.Doctrine.STRONG_WALLS, alicesHouse().getDoctrine());
		assertEquals(House.Doctrine.STRONG_WALLS, changed.get(0).newDoctrine);
		assertTrue(host.player("Alice").m_21205_().m_41619_(), "64 reign coins paid");

		host.run("Alice click button_doctrine");
		// A second doctrine can be picked, but its select button is inactive with a cooldown of 72
		// shown, and clicking it leaves the doctrine unchanged.
		host.run("Alice click translation.key.house_doctrine.heavy_plow");
		assertTrue(host.run("Alice screen").contains("selectButton \"translation.key.house_doctrine.cooldown_button[72]\" (inactive)"));
		assertTrue(host.run("Alice click selectButton").contains("selectButton is not active"));
		assertEquals(House.Doctrine.STRONG_WALLS, alicesHouse().getDoctrine());
	}

	@Test
	void traditionIsChosenOnce() {
		start("Alice", "Bob");
		List<HouseTraditionSelectedEvent> selected = new ArrayList<>();
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, HouseTraditionSelectedEvent.class, selected::add);
		host.run("Alice use 8 60 8");
		host.run("Alice click button_tradition");
		// With no other entry clicked first, the selection made is Communal.
		String out = host.run("Alice click selectButton");
		assertTrue(out.contains("Bob: translation.key.event.house_tradition_selected[Alice, translation.key.house_tradition.communal]"), out);
		assertEquals(House.Tradition.COMMUNAL, selected.get(0).tradition);
		assertTrue(host.run("Alice screen").contains("label_tradition[translation.key.house_tradition.communal]"));

		host.run("Alice click button_tradition");
		host.run("Alice click translation.key.house_tradition.war");
		// The tradition is fixed after the first choice, so picking War is refused with
		// already_chosen.
		assertTrue(host.run("Alice click selectButton").contains("Alice: translation.key.house_tradition.already_chosen"));
		assertEquals(House.Tradition.COMMUNAL, alicesHouse().getTradition());
	}

	@Test
	void warThenSiegeThroughTheWarWindowAndNoWarDuringTheCooldown() {
		start("Alice");
		List<Object> events = new ArrayList<>();
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, HouseMartialLawEnabledEvent.class, events::add);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, HouseSiegeEnabledEvent.class, events::add);
		host.run("Alice use 8 60 8");
		assertTrue(host.run("Alice click imagebutton_tab_button1").contains("Alice opened HouseWarUI"));
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("100/100") && screen.contains("house_situation_peace") && screen.contains("label_war_title")
				&& screen.contains("imagebutton_war_button") && screen.contains("autowar checkbox [ ]"), screen);
		// The siege button is absent until a war has been declared.
		assertTrue(host.run("Alice click imagebutton_siege_button").contains("No imagebutton_siege_button"), "no siege before a war");

		host.run("Alice click imagebutton_war_button");
		assertTrue(alicesHouse().isWarStateEnabled());
		host.run("Alice click imagebutton_siege_button");
		assertTrue(alicesHouse().isSiegeStateEnabled());
		// The war and the siege each fired their own event.
		assertEquals(2, events.size());
		host.run("Alice click autowar");
		// A tick runs before the autowar flag is checked on the house.
		host.run("tick");
		assertTrue(alicesHouse().isAutoWar());
		// Switching to the other tab and back reopens the war window, so the screen shows the new
		// state.
		host.run("Alice click imagebutton_tab_button");
		host.run("Alice click imagebutton_tab_button1");
		screen = host.run("Alice screen");
		assertTrue(screen.contains("house_situation_siege") && screen.contains("autowar checkbox [x]") && !screen.contains("imagebutton_war_button"), screen);

		// The remove-suspect button ends both war and siege and starts a cooldown of 24, during
		// which the war button is gone.
		host.run("Alice click imagebutton_remove_suspect_button");
		assertFalse(alicesHouse().isWarStateEnabled() || alicesHouse().isSiegeStateEnabled());
		screen = host.run("Alice screen");
		assertTrue(screen.contains("house_situation_peace") && screen.contains("translation.key.house_war_cooldown[24]") && !screen.contains("label_war_title"), screen);
		assertTrue(host.run("Alice click imagebutton_war_button").contains("No imagebutton_war_button"), "no war during the cooldown");
	}

	@Test
	void lordAndKnightDeleteTheirClaimsButNotDuringAWar() {
		start("Alice", "Bob");
		knight(host, "Alice", "Bob");
		might(host, "Bob", 184, 8);
		host.run("Alice use 8 60 8");
		host.run("Alice click imagebutton_tab_button1");
		// Alice starts a war, so both deletion attempts below meet the war refusal.
		host.run("Alice click imagebutton_war_button");
		assertTrue(host.run("Bob use 184 60 8").contains("Bob opened HouseIncubatorUI"));
		String screen = host.run("Bob screen");
		// Bob's domain incubator offers claim deletion but none of the lord's doctrine controls.
		assertTrue(screen.contains("button_delete_claim") && !screen.contains("button_doctrine"), screen);
		assertTrue(host.run("Bob click button_delete_claim").contains("Bob: translation.key.cant_delete_claim_war"));
		assertTrue(host.run("Alice click imagebutton_tab_button").contains("Alice opened HouseIncubatorUI"));
		assertTrue(host.run("Alice click button_delete_claim").contains("Alice: translation.key.cant_delete_claim_war"));
		// Both refusals leave Alice's house claim in place.
		assertEquals(ClaimType.HOUSE, claimAt(0, 0).getClaimType());

		host.run("Alice click imagebutton_tab_button1");
		// Ending the war is what lets the deletions below go through.
		host.run("Alice click imagebutton_remove_suspect_button");
		host.run("Bob click button_delete_claim");
		assertNull(claimAt(11, 0));
		assertTrue(host.run("Bob screen").contains("Bob [screen]: Inventory"), "the window closes");
		// Deleting the domain claim leaves the shaft position at 184 61 8 reading protected=false.
		assertTrue(host.overworld().m_8055_(new BlockPos(184, 62, 8)).m_60795_() && host.overworld().m_8055_(new BlockPos(184, 61, 8)).toString().contains("protected=false"));
		host.run("Alice click imagebutton_tab_button");
		host.run("Alice click button_delete_claim");
		assertNull(claimAt(0, 0));
		// The lord's deletion also empties the house's stored claim id, and her incubator at y 60
		// reads protected=false.
		assertEquals("", alicesHouse().getClaimId());
		assertTrue(host.overworld().m_8055_(new BlockPos(8, 62, 8)).m_60795_() && host.overworld().m_8055_(new BlockPos(8, 60, 8)).toString().contains("protected=false"));
	}

	@Test
	void knightAppointsAnElderAndLordARegentByBowing() {
		start("Alice", "Bob", "Carl", "Dave");
		knight(host, "Alice", "Bob");
		HouseManager.getDomainByKnightUUID(uuid(host, "Bob")).getPlayers().add(uuid(host, "Carl"));
		// Sneaking with the view pitched down is the bow that the interactions below need.
		for (String bowing : List.of("Bob", "Carl", "Dave")) {
			host.run(bowing + " sneak on");
			host.run(bowing + " look 80");
		}
		// Two copper keys are held: one is spent on Carl and one is left.
		host.run("Bob hold reign_mod:copper_key 2");
		// Dave is not in Bob's domain, so the elder appointment is refused as serf_only.
		assertTrue(host.run("Bob interact Dave").contains("Bob [actionbar]: translation.key.domain_elder.serf_only"));
		String out = host.run("Bob interact Carl");
		assertTrue(out.contains("Bob: translation.key.domain_elder.appointed_owner[Carl]") && out.contains("Carl: translation.key.domain_elder.appointed_target[Bob]"), out);
		assertTrue(HouseManager.getDomainByKnightUUID(uuid(host, "Bob")).isElder(uuid(host, "Carl")));
		assertEquals(1, host.player("Bob").m_21205_().m_41613_());
		host.run("Bob toss");

		// The 16 reign coins are the whole payment; the hand is empty afterwards.
		host.run("Alice hold reign_mod:reign_coin 16");
		// Carl is a domain member but not a knight, so he cannot be made regent.
		assertTrue(host.run("Alice interact Carl").contains("Alice [actionbar]: translation.key.house_regent.knight_only"));
		out = host.run("Alice interact Bob");
		assertTrue(out.contains("Alice: translation.key.house_regent.appointed_lord[Bob]"), out);
		assertTrue(alicesHouse().isRegent(uuid(host, "Bob")));
		assertTrue(host.player("Alice").m_21205_().m_41619_());
		host.run("Bob sneak off");
		assertTrue(host.run("Bob use 8 60 8").contains("Bob opened HouseIncubatorUI"), "the regent opens the lord's incubator");
		host.run("Bob close");
		// Kicking Carl from the domain also drops his elder role.
		host.run("Bob /domain kick Carl");
		assertFalse(HouseManager.getDomainByKnightUUID(uuid(host, "Bob")).isElder(uuid(host, "Carl")), "the kicked elder is none");
		// Removing Bob from the kingdom ends his regency, so the lord's incubator is locked to him
		// again.
		host.run("Alice /kingdom leave Bob");
		assertTrue(host.run("Bob use 8 60 8").contains("Bob [actionbar]: translation.key.locked"), "nor is the regent who left");
	}
}
