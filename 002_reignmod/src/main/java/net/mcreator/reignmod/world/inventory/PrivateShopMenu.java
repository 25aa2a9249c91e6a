/*
 * Opens a four-slot menu over the Container of the block entity at the given position, or over a
 * private empty container when there is none. Every put and take goes through isOwner, which
 * compares the block's stored "owner" string with the menu's player. A click on slot 2 that
 * already holds goods adds a matching stack on the cursor to the block's "count" instead of
 * placing it. A change in slot 2 runs PrivateShopSetGoodsProcedure on the server side, and closing
 * by the owner runs PrivateShopOwnerCloseProcedure.
 */
package net.mcreator.reignmod.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMenus;
import net.mcreator.reignmod.procedures.PrivateShopOwnerCloseProcedure;
import net.mcreator.reignmod.procedures.PrivateShopSetGoodsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The private shop's window over its block's four slots: 0 the trade licence, 1 the price (coins),
 * 2 the goods (one shown; their stock is the block's "count"), 3 the till. Only the owner puts in or
 * takes out. Goods put on an empty slot 2 become the shop's goods (PrivateShopSetGoodsProcedure);
 * more of the same put on it go into the stock.
 */
public class PrivateShopMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Replaced by the block's own container when there is one; otherwise these four slots belong
	 * only to this menu.
	 */
	private Container internal = new SimpleContainer(4);
	/**
	 * Stays null without extra data, and then isOwner is always false.
	 */
	private BlockEntity shop;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public PrivateShopMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.PRIVATE_SHOP.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			// Looked up even when it is not a Container, so isOwner can still read its persistent
			// data.
			shop = world.m_7702_(pos);
			if (shop instanceof Container container)
				internal = container;
		}
		for (int i = 0; i < 4; i++) {
			int slot = i;
			// Slots sit 36 pixels apart at y 35: x 26, 62, 98 and 134.
			this.customSlots.put(i, this.m_38897_(new Slot(internal, i, 26 + i * 36, 35) {
				@Override
				public boolean m_5857_(ItemStack stack) {
					// Only the owner may place. Slot 0 takes only TRADE_LICENSE, slot 1 only
					// stacks in the "reign:coins" tag, slot 2 any stack, and slot 3 nothing.
					return isOwner() && (slot == 0 ? stack.m_41720_() == ReignModModItems.TRADE_LICENSE.get()
							: slot == 1 ? stack.m_204117_(ItemTags.create(new ResourceLocation("reign:coins"))) : slot == 2);
				}

				@Override
				public boolean m_8010_(Player player) {
					// Only the owner may take, and never from slot 2.
					return isOwner() && slot != 2;
				}

				@Override
				public void m_6654_() {
					// Fires for every change to slot 2, including ones made by the click
					// override's superclass path, but the procedure runs only when m_5776_ is
					// false.
					super.m_6654_();
					if (slot == 2 && !world.m_5776_())
						PrivateShopSetGoodsProcedure.execute(world, x, y, z, entity);
				}
			}));
		}
	}

	public boolean isOwner() {
		// Compares against the menu's own player, not whoever is clicking; a missing "owner" entry
		// is compared as read.
		return shop != null && shop.getPersistentData().m_128461_("owner").equals(entity.m_20149_());
	}

	@Override
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		// Reads slot 2 and the cursor before any change.
		ItemStack goods = internal.m_8020_(2), carried = m_142621_();
		// The default click path is kept unless the owner clicks slot 2 while both it and the
		// cursor hold a stack.
		if (slotId != 2 || goods.m_41619_() || carried.m_41619_() || !isOwner()) {
			super.m_150399_(slotId, button, clickType, player);
		} else if (ItemStack.m_150942_(goods, carried)) {
			// The stock grows by the cursor's size: a count of 10 and a cursor of 16 give 26, and
			// the cursor is then emptied.
			shop.getPersistentData().m_128347_("count", shop.getPersistentData().m_128459_("count") + carried.m_41613_());
			m_142503_(ItemStack.f_41583_);
			// Marks the block entity changed and sends a block update with flag 3 so the new count
			// is saved and seen.
			shop.m_6596_();
			world.m_7260_(shop.m_58899_(), world.m_8055_(shop.m_58899_()), world.m_8055_(shop.m_58899_()), 3);
		}
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	@Override
	public boolean m_6875_(Player player) {
		// Delegates to the container, so the fallback and the block's container each apply their
		// own rule.
		return internal.m_6542_(player);
	}

	@Override
	public void m_6877_(Player playerIn) {
		// The superclass runs first; the close procedure runs only for the owner.
		super.m_6877_(playerIn);
		if (isOwner())
			PrivateShopOwnerCloseProcedure.execute(world, x, y, z, playerIn);
	}

	/**
	 * Returns the live slot map, indices 0 to 3.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
