/*
 * Holds one recipe: the input and output items plus a chance per enchantment level, and turns the
 * enchantments on a book into a success percentage. Builder collects the parts and hands them to
 * the record.
 */
package net.mcreator.reignmod.basics.transmutation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public record TransmutationRecipe(Item inputItem, Item outputItem, Map<Enchantment, Integer> supportedEnchantments) 
{
	public boolean matches(Item input) 
	{
		return input.equals(inputItem);
	}

	public int calculateSuccessChance(ItemStack enchantedBook) 
	{
		if (!enchantedBook.m_150930_(Items.f_42690_)) 
		{
			return 0;
		}
		Map<Enchantment, Integer> bookEnchantments = EnchantmentHelper.m_44831_(enchantedBook);
		int totalChance = 0;

		for (Map.Entry<Enchantment, Integer> entry : bookEnchantments.entrySet()) 
		{
			Enchantment enchantment = entry.getKey();
			int level = entry.getValue();

			if (supportedEnchantments.containsKey(enchantment)) 
			{
				int chancePerLevel = supportedEnchantments.get(enchantment);
				totalChance += chancePerLevel * level;
			}
		}
		// Only enchantments listed in the recipe count, each adding its chance times its level,
		// and the sum is held to 0..95; at 31 per level, level 2 gives 62, while level 4 gives
		// 124, cut to 95.
		return Math.max(0, Math.min(totalChance, 95));
	}

	// Builder рецепта
	public static class Builder 
	{
		private Item inputItem;
		private Item outputItem;
		/**
		 * build() passes this map itself, not a copy, so later addEnchantment calls also change
		 * recipes already built, and adding the same enchantment twice keeps the last chance.
		 */
		private final Map<Enchantment, Integer> enchantments = new HashMap<>();

		public Builder input(Item item) 
		{
			this.inputItem = item;
			return this;
		}

		public Builder output(Item item) 
		{
			this.outputItem = item;
			return this;
		}

		public Builder addEnchantment(Enchantment enchantment, int chancePerLevel) 
		{
			enchantments.put(enchantment, chancePerLevel);
			return this;
		}

		public TransmutationRecipe build() 
		{
			return new TransmutationRecipe(inputItem, outputItem, enchantments);
		}
	}
}
