/*
 * Shows the Container of the block entity at the given position as three rows of nine slots, with
 * no placement or take rules of its own; without such a block it uses an empty private container
 * of the same size. Validity is left to whichever container is in use.
 */
package net.mcreator.reignmod.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The safe's window over its 27 slots.
 */
public class SafeUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Replaced by the block's container when one is found at the position.
	 */
	private Container internal = new SimpleContainer(27);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public SafeUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.SAFE_UI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			// If the block entity is missing or not a Container, this menu keeps its own 27 slots,
			// which no block holds.
			if (world.m_7702_(pos) instanceof Container container)
				internal = container;
		}
		// Rows of nine at 18 pixels: slot 13 is column 4, row 1, so x 8 + 72 = 80 and y 18 + 18 =
		// 36.
		for (int i = 0; i < 27; i++)
			this.customSlots.put(i, this.m_38897_(new Slot(internal, i, 8 + i % 9 * 18, 18 + i / 9 * 18)));
	}

	@Override
	public boolean m_6875_(Player player) {
		// Decided by the container, so the block's container rule applies when one is used.
		return internal.m_6542_(player);
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// Every index gives the empty stack; no stack is moved.
		return ItemStack.f_41583_;
	}

	/**
	 * Returns the live map of slots 0 to 26.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
