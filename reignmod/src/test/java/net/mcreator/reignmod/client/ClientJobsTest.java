/*
 * Covers three client-side features through a server started fresh before each test with one
 * player joined: the textbook screen, the clerk's pen outlining nearby rental blocks, and /export
 * flag writing a banner as a PNG image.
 */
package net.mcreator.reignmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.Main;

/** The client's own jobs: the textbook, the clerk's pen highlight and /export flag. */
class ClientJobsTest {
	@TempDir
	Path dir;
	Main host;

	@BeforeEach
	void start() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
	}

	@AfterEach
	void stop() {
		host.stop();
	}

	@Test
	void textbookOpensListsItsChaptersShowsAnArticleAndGoesBack() {
		// The command must be recognised and open the textbook screen with its chapter list.
		assertFalse(host.run("Alice /textbook").contains("Unknown"), "a client command");
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("Alice [screen]:   Textbook\nAlice [screen]:   v Basics\nAlice [screen]:   Reign\n"), screen);
		// With no textbook file in the assets the article area shows the load error; the back
		// button returns to the inventory.
		assertTrue(screen.contains("Alice [screen]:   Could not load the textbook file. Check assets/reign_mod/textbook."), screen);
		host.run("Alice click gui.reign_mod.textbook.back");
		assertTrue(host.run("Alice screen").contains("Alice [screen]: Inventory"));
	}

	@Test
	void clerksPenListsTheRentalBlocksNearby() {
		host.run("/setblock 3 60 3 reign_mod:rental_block");
		host.run("/setblock 20 60 -30 reign_mod:rental_block");
		// The block at x 300 lies beyond eight chunks, 128 blocks, and must not be outlined.
		host.run("/setblock 300 60 3 reign_mod:rental_block");
		host.run("Alice hold reign_mod:clerk_pen");
		host.run("tick");
		String screen = host.run("Alice screen");
		// Each outline is the block's unit box grown by 0.01 per side: the block at 3, 60, 3 spans
		// 3 to 4 and is drawn from 2.99 to 4.01.
		assertTrue(screen.contains("line box 2.99 59.99 2.99 to 4.01 61.01 4.01") && screen.contains("line box 19.99 59.99 -30.01 to 21.01 61.01 -28.99"), screen);
		assertFalse(screen.contains("299.99"), "beyond eight chunks");
		// Tossing the pen and ticking clears the list; holding it again only in the offhand brings
		// no outlines back.
		host.run("Alice toss");
		host.run("tick");
		host.run("Alice hold reign_mod:clerk_pen offhand");
		assertFalse(host.run("Alice screen").contains("line box"), "letting go cleared the list");
	}

	@Test
	void exportFlagWritesTheHeldBannerToPng() throws Exception {
		// Without a banner in hand the command only answers with a message; with one it saves
		// under reign_exports/flags in the folder holding the world, with a name starting flag_.
		assertTrue(host.run("Alice /export flag").contains("Alice: Возьмите баннер в руку, чтобы экспортировать его в PNG."));
		host.run("Alice hold white_banner");
		String out = host.run("Alice /export flag");
		assertTrue(out.startsWith("Alice: Флаг сохранён: " + dir.toAbsolutePath().resolve("reign_exports/flags/flag_")), out);
		// The path is cut from the reply from the slash after ": " to its end.
		Path file = Paths.get(out.substring(out.indexOf(": /") + 2).strip());
		BufferedImage image = ImageIO.read(Files.newInputStream(file));
		assertEquals(160, image.getWidth());
		assertEquals(320, image.getHeight());
	}
}
