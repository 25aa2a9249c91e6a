// Stand-in for Minecraft: a fishing rod's hook. It lands in open water where it is cast (flight is
// not rebuilt) and fishes there as the game's hook does: a wait until a fish is lured, its approach,
// then the bite (a splash) that the rod can reel in.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class FishingHook extends Projectile {
	private final RandomSource random = RandomSource.m_216327_();
	private int f_37089_; // nibble
	private int f_37090_; // timeUntilLured
	private int f_37091_; // timeUntilHooked
	private final int lureSpeed;

	public FishingHook(Player player, Level level, int luck, int lureSpeed) {
		super(EntityType.f_20533_, level);
		this.lureSpeed = lureSpeed;
		m_5602_(player);
		m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
		player.f_36083_ = this;
	}

	@Override
	public void tick() {
		if (!level.f_46443_ && m_6084_())
			m_37145_(m_20183_());
	}

	private void m_37145_(BlockPos pos) { // catchingFish
		if (f_37089_ > 0) {
			if (--f_37089_ <= 0) {
				f_37090_ = 0;
				f_37091_ = 0;
			}
		} else if (f_37091_ > 0) {
			if (--f_37091_ <= 0) {
				level.m_5594_(null, pos, SoundEvent.m_262824_(new ResourceLocation("entity.fishing_bobber.splash")), SoundSource.NEUTRAL, 0.25f, 1);
				f_37089_ = Mth.m_216271_(random, 20, 40);
			}
		} else if (f_37090_ > 0) {
			if (--f_37090_ <= 0)
				f_37091_ = Mth.m_216271_(random, 20, 80);
		} else {
			f_37090_ = Mth.m_216271_(random, 100, 600);
			f_37090_ -= lureSpeed * 20 * 5;
		}
	}

	/** Reels the hook in: a biting fish is caught. Returns the rod damage. */
	public int m_37156_(ItemStack rod) { // retrieve
		Player player = (Player) m_19749_();
		int damage = 0;
		if (f_37089_ > 0) {
			player.m_150109_().m_36054_(new ItemStack(Items.f_42526_));
			damage = 1;
		}
		player.f_36083_ = null;
		m_146870_();
		return damage;
	}
}
