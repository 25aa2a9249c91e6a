/*
 * Starts a server in a temporary folder and checks locks kept in a block entity's ForgeData. The
 * cases are a private trapdoor that opens only for its owner, removal with a copper key while
 * sneaking, a stranger's key at a double chest, a house lock at a barrel, and lock removal from a
 * door's upper half. locked writes Alice's ownership at x, 64, 0, so start must have joined Alice
 * first. open reads the block's TrapDoorBlock.f_57514_ property in that same row.
 */
package net.mcreator.reignmod.basics.lock;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.networking.ClientPlayerData;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.world.level.block.TrapDoorBlock;

/** Locks on private trapdoors, doors, chests and barrels, from the console. */
class LockJobsTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	void start(String... names) {
		host = Main.start(dir.resolve("world"));
		for (String n : names)
			host.run("join " + n);
	}

	/** A block locked by Alice, as /setblock writes its block entity's data. */
	void locked(int x, String block, String type) {
		// owner holds the string from Alice's m_20149_ and owner_name her name; lock_type is
		// personal or house in these tests.
		host.run("/setblock " + x + " 64 0 " + block + "{ForgeData:{owner:\"" + host.player("Alice").m_20149_() + "\",owner_name:\"Alice\",lock_type:\"" + type + "\"}}");
	}

	boolean open(int x) {
		return host.overworld().m_8055_(new BlockPos(x, 64, 0)).m_61143_(TrapDoorBlock.f_57514_);
	}

	@Test
	void aPrivateTrapdoorOpensForItsOwnerOnlyAfterHerClientAsksTheServer() {
		start("Alice", "Bob");
		locked(0, "reign_mod:private_trapdoor", "personal");
		assertFalse(host.run("Alice use 0 64 0").contains("locked"));
		assertTrue(open(0));
		// Checked on the client side: both the door Alice's client last asked about and the
		// server's answer were recorded.
		assertTrue(ClientPlayerData.isLastKnownDoor(new BlockPos(0, 64, 0)), "the client asked");
		assertTrue(ClientPlayerData.isLastKnownDoorAvailable(), "the server answered");
		String out = host.run("Bob use 0 64 0");
		assertTrue(out.contains("Bob [actionbar]: translation.key.locked Alice"), out);
		assertTrue(out.contains("[sound] minecraft:block.iron_trapdoor.close at 0 64 0"), out);
		// Bob's use plays the closing sound at the trapdoor but leaves it open.
		assertTrue(open(0), "Bob cannot close it either");
	}

	@Test
	void theOwnerSneakingWithACopperKeyTakesTheLockOff() {
		start("Alice", "Bob");
		locked(0, "reign_mod:private_trapdoor", "personal");
		host.run("Alice hold reign_mod:copper_key 2");
		host.run("Alice sneak on");
		assertTrue(host.run("Alice use 0 64 0").contains("Alice [actionbar]: reign.lock_removed"));
		// Two keys, one used up by taking the lock off.
		assertEquals(1, host.player("Alice").m_21205_().m_41613_());
		host.run("Alice pickup");
		assertEquals(1, host.player("Alice").m_150109_().m_18947_(ReignModModItems.COPPER_LOCK.get()));
		assertFalse(open(0), "the key's click does not open it");
		host.run("Bob use 0 64 0");
		assertTrue(open(0), "unlocked, it opens for anyone");
	}

	@Test
	void aStrangersKeyIsRefusedAtALockedChest() {
		start("Alice", "Bob");
		locked(0, "minecraft:chest[type=left,facing=north]", "personal");
		host.run("/setblock 1 64 0 minecraft:chest[type=right,facing=north]");
		host.run("Bob hold reign_mod:copper_key");
		host.run("Bob sneak on");
		String out = host.run("Bob use 1 64 0");
		// Bob uses the unlocked right half at x 1, yet the message and sound come from the locked
		// left half at x 0, so one locked half guards the whole chest; his key is not used.
		assertTrue(out.contains("Bob [actionbar]: translation.key.locked Alice") && out.contains("[sound] minecraft:block.chest.locked at 0 64 0"), out);
		assertEquals(1, host.player("Bob").m_21205_().m_41613_());
	}

	@Test
	void aHouseLockOnABarrelKeepsOutAPlayerWhoseLordIsNotItsOwner() {
		start("Alice");
		locked(0, "minecraft:barrel", "house");
		host.run("Alice hold reign_mod:copper_key");
		host.run("Alice sneak on");
		// Alice owns the lock, yet a house lock refuses her because she leads no house.
		assertTrue(host.run("Alice use 0 64 0").contains("Alice [actionbar]: translation.key.locked Alice"), "Alice is no lord of a house");
	}

	@Test
	void aBarrelsChestWindowShowsItsSlotsOnTheClientAndEscClosesIt() {
		start("Alice");
		host.run("/setblock 0 64 0 minecraft:barrel");
		host.run("Alice hold minecraft:iron_ingot 5");
		host.run("Alice use 0 64 0");
		host.run("Alice put 0");
		String screen = host.run("Alice screen");
		assertTrue(screen.contains("Alice [screen]: container.barrel\nAlice [screen]:   slot 0: 5 minecraft:iron_ingot"), screen);
		host.run("Alice close");
		assertTrue(host.run("Alice screen").contains("Alice [screen]: Inventory"));
		assertSame(host.player("Alice").f_36095_, host.player("Alice").f_36096_, "the server closed its menu too");
	}

	@Test
	void aDoorsLockIsTakenOffBothHalvesFromTheUpperOne() {
		start("Alice");
		locked(0, "reign_mod:privatedoor[half=lower]", "personal");
		host.run("/setblock 0 65 0 reign_mod:privatedoor[half=upper]");
		host.run("Alice hold reign_mod:copper_key");
		host.run("Alice sneak on");
		assertTrue(host.run("Alice use 0 65 0").contains("reign.lock_removed"));
		// Only the lower half carries the lock data, and using the upper half still empties the
		// lower half's owner field.
		assertTrue(host.overworld().m_7702_(new BlockPos(0, 64, 0)).getPersistentData().m_128461_("owner").isEmpty());
	}
}
