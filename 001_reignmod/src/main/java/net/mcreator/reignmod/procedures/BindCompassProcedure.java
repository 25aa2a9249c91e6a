/*
 * Handles a player right-clicking an entity while holding a stack. The held stack must be
 * Items.f_42522_, with an empty "name" entry and a true "sourced" entry, and the target must carry
 * both MobEffects f_19599_ and f_19597_. If so, a copy is stamped with "left" 10 and the target's
 * m_20149_ value as "UUID" and its name as "name". Then m_41774_(1) runs on the held stack and the
 * stamped copy goes to the player. If "sourced" is false or the effects are missing, the player
 * gets a red translated chat message instead.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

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
		// Forge fires entity interaction per hand; only the hand matching the entity's m_7655_
		// value is processed.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getTarget(), event.getEntity());
	}

	/**
	 * Entry for callers with no event: it passes null, and the private body never reads the event.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		ItemStack item = ItemStack.f_41583_;
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42522_
				&& (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("name").isEmpty()) {
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("sourced")) {
				if (entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MobEffects.f_19599_) && entity instanceof LivingEntity _livEnt4
						&& _livEnt4.m_21023_(MobEffects.f_19597_)) {
					{
						ItemStack _ist = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						// The copy is taken before m_41774_(1) on the held stack, so the new
						// entries land only on the copy.
						item = _ist.m_41777_();
						item.m_41784_().m_128347_("left", 10);
						item.m_41784_().m_128359_("UUID", entity.m_20149_());
						item.m_41784_().m_128359_("name", entity.m_5446_().getString());
						{
							ItemStack _ist1 = (sourceentity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_);
							_ist1.m_41774_((int) 1);
						}
						if (sourceentity instanceof Player _player) {
							ItemStack _setstack = item.m_41777_();
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_()) {
						_player.m_5661_(Component.m_237113_("\u00A7c" + (Component.m_237115_((Component.m_237115_("translation.key.player_not_prisoner")).getString())).getString()), false);
					}
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_()) {
					_player.m_5661_(Component.m_237113_("\u00A7c" + (Component.m_237115_((Component.m_237115_("translation.key.compass_not_source")).getString())).getString()), false);
				}
			}
		}
	}
}
