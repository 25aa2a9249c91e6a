package net.mcreator.reignmod.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * The rotation (0 to 15) of the new kingdom's banner at x, z: it faces the nearest player, as a
 * banner he placed himself would.
 */
public class DirectionFlagProcedure {
	public static double execute(LevelAccessor world, double x, double z) {
		Player player = world.m_6907_().stream().min(Comparator.comparingDouble(p -> (p.m_20185_() - x) * (p.m_20185_() - x) + (p.m_20189_() - z) * (p.m_20189_() - z))).orElse(null);
		return player == null ? 0 : Math.floorMod((int) Math.floor((player.m_146908_() + 180) * 16 / 360 + 0.5), 16);
	}
}
