/*
 * Adds extra lines to the tooltips of the copper key and the four rental documents, using the text
 * their procedures return. Other items get nothing added.
 */
package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.procedures.DocumentsOwnersInfoProcedure;
import net.mcreator.reignmod.procedures.KeyAddInfoProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The key shows its owner (KeyAddInfoProcedure); the rental documents show their owners
 * (DocumentsOwnersInfoProcedure).
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class ItemTooltipHandler {
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		ItemStack itemstack = event.getItemStack();
		// Items are compared by identity with the registered instances, so only these exact items
		// match.
		Item item = itemstack.m_41720_();
		String hoverText = null;
		if (item == ReignModModItems.COPPER_KEY.get())
			hoverText = KeyAddInfoProcedure.execute(itemstack);
		else if (item == ReignModModItems.PRIVATE_RENTAL_1.get() || item == ReignModModItems.PRIVATE_RENTAL_2.get() || item == ReignModModItems.PRIVATE_RENTAL_3.get()
				|| item == ReignModModItems.STATE_RENTAL.get())
			hoverText = DocumentsOwnersInfoProcedure.execute(itemstack);
		// A null result adds no lines. Text such as "a\nb" adds two separate tooltip lines, "a"
		// and "b".
		if (hoverText != null)
			for (String line : hoverText.split("\n"))
				event.getToolTip().add(Component.m_237113_(line));
	}
}
