/*
 * Builds a gray italic line by putting the two formatting codes before the string stored under
 * "owners" in the stack's m_41784_ tag.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.ItemStack;

public class DocumentsOwnersInfoProcedure {

    public static String execute(ItemStack itemstack) {
        return ChatFormatting.GRAY.toString() + ChatFormatting.ITALIC.toString() + itemstack.m_41784_().m_128461_("owners");
    }
}
