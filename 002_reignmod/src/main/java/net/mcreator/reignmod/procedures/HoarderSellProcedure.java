/*
 * Runs a hoarder sale from the player's open menu, whose slots are reached through a Supplier that
 * yields a map of Slot objects. A sale happens only when slot 0 holds exactly 64 items that are
 * not slabs, not Items.f_42398_ and not coins. It removes those 64 items, and before era 7 it also
 * adds one copper coin to slot 1. It then raises the world's market copper counters, syncs them,
 * plays the coin sound and completes the "reign_mod:horder_use" advancement.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class HoarderSellProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// getAmount returns 0 when the entity is not a player with a slot-map menu, or when the
		// slot has no stack. A count of 0 never equals 64, so nothing happens.
		if ((new Object() {
			public int getAmount(int sltid) {
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _sups && _sups.get() instanceof Map _slotMap) {
					ItemStack _stk = ((Slot) _slotMap.get(sltid)).m_7993_();
					if (_stk != null)
						return _stk.m_41613_();
				}
				return 0;
			}
		}.getAmount(0)) == 64
				&& !(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.f_36096_ instanceof Supplier _sups1 && _sups1.get() instanceof Map _slotMap1
						? ((Slot) _slotMap1.get(0)).m_7993_()
						: ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("minecraft:slabs")))
				&& (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.f_36096_ instanceof Supplier _sups2 && _sups2.get() instanceof Map _slotMap2
						? ((Slot) _slotMap2.get(0)).m_7993_()
						: ItemStack.f_41583_).m_41720_() != Items.f_42398_
				&& !(entity instanceof Player _plrCldCheck3 && _plrCldCheck3.f_36096_ instanceof Supplier _sups3 && _sups3.get() instanceof Map _slotMap3
						? ((Slot) _slotMap3.get(0)).m_7993_()
						: ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("reign:coins")))) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(64);
				_player.f_36096_.m_38946_();
			}
			// From era 7 onward the player receives no coin, and the minted copper only goes to
			// the market counters.
			boolean mintsOnlyForMarket = ReignModModVariables.MapVariables.get(world).ERA >= 7;
			if (!mintsOnlyForMarket
					&& (entity instanceof Player _player1 && _player1.f_36096_ instanceof Supplier _current1 && _current1.get() instanceof Map _slots1)) {
				ItemStack _setstack = new ItemStack((ReignModModItems.COPPER_COIN.get())).m_41777_();
				// The new count is the current count in slot 1 plus one; for example, 5 coins
				// become 6. That stack then replaces whatever slot 1 held.
				_setstack.m_41764_((int) ((new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _sups && _sups.get() instanceof Map _slotMap) {
							ItemStack _stk = ((Slot) _slotMap.get(sltid)).m_7993_();
							if (_stk != null)
								return _stk.m_41613_();
						}
						return 0;
					}
				}.getAmount(1)) + 1));
				((Slot) _slots1.get(1)).m_5852_(_setstack);
				_player1.f_36096_.m_38946_();
			}
			{
				// Before era 7, market_copper_all rises by 4 and market_copper by 3. The extra 1
				// is the coin handed to the player. From era 7 both rise by 3.
				double _setval = ReignModModVariables.MapVariables.get(world).market_copper_all + (mintsOnlyForMarket ? 3 : 4);
				ReignModModVariables.MapVariables.get(world).market_copper_all = _setval;
				// Syncing after each change keeps every player's view of the map variables
				// current.
				ReignModModVariables.MapVariables.get(world).syncData(world);
			}
			{
				double _setval = ReignModModVariables.MapVariables.get(world).market_copper + 3;
				ReignModModVariables.MapVariables.get(world).market_copper = _setval;
				ReignModModVariables.MapVariables.get(world).syncData(world);
			}
			SoundGiveCoinProcedure.execute(world, x, y, z);
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("reign_mod:horder_use"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// Awards each remaining criterion, so the advancement completes on the first sale
				// and is skipped after that.
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
	}
}
