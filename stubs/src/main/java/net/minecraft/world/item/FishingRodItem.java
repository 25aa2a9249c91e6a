// Stand-in for Minecraft: the fishing rod. Use casts its hook, or reels it in when it is out.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {
	public FishingRodItem(Properties p) {
		super(p);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
		ItemStack stack = player.m_21120_(hand);
		String sound = player.f_36083_ != null ? "entity.fishing_bobber.retrieve" : "entity.fishing_bobber.throw";
		if (!level.f_46443_) {
			// Wear goes straight into the damage, so unlike Minecraft the rod never breaks and
			// wears in creative too.
			if (player.f_36083_ != null)
				stack.m_41721_(stack.m_41773_() + player.f_36083_.m_37156_(stack));
			else
				level.m_7967_(new FishingHook(player, level, 0, 0));
		}
		level.m_5594_(null, player.m_20183_(), SoundEvent.m_262824_(new ResourceLocation(sound)), SoundSource.NEUTRAL, 0.5f, 1);
		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}
}
