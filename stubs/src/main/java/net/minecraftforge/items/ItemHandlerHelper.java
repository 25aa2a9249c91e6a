// Stand-in for Forge: item handler helpers.
package net.minecraftforge.items;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	/** Puts the stack in the player's inventory and drops what does not fit at their feet. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.m_41619_() || player.m_9236_().m_5776_())
			return;
		int before = stack.m_41613_();
		player.m_150109_().m_36054_(stack);
		if (stack.m_41613_() < before)
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2f, 1);
		if (!stack.m_41619_())
			player.m_36176_(stack, false);
	}
}
