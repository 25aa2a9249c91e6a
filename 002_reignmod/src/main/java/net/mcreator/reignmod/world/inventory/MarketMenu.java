package net.mcreator.reignmod.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModMenus;
import net.mcreator.reignmod.market.MarketManager;
import net.mcreator.reignmod.procedures.MarketUpdateProcedure;
import net.mcreator.reignmod.procedures.SoundGiveCoinProcedure;
import net.mcreator.reignmod.procedures.WalletGiveProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The market window. Slots 0-67 show the goods (MarketManager's order); slot 68 the goods chosen to
 * buy and 69-72 their price in copper, silver, gold and platinum coins. Every slot only shows: a click
 * on a good chooses it, or, with that good on the cursor, sells it at its price into the wallet.
 */
public class MarketMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Container internal = new SimpleContainer(73);
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private int bulkUpdates;

	public MarketMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.MARKET.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		for (int i = 0; i < 73; i++)
			this.customSlots.put(i, this.m_38897_(new Slot(internal, i, i < 68 ? 8 + i % 17 * 18 : 8 + (i - 68) * 18, i < 68 ? 18 + i / 17 * 18 : 100) {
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
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < 0 || slotId >= 68 || world.m_5776_())
			return;
		ItemStack goods = customSlots.get(slotId).m_7993_();
		ItemStack carried = m_142621_();
		if (carried.m_41619_()) {
			customSlots.get(68).m_5852_(new ItemStack(goods.m_41720_()));
			MarketUpdateProcedure.execute(world, player);
		} else if (carried.m_41720_() == goods.m_41720_()) {
			WalletGiveProcedure.execute(player, MarketManager.getPrice(goods.m_41720_()) * carried.m_41613_());
			m_142503_(ItemStack.f_41583_);
			SoundGiveCoinProcedure.execute(world, player.m_20185_(), player.m_20186_(), player.m_20189_());
		}
	}

	public void beginBulkUpdate() {
		bulkUpdates++;
	}

	public void endBulkUpdate() {
		bulkUpdates--;
		m_38946_();
	}

	/** Changes made inside a bulk update reach the client once, at its end. */
	@Override
	public void m_38946_() {
		if (bulkUpdates == 0)
			super.m_38946_();
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
