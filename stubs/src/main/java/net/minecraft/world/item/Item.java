// Stand-in for Minecraft: an item type.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	private final int maxStackSize;
	private final int maxDamage;
	private final Rarity rarity;
	private final FoodProperties foodProperties;
	private final boolean fireResistant;

	public Item(Properties p) {
		this.maxStackSize = p.maxStackSize;
		this.maxDamage = p.maxDamage;
		this.rarity = p.rarity;
		this.foodProperties = p.foodProperties;
		this.fireResistant = p.fireResistant;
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

	public String m_5671_(ItemStack stack) { // getDescriptionId
		return m_5524_();
	}

	public Component m_41466_() { // getDescription
		return Component.m_237115_(m_5524_());
	}

	public ItemStack m_7968_() { // getDefaultInstance
		return new ItemStack(this);
	}

	public boolean m_41472_() { // isEdible
		return foodProperties != null;
	}

	public FoodProperties m_41473_() { // getFoodProperties
		return foodProperties;
	}

	public Rarity m_41460_(ItemStack stack) { // getRarity
		if (!stack.m_41793_())
			return rarity;
		return rarity == Rarity.COMMON || rarity == Rarity.UNCOMMON ? Rarity.RARE : rarity == Rarity.RARE ? Rarity.EPIC : rarity;
	}

	public boolean m_5812_(ItemStack stack) { // isFoil
		return stack.m_41793_();
	}

	public InteractionResult m_6225_(UseOnContext ctx) { // useOn
		return InteractionResult.PASS;
	}

	public float m_8102_(ItemStack stack, BlockState state) { // getDestroySpeed
		return 1;
	}

	public boolean m_8096_(BlockState state) { // isCorrectToolForDrops
		return false;
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
		ItemStack stack = player.m_21120_(hand);
		if (!m_41472_())
			return InteractionResultHolder.m_19098_(stack);
		if (!player.m_36391_(foodProperties.m_38747_()))
			return InteractionResultHolder.m_19100_(stack);
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(stack);
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem
		return m_41472_() ? entity.m_5584_(level, stack) : stack;
	}

	public UseAnim m_6164_(ItemStack stack) { // getUseAnimation
		return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
	}

	public int m_8105_(ItemStack stack) { // getUseDuration
		return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0;
	}

	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { // appendHoverText
	}

	public void m_7836_(ItemStack stack, Level level, Player player) { // onCraftedBy
	}

	@Override
	public String toString() {
		// Gives the full id with its namespace, or "null" when unregistered; Minecraft's gives
		// only the path.
		return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;
		Rarity rarity = Rarity.COMMON;
		FoodProperties foodProperties;
		boolean fireResistant;

		public Properties m_41487_(int n) { // stacksTo
			// Minecraft's stacksTo throws when durability is already set; this stub accepts it.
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

		public Properties m_41497_(Rarity r) { // rarity
			rarity = r;
			return this;
		}

		public Properties m_41489_(FoodProperties f) { // food
			foodProperties = f;
			return this;
		}

		public Properties m_41486_() { // fireResistant
			fireResistant = true;
			return this;
		}
	}
}
