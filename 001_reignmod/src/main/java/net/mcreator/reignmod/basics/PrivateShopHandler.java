/*
 * Tests two stacks for the same item and tag, ignoring count.
 */
package net.mcreator.reignmod.basics;

import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class PrivateShopHandler {
    public static boolean ItemStackWithNbtEqual(ItemStack lhs, ItemStack rhs)
    {
        // Objects.equals treats two null tags as equal.
        return Objects.equals(lhs.m_41720_(), rhs.m_41720_()) && Objects.equals(lhs.m_41783_(), rhs.m_41783_());
    }
}
