/*
 * Charges a cost in coin units from the entity's inventory and returns true when it is paid. It
 * first looks in slots 0 to 35 for a single wallet whose amount covers the cost, and debits it.
 * Failing that, it removes every coin from those slots, totals their value and gives back the
 * change through WalletGiveProcedure. If the coins fall short, the whole total is given back and
 * the method returns false. Wallets that cannot cover the cost alone are never combined with
 * coins.
 */
package net.mcreator.reignmod.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class WalletPayProcedure {
	public static boolean execute(Entity entity, double cost) {
		if (entity == null)
			return false;
		// Zero or negative costs are refused rather than treated as free.
		if (cost <= 0)
			return false;
		ItemStack itemstack = ItemStack.f_41583_;
		ItemStack getItemStack = ItemStack.f_41583_;
		double i = 0;
		double value = 0;
		// First pass: pay from a wallet that holds enough
		for (int index0 = 0; index0 < (int) (35 + 1); index0++) {
			// Slot reads return copies, so any change must be written back with setStackInSlot.
			getItemStack = (new Object() {
				public ItemStack getItemStack(int sltid, Entity entity) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capab -> _retval.set(capab.getStackInSlot(sltid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack((int) i, entity)).m_41777_();
			if (getItemStack.m_41720_() == ReignModModItems.WALLET.get()) {
				itemstack = getItemStack.m_41777_();
				// Only the first wallet that covers the cost alone is charged; a payment is never
				// split across wallets.
				if (itemstack.m_41784_().m_128459_("amount") >= cost) {
					itemstack.m_41784_().m_128347_("amount", itemstack.m_41784_().m_128459_("amount") - cost);
					final int slotid2 = (int) i;
					final ItemStack item2 = itemstack.m_41777_();
					// The wallet is written back with count 1. Nothing is written if the item
					// handler is not modifiable.
					item2.m_41764_(1);
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability2 -> {
						ItemStack stackToSet = item2;
						if (capability2 instanceof IItemHandlerModifiable itemHandlerModifiable) {
							itemHandlerModifiable.setStackInSlot(slotid2, stackToSet);
						}
					});
					return true;
				}
			}
			i = i + 1;
		}
		i = 0;
		// Second pass: collect all loose coins, then return the change through the wallet
		for (int index1 = 0; index1 < (int) (35 + 1); index1++) {
			getItemStack = (new Object() {
				public ItemStack getItemStack(int sltid, Entity entity) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capab -> _retval.set(capab.getStackInSlot(sltid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack((int) i, entity)).m_41777_();
			// Values are copper 1, silver 16, gold 256, and 4096 for any other coin-tagged item.
			// For example, cost 20 with 1 silver and 5 copper gives value 21, so 1 comes back as
			// change.
			if (getItemStack.m_204117_(ItemTags.create(new ResourceLocation("reign:coins")))) {
				if (getItemStack.m_41720_() == ReignModModItems.COPPER_COIN.get()) {
					value = value + getItemStack.m_41613_();
				} else if (getItemStack.m_41720_() == ReignModModItems.SILVER_COIN.get()) {
					value = value + getItemStack.m_41613_() * 16;
				} else if (getItemStack.m_41720_() == ReignModModItems.GOLD_COIN.get()) {
					value = value + getItemStack.m_41613_() * 256;
				} else {
					value = value + getItemStack.m_41613_() * 4096;
				}
				final int slotid2 = (int) i;
				// Clears the coin slot by writing an empty stack into it.
				final ItemStack item2 = ItemStack.f_41583_.m_41777_();
				item2.m_41764_(1);
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability2 -> {
					ItemStack stackToSet = item2;
					if (capability2 instanceof IItemHandlerModifiable itemHandlerModifiable) {
						itemHandlerModifiable.setStackInSlot(slotid2, stackToSet);
					}
				});
			}
			i = i + 1;
		}
		if (value >= cost) {
			WalletGiveProcedure.execute(entity, value - cost);
			return true;
		} else {
			// Payment falls short, but the coins are already removed, so their full value is given
			// back and the call reports failure.
			WalletGiveProcedure.execute(entity, value);
			return false;
		}
	}
}
