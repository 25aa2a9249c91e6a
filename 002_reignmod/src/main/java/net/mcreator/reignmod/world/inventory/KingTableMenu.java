/*
 * Builds the king's table menu over an 11-slot container of its own, with rules per slot on what
 * may be placed and taken and what taking a stack triggers. A static player-tick listener runs
 * KingTableTickProcedure at the end of each tick for any player who has this menu open on the
 * server side, passing it the shared guistate. On closing, only slots 0 and 1 are handed back to
 * the player. get exposes the slots by index.
 */
package net.mcreator.reignmod.world.inventory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMenus;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.procedures.KingTableCanCraftProcedure;
import net.mcreator.reignmod.procedures.KingTableTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The king's table: a pen in slot 0 and paper in slot 1 write the documents that KingTableOpenProcedure
 * lays in slots 2-9, one sheet for each taken (KingTableCanCraftProcedure is false while both lie
 * there); slot 10 holds the royal seal, given once a day. While it is open its job checkbox sets
 * job_block (KingTableTickProcedure). On closing the pen and paper go back; the documents stay.
 */
@Mod.EventBusSubscriber
public class KingTableMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Static: every open king table, for every player, reads and writes this one map, which
	 * onPlayerTick passes on.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * A fresh container for each menu, not one read from the block at x, y, z.
	 */
	private final Container internal = new SimpleContainer(11);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public KingTableMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.KING_TABLE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// All 11 slots sit in one row at y 35, x = 8 + i * 18; slot 10, for example, sits at x
		// 188.
		for (int i = 0; i < 11; i++) {
			// An effectively final copy of i, needed because the anonymous Slot captures it.
			int slot = i;
			this.customSlots.put(i, this.m_38897_(new Slot(internal, i, 8 + i * 18, 35) {
				@Override
				public boolean m_5857_(ItemStack stack) {
					// Slot 0 accepts only PEN_WITH_INK and slot 1 only Items.f_42516_; for slots 2
					// to 10 both tests fail, so nothing can be placed there.
					return slot == 0 ? stack.m_41720_() == ReignModModItems.PEN_WITH_INK.get() : slot == 1 && stack.m_41720_() == Items.f_42516_;
				}

				@Override
				public boolean m_8010_(Player player) {
					// Slots 0, 1 and 10 can always be taken from; slots 2 to 9 only while
					// KingTableCanCraftProcedure returns false for the player.
					return slot < 2 || slot == 10 || !KingTableCanCraftProcedure.execute(player);
				}

				@Override
				public void m_142406_(Player player, ItemStack stack) {
					// The superclass call runs first; the extra bookkeeping only follows a
					// completed take.
					super.m_142406_(player, stack);
					// Taking from slot 10 stores the system calendar's week of year and day of
					// week in the map variables and syncs them.
					if (slot == 10) {
						ReignModModVariables.MapVariables.get(world).last_grace_week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
						ReignModModVariables.MapVariables.get(world).last_grace_day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
						ReignModModVariables.MapVariables.get(world).syncData(world);
					} else if (slot > 1) {
						// Taking from any of slots 2 to 9 removes one item from slot 1.
						customSlots.get(1).m_6201_(1);
					}
				}
			}));
		}
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs only in the END phase, only when the player's open menu is a KingTableMenu, and
		// only when the level's m_5776_ is false.
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof KingTableMenu && !event.player.m_9236_().m_5776_())
			KingTableTickProcedure.execute(event.player.m_9236_(), guistate);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		if (!world.m_5776_())
			for (int i = 0; i < 2; i++)
				playerIn.m_150109_().m_150079_(internal.m_8016_(i));
	}

	/**
	 * Returns the live map keyed by slot index 0 to 10, not a copy.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
