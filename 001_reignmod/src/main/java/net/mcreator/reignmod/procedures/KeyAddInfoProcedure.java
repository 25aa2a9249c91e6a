/*
 * Builds the owner line from the translated translation.key.keyinfo text, a space, and the stack
 * tag's "owner" string.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class KeyAddInfoProcedure {
	public static String execute(ItemStack itemstack) {
		return (Component.m_237115_("translation.key.keyinfo").getString() + " " + itemstack.m_41784_().m_128461_("owner"));
	}
}
