package net.mcreator.reignmod.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.init.ReignModModMenus;
import net.mcreator.reignmod.procedures.UpdateWalletProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The wallet's window: its money as coins, copper in slot 0, silver in 1 and gold in 2. Taking coins
 * out or putting them in changes what the wallet holds when the window closes (UpdateWalletProcedure).
 */
public class WalletwinMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Container internal = new SimpleContainer(3);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public WalletwinMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.WALLETWIN.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		coinSlot(0, ReignModModItems.COPPER_COIN.get(), 43);
		coinSlot(1, ReignModModItems.SILVER_COIN.get(), 79);
		coinSlot(2, ReignModModItems.GOLD_COIN.get(), 115);
	}

	private void coinSlot(int slot, Item coin, int sx) {
		this.customSlots.put(slot, this.m_38897_(new Slot(internal, slot, sx, 35) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return stack.m_41720_() == coin;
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

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		// The coins are the wallet's money, not items of their own: they go back into the wallet.
		if (!world.m_5776_())
			UpdateWalletProcedure.execute(playerIn);
		internal.m_6211_();
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
