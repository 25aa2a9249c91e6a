// Stand-in for Minecraft: the book on a lectern, reached by its menu through the lectern's own
// one-slot container.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.LecternMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.state.BlockState;

public class LecternBlockEntity extends BlockEntity implements MenuProvider {
	public static final BlockEntityType<LecternBlockEntity> TYPE = BlockEntityType.Builder.m_155273_(LecternBlockEntity::new).m_58966_(null);
	private ItemStack book = ItemStack.f_41583_;
	private final Container f_59525_ = new Container() { // bookAccess
		public int m_6643_() {
			return 1;
		}

		public boolean m_7983_() {
			return book.m_41619_();
		}

		public ItemStack m_8020_(int slot) {
			return slot == 0 ? book : ItemStack.f_41583_;
		}

		// Splitting the book leaves the lectern's block state as is, where Minecraft clears the
		// lectern's book flag once the book is gone.
		public ItemStack m_7407_(int slot, int count) {
			return slot == 0 ? book.m_41620_(count) : ItemStack.f_41583_;
		}

		// Minecraft's removeItemNoUpdate only hands back the book, without this block update.
		public ItemStack m_8016_(int slot) { // the book is taken: the lectern is empty
			ItemStack taken = book;
			book = ItemStack.f_41583_;
			f_58857_.m_7731_(f_58858_, f_58857_.m_8055_(f_58858_).m_61124_(LecternBlock.f_54467_, false), 3);
			return taken;
		}

		// Stores the stack, where Minecraft's book access ignores it.
		public void m_6836_(int slot, ItemStack stack) {
			book = stack;
		}

		public void m_6596_() {
			LecternBlockEntity.this.m_6596_();
		}

		public boolean m_6542_(Player player) {
			return true;
		}

		public void m_6211_() {
		}
	};

	public LecternBlockEntity(BlockPos pos, BlockState state) {
		super(TYPE, pos, state);
	}

	public void setBook(ItemStack stack) {
		book = stack;
	}

	@Override
	public Component m_5446_() { // getDisplayName
		return Component.m_237115_("container.lectern");
	}

	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { // createMenu
		return new LecternMenu(id, f_59525_);
	}

	@Override
	protected void m_183515_(net.minecraft.nbt.CompoundTag tag) { // saveAdditional
		if (!book.m_41619_())
			tag.m_128365_("Book", book.m_41739_(new net.minecraft.nbt.CompoundTag()));
	}

	@Override
	public void m_142466_(net.minecraft.nbt.CompoundTag tag) { // load
		super.m_142466_(tag);
		book = tag.m_128441_("Book") ? ItemStack.m_41712_(tag.m_128469_("Book")) : ItemStack.f_41583_;
	}
}
