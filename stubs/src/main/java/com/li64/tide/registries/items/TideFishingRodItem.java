// Stand-in for Tide: its fishing rods. Use casts a Tide hook (as fast as the rod's Lure makes it),
// or reels it in when it is out.
package com.li64.tide.registries.items;

import com.li64.tide.registries.entities.misc.fishing.TideFishingHook;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TideFishingRodItem extends FishingRodItem {
	public TideFishingRodItem(Properties p) {
		super(p);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
		ItemStack stack = player.m_21120_(hand);
		TideFishingHook hook = TideFishingHook.of(player);
		if (!level.f_46443_) {
			if (hook != null)
				hook.retrieve();
			else
				level.m_7967_(new TideFishingHook(player, level, net.minecraft.world.item.enchantment.EnchantmentHelper.m_44916_(stack)));
		}
		level.m_5594_(null, player.m_20183_(), SoundEvent.m_262824_(new ResourceLocation(hook != null ? "entity.fishing_bobber.retrieve" : "entity.fishing_bobber.throw")), SoundSource.NEUTRAL, 0.5f, 1);
		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}
}
