/*
 * Plays the experience-orb pickup sound at the given position as the coin cue, on the server only.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The clink of coins changing hands.
 */
public class SoundGiveCoinProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// A null player sends the sound to every nearby player, including the one who caused it.
		// Volume and pitch are both 1.
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.NEUTRAL, 1, 1);
	}
}
