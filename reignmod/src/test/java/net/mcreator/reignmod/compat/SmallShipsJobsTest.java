/*
 * Tests the mod's locks on a Small Ships cog through console commands. Every test begins with
 * lockedCog, which starts the server, joins Alice and Bob, summons a cog at 5 64 5 and has Alice
 * lock it with a copper lock while sneaking. The cog is then read back from the overworld, and its
 * persistent keys reign_lock_type and reign_owner are inspected, or edited directly to set up a
 * case.
 */
package net.mcreator.reignmod.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.server.Main;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.vehicle.Boat;

/** Locks on Small Ships' ships, from the console. */
class SmallShipsJobsTest {
	@TempDir
	Path dir;
	Main host;

	@AfterEach
	void stop() {
		if (host != null)
			host.stop();
	}

	/** Alice and Bob, and a cog that Alice has locked with a copper lock. */
	Boat lockedCog() {
		host = Main.start(dir.resolve("world"));
		host.run("join Alice");
		host.run("join Bob");
		host.run("/summon smallships:cog 5 64 5");
		host.run("Alice hold reign_mod:copper_lock");
		host.run("Alice sneak on");
		String out = host.run("Alice interact smallships:cog");
		assertTrue(out.contains("Alice [actionbar]: translation.key.locked Alice") && out.contains("[sound] minecraft:block.chain.place"), out);
		host.run("Alice sneak off");
		// The cog is taken as the first Boat entity in the overworld, so it must be the only Boat
		// present at this point.
		return (Boat) host.overworld().allEntities().stream().filter(e -> e instanceof Boat).findFirst().orElseThrow();
	}

	@Test
	void ironAndGoldLocksNeedAHouseAndNoLockGoesOnALockedShip() {
		Boat cog = lockedCog();
		assertEquals("personal", cog.getPersistentData().m_128461_("reign_lock_type"));
		assertTrue(host.player("Alice").m_21205_().m_41619_(), "the lock is used up");
		host.run("Bob sneak on");
		host.run("Bob hold reign_mod:gold_lock");
		assertTrue(host.run("Bob interact smallships:cog").contains("Bob [actionbar]: translation.key.already_locked | Alice"));
		// Removing reign_owner leaves the cog unowned, so the gold and iron lock refusals that
		// follow come from Bob having no house, not from Alice's lock.
		cog.getPersistentData().m_128473_("reign_owner");
		assertTrue(host.run("Bob interact smallships:cog").contains("Bob [actionbar]: translation.key.cant_use_lock_freeman"));
		host.run("Bob hold reign_mod:iron_lock");
		assertTrue(host.run("Bob interact smallships:cog").contains("Bob [actionbar]: translation.key.cant_use_lock_freeman"));
	}

	@Test
	void aStrangerCannotBoardALockedShipNorSteerItWhenItsDriverLeaves() {
		Boat cog = lockedCog();
		assertTrue(host.run("Bob interact smallships:cog").contains("Bob [actionbar]: translation.key.locked Alice"));
		assertNull(host.player("Bob").m_20202_());
		host.run("Alice interact smallships:cog");
		// Alice boards first and takes the driver's seat, so Bob can board as a passenger.
		host.run("Bob interact smallships:cog");
		assertSame(cog, host.player("Bob").m_20202_(), "a passenger may board");
		host.run("leave Alice");
		// Once Alice leaves, the next tick finds Bob alone on a ship he does not own; he gets the
		// lock message and is dismounted.
		assertTrue(host.run("tick").contains("Bob [actionbar]: translation.key.locked Alice"));
		assertNull(host.player("Bob").m_20202_(), "Bob may not steer");
	}

	@Test
	void aPicklockOpensThePersonalLockAtItsChanceAndWearsOnAFailure() {
		Boat cog = lockedCog();
		host.run("Bob hold reign_mod:picklock");
		host.run("Bob sneak on");
		RandomSource.seedAll(0); // a roll above 8 in 100
		host.run("Bob interact smallships:cog");
		// The failed pick leaves the owner key in place and damages the picklock.
		assertTrue(cog.getPersistentData().m_128441_("reign_owner"));
		assertTrue(host.player("Bob").m_21205_().m_41773_() > 0);
		RandomSource.seedAll(15); // a roll of 3
		host.run("Bob interact smallships:cog");
		// Under the 8-in-100 chance, a roll of 3 succeeds and the reign_owner key is removed.
		assertFalse(cog.getPersistentData().m_128441_("reign_owner"));
	}

	@Test
	void theOwnersCopperKeyTakesTheLockOff() {
		Boat cog = lockedCog();
		host.run("Alice hold reign_mod:copper_key");
		host.run("Alice sneak on");
		assertTrue(host.run("Alice interact smallships:cog").contains("Alice [actionbar]: reign.lock_removed"));
		assertFalse(cog.getPersistentData().m_128441_("reign_owner"));
		host.run("Alice tp 5 64 5");
		// The removed lock drops as an item at the cog, so Alice is moved onto it and picks it up;
		// exactly one copper lock comes back.
		host.run("Alice pickup");
		assertEquals(1, host.player("Alice").m_150109_().m_18947_(ReignModModItems.COPPER_LOCK.get()));
	}

	@Test
	void aLockedShipInAClaimTakesNoDamageButACannonsDoes() {
		Boat cog = lockedCog();
		ChunkClaimManager.createClaim(host.player("Alice"), ClaimType.CAPITAL, 5, 64, 5);
		// The cog is locked inside Alice's capital claim, so Bob's attack is answered with the
		// lock message.
		assertTrue(host.run("Bob attack smallships:cog").contains("Bob [actionbar]: translation.key.locked Alice"));
		host.run("/summon minecraft:arrow 5 64 5");
		host.run("tick");
		assertEquals(0, cog.m_38384_());
		host.run("/summon smallships:cannon_ball 5 64 5");
		host.run("tick");
		// The arrow leaves the checked value at 0 while the cannon ball brings it to 50, so the
		// claim's protection does not cover cannon fire.
		assertEquals(50, cog.m_38384_());
	}
}
