/*
 * Converts the coin stack in the holder's main hand into a value, empties the hand, plays a coin
 * sound, shows a translated message and adds the value to the coffers. Copper counts 1 per coin,
 * silver 16, gold 256 and platinum 4096, so each tier is worth 16 of the tier below.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class CoffersDonateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double Value = 0;
		// Only stacks in the reign:coins tag are accepted; anything else leaves the hand and the
		// coffers untouched.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("reign:coins")))) {
			// Example: 3 gold coins give 3 × 256 = 768, and 20 silver give 320. A tagged item that
			// is none of these four coins keeps Value at 0, yet the hand is still cleared and 0 is
			// added.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ReignModModItems.COPPER_COIN.get()) {
				Value = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_();
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ReignModModItems.SILVER_COIN.get()) {
				Value = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_() * 16;
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ReignModModItems.GOLD_COIN.get()) {
				Value = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_() * 256;
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ReignModModItems.PLATINUM_COIN.get()) {
				Value = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_() * 4096;
			}
			if (entity instanceof LivingEntity _entity) {
				// The whole stack is replaced by an empty copy with count 0. The inventory is then
				// marked as changed.
				ItemStack _setstack = ItemStack.f_41583_.m_41777_();
				_setstack.m_41764_(0);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237115_("translation.key.donate_to_coffers"), true);
			SoundGiveCoinProcedure.execute(world, x, y, z);
			AddToCoffersProcedure.execute(world, Value);
		}
	}
}
