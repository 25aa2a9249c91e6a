package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * –ö–æ–º–∞–Ω–¥–∞ –¥–ª—è –∑–∞–ø—É—Å–∫–∞ –∏–≤–µ–Ω—Ç–∞ –æ—Ç—Ä–µ—á–µ–Ω–∏—è.
 * –ü—Ä–æ—Å—Ç–æ –≤—ã–∑—ã–≤–∞–µ—Ç WorldEventManager.startRenunciationEvent()
 */
public class RenunciationStartCommandProcedure {

	/**
	 * Does nothing on a non-server world, or when the server lacks the Level.f_46428_ level. That
	 * level is only checked for presence and is not passed to the event.
	 */
	public static void execute(LevelAccessor world) {
		// üî∏ –ë–µ–∑–æ–ø–∞—Å–Ω–æ –ø–æ–ª—É—á–∞–µ–º —Å–µ—Ä–≤–µ—Ä–Ω–æ–µ –∏–∑–º–µ—Ä–µ–Ω–∏–µ OVERWORLD
		if (world instanceof ServerLevel serverLevel) {
			LevelAccessor levelAccessor = serverLevel.m_7654_().m_129880_(Level.f_46428_);
			if (levelAccessor != null) {
				// üî∏ –ó–∞–ø—É—Å–∫–∞–µ–º –≥–ª–æ–±–∞–ª—å–Ω—ã–π –∏–≤–µ–Ω—Ç –æ—Ç—Ä–µ—á–µ–Ω–∏—è
				WorldEventManager.startRenunciationEvent();
			}
		}
	}
}
