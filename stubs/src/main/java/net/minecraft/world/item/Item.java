// Stand-in for Minecraft: an item type. The content area grows it.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	private final int maxStackSize;
	private final int maxDamage;

	public Item(Properties p) {
		this.maxStackSize = p.maxStackSize;
		this.maxDamage = p.maxDamage;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public int m_41459_() { // getMaxStackSize
		return maxStackSize;
	}

	public int m_41462_() { // getMaxDamage
		return maxDamage;
	}

	public boolean m_41465_() { // canBeDepleted
		return maxDamage > 0;
	}

	public String m_5524_() { // getDescriptionId
		ResourceLocation k = ForgeRegistries.ITEMS.getKey(this);
		return k == null ? "item.unregistered" : "item." + k.m_135827_() + "." + k.m_135815_();
	}

	public Component m_41466_() { // getDescription
		return Component.m_237115_(m_5524_());
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem
		return stack;
	}

	public int m_8105_(ItemStack stack) { // getUseDuration
		return 0;
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;

		public Properties m_41487_(int n) { // stacksTo
			maxStackSize = n;
			return this;
		}

		public Properties m_41503_(int n) { // durability
			maxDamage = n;
			maxStackSize = 1;
			return this;
		}

		public Properties m_41499_(int n) { // defaultDurability
			return maxDamage == 0 ? m_41503_(n) : this;
		}
	}
}
