/*
 * Handles right-clicks with a compass in the main hand that carries a "left" use counter in its
 * tag. A player with license_hunter and ADD_LVL of at least 3 spends one use, and
 * PlayerLocationUtil points the compass at the UUID stored in the tag. Any other player gets an
 * action-bar refusal instead. All tag changes are made on a copy of the held stack, and they only
 * take effect when that copy replaces the main-hand item. A compass with no uses left but a
 * non-empty "name" is swapped for a plain one.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.basics.PlayerLocationUtil;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerHuntingProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Ignores events whose hand differs from the hand the entity is currently using.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; passes null as the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String UUID = "";
		ItemStack item = ItemStack.f_41583_;
		// Only the main-hand item is checked; a non-living entity reads the empty stack, which
		// fails the item test.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42522_) {
			item = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41777_();
			// A missing "left" tag reads as 0, which sends the stack to the reset branch below.
			if (item.m_41784_().m_128459_("left") > 0) {
				// When the capability is absent, a new PlayerVariables is read instead.
				if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).license_hunter
						&& entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).ADD_LVL >= 3) {
					{
						CompoundTag tag = item.m_41784_();
						// Example: a "left" of 3 becomes 2 on the copy.
						tag.m_128347_("left", (item.m_41784_().m_128459_("left") - 1));
					}
					UUID = item.m_41784_().m_128461_("UUID");
					if (world instanceof ServerLevel _level) {
						{
							// Temporarily switch to the overworld while updating the compass
							final LevelAccessor _worldorig = world;
							// The overworld is fetched only so that its existence is checked
							// before the compass update; the original world is restored
							// afterwards.
							world = _level.m_7654_().m_129880_(Level.f_46428_);
							if (world != null) {
								PlayerLocationUtil.applyLocationOnCompass(item, UUID, entity);
							}
							world = _worldorig;
						}
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = item.m_41777_();
						// The written-back stack always has count 1.
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				} else if (entity instanceof Player && !entity.m_9236_().m_5776_()) {
					((Player) entity).m_5661_(Component.m_237113_(Component.m_237115_("translation.key.cant_player_hunting").getString()), (true));
				}
			} else {
				// With no uses left, a named compass is replaced by a fresh one without the tag;
				// an unnamed one stays as it is.
				if (!item.m_41784_().m_128461_("name").isEmpty()) {
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Items.f_42522_).m_41777_();
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
		}
	}
}
