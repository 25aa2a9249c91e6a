// Stand-in for Minecraft: what a recipe slot or a repair accepts.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
	private static final Ingredient EMPTY = new Ingredient(List.of());
	private final List<ItemStack> items;

	private Ingredient(List<ItemStack> items) {
		this.items = items;
	}

	public static Ingredient m_151265_() { // empty
		return EMPTY;
	}

	@Override
	public boolean test(ItemStack s) {
		return items.stream().anyMatch(i -> i.m_41720_() == s.m_41720_());
	}
}
