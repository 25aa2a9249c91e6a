/*
 * Binds a sourced item to a prisoner when a player right-clicks an entity with that item in the
 * main hand and no name stored on it. If the target has both required effects, a copy tagged with
 * the target's UUID, display name and a "left" value of 10 replaces one item from the held stack.
 * Otherwise the holder gets a red chat message saying either that the target is not a prisoner or
 * that the item is not sourced.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class BindCompassProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getTarget(), event.getEntity());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Stays the empty stack unless the binding succeeds, in which case it holds the tagged
		// copy.
		ItemStack Item = ItemStack.f_41583_;
		// The main-hand item must be one specific vanilla item with an empty "name" tag; an item
		// that is already bound has a name and is ignored without a message.
		if ((sourceentity instanceof LivingEntity sourceLiving ? sourceLiving.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42522_
				&& (sourceentity instanceof LivingEntity sourceLiving ? sourceLiving.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("name").isEmpty()) {
			// The "sourced" flag must be set; without it the holder only gets a warning.
			if ((sourceentity instanceof LivingEntity sourceLiving ? sourceLiving.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("sourced")) {
				if (entity instanceof LivingEntity _entGetArmor0 && _entGetArmor0.m_21023_(MobEffects.f_19599_)
						&& entity instanceof LivingEntity _entGetArmor1 && _entGetArmor1.m_21023_(MobEffects.f_19597_)) {
					// The tags go on a copy rather than on the held stack, so shrinking the
					// original by one leaves the rest of that stack unbound.
					Item = (sourceentity instanceof LivingEntity sourceLiving ? sourceLiving.m_21205_() : ItemStack.f_41583_).m_41777_();
					Item.m_41784_().m_128347_("left", 10);
					Item.m_41784_().m_128359_("UUID", (entity.m_20149_()));
					Item.m_41784_().m_128359_("name", entity.m_5446_().getString());
					(sourceentity instanceof LivingEntity sourceLiving ? sourceLiving.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					if (sourceentity instanceof Player player) {
						// The count is set to 1: from a held stack of 3, two stay in hand and one
						// bound item is given, and the helper drops it if the inventory is full.
						ItemStack copy = Item.m_41777_();
						copy.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(player, copy);
					}
				} else {
					if (sourceentity instanceof Player player && !player.m_9236_().m_5776_()) {
						player.m_5661_(Component.m_237115_("translation.key.player_not_prisoner").m_130940_(ChatFormatting.RED), false);
					}
				}
			} else {
				if (sourceentity instanceof Player player) {
					if (!player.m_9236_().m_5776_()) {
						player.m_5661_(Component.m_237115_("translation.key.compass_not_source").m_130940_(ChatFormatting.RED), false);
					}
				}
			}
		}
	}
}
