// Stand-in for Minecraft: a container block entity whose slots may come from a loot table (loot
// tables are not rebuilt: the table's name is only kept).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
	protected String f_59605_; // lootTable

	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected abstract NonNullList<ItemStack> m_7086_(); // getItems

	protected abstract void m_6520_(NonNullList<ItemStack> items); // setItems

	/**
	 * The seed is neither read nor saved, and a tag without LootTable clears the kept name, where
	 * Minecraft reads LootTableSeed and leaves the table unchanged.
	 */
	protected boolean m_59631_(CompoundTag tag) { // tryLoadLootTable
		f_59605_ = tag.m_128425_("LootTable", 8) ? tag.m_128461_("LootTable") : null;
		return f_59605_ != null;
	}

	protected boolean m_59634_(CompoundTag tag) { // trySaveLootTable
		if (f_59605_ == null)
			return false;
		tag.m_128359_("LootTable", f_59605_);
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return m_7086_().get(slot);
	}

	@Override
	public ItemStack m_7407_(int slot, int count) {
		ItemStack s = ContainerHelper.m_18969_(m_7086_(), slot, count);
		if (!s.m_41619_())
			m_6596_();
		return s;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		return ContainerHelper.m_18966_(m_7086_(), slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		m_7086_().set(slot, stack);
		if (stack.m_41613_() > m_6893_())
			stack.m_41764_(m_6893_());
		m_6596_();
	}

	@Override
	public void m_6211_() {
		m_7086_().clear();
	}
}
