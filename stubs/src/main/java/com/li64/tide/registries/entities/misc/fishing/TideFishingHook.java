// Stand-in for Tide: its fishing hook, which fishes as the game's hook does (see FishingHook): a wait
// until a fish is lured, its approach, then the bite (a splash) that the rod reels in.
package com.li64.tide.registries.entities.misc.fishing;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class TideFishingHook extends Projectile {
	private final RandomSource random = RandomSource.m_216327_();
	private int nibble;
	private int timeUntilLured;
	private int timeUntilHooked;
	private final int lureSpeed;

	@SuppressWarnings("unchecked")
	public TideFishingHook(Player player, Level level, int lureSpeed) {
		super((EntityType<TideFishingHook>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tide:fishing_bobber")), level);
		this.lureSpeed = lureSpeed;
		m_5602_(player);
		m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
	}

	/** The player's hook that is out, if any. */
	public static TideFishingHook of(Player player) {
		return player.m_9236_().allEntities().stream().filter(e -> e instanceof TideFishingHook h && h.m_19749_() == player && h.m_6084_()).map(e -> (TideFishingHook) e).findFirst().orElse(null);
	}

	@Override
	public void tick() {
		if (!level.f_46443_ && m_6084_())
			catchingFish(m_20183_());
	}

	/** One tick of fishing; the waits count down by the tick's step (rain and cover are not rebuilt). */
	private void catchingFish(BlockPos pos) {
		int step = 1;
		if (nibble > 0) {
			if (--nibble <= 0) {
				timeUntilLured = 0;
				timeUntilHooked = 0;
			}
		} else if (timeUntilHooked > 0) {
			timeUntilHooked -= step;
			if (timeUntilHooked <= 0) {
				level.m_5594_(null, pos, SoundEvent.m_262824_(new ResourceLocation("entity.fishing_bobber.splash")), SoundSource.NEUTRAL, 0.25f, 1);
				nibble = Mth.m_216271_(random, 20, 40);
			}
		} else if (timeUntilLured > 0) {
			timeUntilLured -= step;
			if (timeUntilLured <= 0)
				timeUntilHooked = Mth.m_216271_(random, 20, 80);
		} else {
			int delay = Mth.m_216271_(random, 100, 600) - lureSpeed * 20 * 5; // the fresh wait until a fish is lured
			timeUntilLured = delay;
		}
	}

	/** Reels the hook in: a biting fish is caught. */
	public void retrieve() {
		if (nibble > 0)
			((Player) m_19749_()).m_150109_().m_36054_(new ItemStack(Items.f_42526_));
		m_146870_();
	}
}
