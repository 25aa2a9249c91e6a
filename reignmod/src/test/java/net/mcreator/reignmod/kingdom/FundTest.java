/*
 * Exercises the fund block that start places at 0 64 0; start also joins the given players and
 * keeps the host for the AfterEach hook. One test reads the fund's event screen with no event,
 * after /reign event set plague plus a tick, and after /reign event tick. The other checks that a
 * held black mark turns accursed only for the player standing on the fund.
 */
package net.mcreator.reignmod.kingdom;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.server.Main;

/**
 * The fund's event tab and its black mark. The event is started and moved an hour on by
 * `/reign event set plague` and `/reign event tick`.
 */
class FundTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		// A test may fail before start runs, so the host can still be null.
		if (host != null)
			host.stop();
	}

	void start(String... players) {
		host = Main.start(dir.resolve("world"));
		for (String p : players)
			host.run("join " + p);
		host.run("/setblock 0 64 0 reign_mod:fund");
	}

	@Test
	void theFundOpensItsEventTabWhichShowsTheEventOrThatThereIsNone() {
		start("Alice");
		assertTrue(host.run("Alice use 0 64 0").contains("Alice opened WorldEventsUI"));
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("§ltranslation.key.world_event.empty") && screen.contains("translation.key.world_event.status.none"), screen);
		assertFalse(screen.contains("points") || screen.contains("hours_left") || screen.contains("_active"), screen);

		host.run("/reign event set plague");
		// One tick after setting the plague lets the screen show its points and 24 hours left; the
		// event tick then removes an hour, and the screen reopened through its tab button shows
		// 23.
		host.run("tick");
		screen = host.run("Alice screen");
		assertTrue(screen.contains("§ltranslation.key.world_event.plague") && screen.contains("translation.key.world_event.points[48, 48]")
				&& screen.contains("translation.key.world_event.hours_left[24]") && screen.contains("translation.key.world_event.status.active"), screen);
		assertTrue(screen.contains("tooltip: gui.reign_mod.world_events_ui.tooltip_world_event_help_plague_active") && screen.contains("tooltip_world_event_help_plague_win"), screen);

		host.run("/reign event tick");
		String click = host.run("Alice click imagebutton_tab_button");
		assertTrue(click.contains("Alice opened WorldEventsUI"), click);
		assertTrue(host.run("Alice screen").contains("translation.key.world_event.hours_left[23]"));
	}

	@Test
	void standingOnTheFundCursesTheBlackMarkInHand() {
		start("Alice", "Bob");
		host.run("Alice hold reign_mod:blackmark");
		host.run("Bob hold reign_mod:blackmark");
		// Only Alice is moved on top of the fund block; Bob is not, and his mark must stay as it
		// was.
		host.run("Alice tp 0.5 65 0.5");
		host.run("tick");
		assertEquals(ReignModModItems.ACCURSED_BLACK_MARK.get(), host.player("Alice").m_21205_().m_41720_());
		assertEquals(ReignModModItems.BLACKMARK.get(), host.player("Bob").m_21205_().m_41720_(), "beside the fund nothing happens");
	}
}
