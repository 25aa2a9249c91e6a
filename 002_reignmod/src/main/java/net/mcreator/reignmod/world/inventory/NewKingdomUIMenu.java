/*
 * Fills a private 11-slot container with ten fixed items and lays them out as a 5 by 2 grid of
 * slots that take nothing in, plus an eleventh slot below them. Whether a grid slot may be taken
 * is decided by KingdomColorChooseProcedure, which is called with the menu's player and that
 * slot's index. get exposes the slots by index.
 */
package net.mcreator.reignmod.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModMenus;
import net.mcreator.reignmod.procedures.KingdomColorChooseProcedure;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * The new-kingdom window. Slots 0 to 9 show the ten kingdom colours, as banners, in the order
 * KingdomCreate2Procedure tests them; a click on one never takes it but copies it into slot 10
 * (KingdomColorChooseProcedure), the chosen banner that the create button founds the kingdom with.
 */
public class NewKingdomUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Owned by this menu alone, not by any block.
	 */
	private final Container internal = new SimpleContainer(11);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public NewKingdomUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.NEW_KINGDOM_UI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Ten items, nine from Blocks and the last from Items; index i goes into slot i, so
		// changing the order changes which index the procedure receives for each one.
		ItemLike[] colours = {Blocks.f_50418_, Blocks.f_50419_, Blocks.f_50427_, Blocks.f_50423_, Blocks.f_50425_, Blocks.f_50424_, Blocks.f_50420_, Blocks.f_50428_, Blocks.f_50415_, Items.f_42728_};
		for (int i = 0; i < 10; i++) {
			// An effectively final copy of i for the anonymous Slot to capture.
			int slot = i;
			// The stack goes into the container before its slot is added.
			internal.m_6836_(i, new ItemStack(colours[i]));
			// Five columns of 18 pixels: slot 7 lands at x 44 + 18 * 2 = 80, y 26 + 18 * 1 = 44.
			this.customSlots.put(i, this.m_38897_(new Slot(internal, i, 44 + 18 * (i % 5), 26 + 18 * (i / 5)) {
				@Override
				public boolean m_5857_(ItemStack stack) {
					return false;
				}

				@Override
				public boolean m_8010_(Player player) {
					// Runs the procedure with the menu's own player, not the player argument, and
					// the slot index; taking is allowed only when it returns false.
					return !KingdomColorChooseProcedure.execute(entity, slot);
				}
			}));
		}
		// Slot 10 at x 80, y 70 accepts nothing and refuses every take, so players can neither put
		// nor pull stacks there.
		this.customSlots.put(10, this.m_38897_(new Slot(internal, 10, 80, 70) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}

			@Override
			public boolean m_8010_(Player player) {
				return false;
			}
		}));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}

	/**
	 * Returns the live slot map, indices 0 to 10.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
