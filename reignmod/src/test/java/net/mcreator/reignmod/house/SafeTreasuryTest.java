/*
 * Drives a world run from the console through the safe's screen. HouseJobsTest's helpers make
 * Alice a lord with a domain and Bob her knight, and Bob places and opens a safe. He then binds
 * the safe to the domain treasury with coins and opens it again. The test checks the expense
 * buttons on the screen and the level that a click stores on Bob's domain.
 */
package net.mcreator.reignmod.house;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.Main;

/** The safe's screen, where a domain's knight sets the treasury's expenses. */
class SafeTreasuryTest {
	@TempDir
	Path dir;

	@Test
	void aDomainsKnightSetsTheTreasurysExpensesAtItsSafe() {
		Main host = HouseJobsTest.host(dir, "Alice", "Bob");
		HouseJobsTest.lord(host, "Alice");
		HouseJobsTest.reign(host, "Alice", 8, 8);
		HouseJobsTest.knight(host, "Alice", "Bob");
		host.run("Bob hold reign_mod:safe");
		host.run("Bob place 0 64 0");
		host.run("Bob hold minecraft:stick");
		host.run("Bob use 0 64 0");
		String screen = host.run("Bob screen");
		assertTrue(screen.contains("Bob [screen]: SafeUI") && screen.contains("gui.reign_mod.safe_ui.label_safe_label") && !screen.contains("ExpensesButton"), "a plain safe: " + screen);
		host.run("Bob close");
		// Using the safe with copper coins in hand is what binds it to the treasury; the stick
		// afterwards only opens the screen again.
		host.run("Bob hold reign_mod:copper_coin 5");
		assertTrue(host.run("Bob use 0 64 0").contains("translation.key.domain_treasury.bound"));
		host.run("Bob hold minecraft:stick");
		host.run("Bob use 0 64 0");
		screen = host.run("Bob screen");
		// The button for the domain's current level is shown inactive, so medium is the starting
		// level, and after the click low becomes the inactive one.
		assertTrue(screen.contains("gui.reign_mod.safe_ui.label_domain_treasury") && screen.contains("lowExpensesButton") && screen.contains("mediumExpensesButton \"gui.reign_mod.safe_ui.expenses.medium\" (inactive)"), screen);
		host.run("Bob click lowExpensesButton");
		assertEquals(Domain.ExpenseLevel.LOW, HouseManager.getDomainByKnightUUID(HouseJobsTest.uuid(host, "Bob")).getExpenseLevel());
		assertTrue(host.run("Bob screen").contains("lowExpensesButton \"gui.reign_mod.safe_ui.expenses.low\" (inactive)"));
		host.stop();
	}
}
