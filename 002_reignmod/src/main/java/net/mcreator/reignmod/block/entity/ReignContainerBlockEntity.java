/*
 * Base for the mod's storage blocks: a fixed list of slots chosen by the subclass, saved and
 * loaded with the block. It sends its data to clients and opens a vanilla window that matches its
 * slot count. Loading and saving skip the items whenever a loot table is pending.
 */
package net.mcreator.reignmod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block entity that holds a fixed number of item slots, saved with the block.
 */
public abstract class ReignContainerBlockEntity extends RandomizableContainerBlockEntity {
	private final String name;
	/**
	 * Replaced wholesale on load and by `m_6520_`, so it is not final.
	 */
	private NonNullList<ItemStack> stacks;

	protected ReignContainerBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state, int size, String name) {
		super(type, position, state);
		// Size is fixed per subclass, e.g. 9 for coffers, 27 for the safe, 4 for the private shop;
		// all slots start empty.
		this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
		this.name = name;
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// When the tag names a loot table, the items come from that table instead. Otherwise the
		// slots are first reset to empty, so slots missing from the tag do not keep old items.
		if (!this.m_59631_(compound))
			this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// Items are written only when no loot table is pending.
		if (!this.m_59634_(compound))
			ContainerHelper.m_18973_(compound, this.stacks);
	}

	@Override
	public ClientboundBlockEntityDataPacket m_58483_() {
		// Sends the block's saved data, items included, to clients through the update tag below.
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	@Override
	public int m_6643_() {
		// The slot count is the list's size, so it stays whatever size the subclass passed.
		return stacks.size();
	}

	@Override
	public boolean m_7983_() {
		// Empty only when every slot is empty; one non-empty slot returns false at once.
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public Component m_6820_() {
		// The title is the raw name given by the subclass, e.g. "coffers", shown as literal text.
		return Component.m_237113_(name);
	}

	/** The game's window that fits the block's own slots; none fits the private shop's four, so it opens nothing. */
	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		// A 27-slot safe opens as a three-row chest. Nine-slot coffers, fund or mine open as a
		// three-by-three dispenser grid.
		return switch (this.m_6643_()) {
			case 27 -> ChestMenu.m_39237_(id, inventory, this);
			case 9 -> new DispenserMenu(id, inventory, this);
			default -> null;
		};
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}
}
