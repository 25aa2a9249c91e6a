package net.mcreator.reignmod.kingdom;

import java.nio.file.Path;
import java.util.UUID;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.server.Main;

/** The kingdom's tests' inputs: lords, their houses on the Finial of Reign, the king and the court. */
public final class KingdomTests {
	public static Main host(Path dir, String... players) {
		Main host = Main.start(dir.resolve("world"));
		for (String player : players)
			host.run("join " + player);
		return host;
	}

	public static String uuid(Main host, String name) {
		return host.player(name).m_20149_();
	}

	/** Founds the house of a lord (set as input) on his Finial of Reign, the incubator at X 60 Z. */
	public static House house(Main host, String lord, int x, int z) {
		host.player(lord).getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.isLord = true);
		finial(host, lord, x, z);
		return HouseManager.getHouseByLordUUID(uuid(host, lord));
	}

	/** Incubator at X 60 Z, three shafts, and the lord places the Finial of Reign on top. */
	public static String finial(Main host, String lord, int x, int z) {
		host.run("/setblock " + x + " 60 " + z + " reign_mod:incubator");
		for (int y = 61; y <= 63; y++)
			host.run("/setblock " + x + " " + y + " " + z + " reign_mod:shaft");
		host.run(lord + " hold reign_mod:finial_of_reign");
		return host.run(lord + " place " + x + " 64 " + z);
	}

	public static void king(Main host, String name) {
		KingdomManager.setKingUUID(UUID.fromString(uuid(host, name)));
	}

	public static void court(Main host, KingdomData.CourtPosition position, String name) {
		KingdomData.getInstance().court.put(position, uuid(host, name));
	}
}
