/*
 * Keeps a table of transmutation recipes keyed by input item and rolls the outcome of applying a
 * book to an item. A static initializer fills three built-in recipes when the class loads, and
 * registerRecipe can add more or replace one, since a put under an existing key overwrites it.
 * performTransmutation looks up the recipe by the stack's item, asks the recipe for a percentage
 * chance from the book, and draws against that chance with one shared Random.
 */
package net.mcreator.reignmod.basics.transmutation;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

public class TransmutationManager
{
	private static final Map<Item, TransmutationRecipe> RECIPES = new HashMap<>();
	private static final Random RANDOM = new Random();

	static 
	{
		initializeRecipes();
	}

	private static void initializeRecipes() 
	{
		RECIPES.put(Items.f_42436_, new TransmutationRecipe.Builder().input(Items.f_42436_).output(Items.f_42437_)
				.addEnchantment(Enchantments.f_44965_, 5).build());

		RECIPES.put(Items.f_42398_, 
				new TransmutationRecipe.Builder().input(Items.f_42398_).output(Items.f_42585_)
				.addEnchantment(Enchantments.f_44966_, 10).addEnchantment(Enchantments.f_44981_, 15)
				.addEnchantment(Enchantments.f_44990_, 30).build());

		RECIPES.put(ReignModModItems.BLACKMARK.get(), 
				new TransmutationRecipe.Builder().input(ReignModModItems.BLACKMARK.get())
				.output(ReignModModItems.ACCURSED_BLACK_MARK.get()).addEnchantment(Enchantments.f_44975_, 31)
				.addEnchantment(Enchantments.f_44963_, 31).addEnchantment(Enchantments.f_44978_, 13)
				.build());
	}

	public static void registerRecipe(Item inputItem, TransmutationRecipe recipe) 
	{
		RECIPES.put(inputItem, recipe);
	}

	public static TransmutationRecipe getRecipe(Item inputItem) 
	{
		return RECIPES.get(inputItem);
	}

	public static TransmutationResult performTransmutation(ItemStack inputItem, ItemStack enchantedBook) 
	{
		TransmutationRecipe recipe = RECIPES.get(inputItem.m_41720_());
		TransmutationResult result = new TransmutationResult(false, false, null, 0);

		if (recipe != null) 
		{
			// The map key and the recipe's own inputItem can differ when registerRecipe is given
			// both, so the match is checked apart from the lookup.
			if (!recipe.matches(inputItem.m_41720_())) 
			{
				return result;
			}
			if (!enchantedBook.m_150930_(Items.f_42690_)) 
			{
				return result;
			}
			int successChance = recipe.calculateSuccessChance(enchantedBook);
			// A book with no enchantment the recipe supports gives 0, and that result is reported
			// with correctRecipe false even though a recipe exists.
			if (successChance <= 0) 
			{
				return new TransmutationResult(false, false, null, successChance);
			}
			// nextInt(100) yields 0 to 99, so a chance of 40 succeeds on 40 of the 100 values; the
			// cap of 95 keeps any roll from being certain.
			boolean success = RANDOM.nextInt(100) < successChance;

			if (success) 
			{
				return new TransmutationResult(true, true, recipe.outputItem(), successChance);
			} 
			else 
			{
				return new TransmutationResult(true, false, null, successChance);
			}
		}
		// With no recipe for the item, the result carries chance 0 and no output.
		return new TransmutationResult(false, false, null, 0);
	}

	public static record TransmutationResult(boolean correctRecipe, boolean success, Item resultItem, int chance) {}
}
