/*
 * Reacts to the crafting of items in the reign:smith_items tag, depending on the crafter's smith
 * licence. Without a licence the result is spoiled: a stackable result loses one item and a
 * non-stackable one is worn to 90–98% of its durability. Matching items in inventory slots 0 to 35
 * that lack the "crafted" flag get the same treatment. With a licence, the result and matching
 * unflagged items go through SmithProcedure, and the player gains experience points based on the
 * item's kind. The "crafted" tag marks items already handled, so later scans skip them.
 */
package net.mcreator.reignmod.procedures;

import javax.annotation.Nullable;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;

@Mod.EventBusSubscriber
public class RecipeBlockedProcedure {
	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		// The crafter's own level is used as the world.
		execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getCrafting());
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double slotIndex = 0;
		double previousRecipe = 0;
		ItemStack ShiftItem = ItemStack.f_41583_;
		// Items outside the tag are left untouched.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("reign:smith_items")))) {
			if (!(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).license_smith)) {
				// Crafting without a smith license yields a nearly broken item
				if (itemstack.m_41768_()) {
					// A stackable result just loses one item, e.g. a count of 4 leaves 3.
					itemstack.m_41774_(1);
				} else {
					// hurt returns true when the damage breaks the item. Example: a max durability
					// of 250 with a factor of 0.94 gives 235 damage, leaving 15.
					if (itemstack.m_220157_((int) (itemstack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.9, 0.98)), RandomSource.m_216327_(), null)) {
						itemstack.m_41774_(1);
						// A broken result is shrunk away and its damage is reset to 0.
						itemstack.m_41721_(0);
					}
					// The flag keeps the scan below and later crafts from wearing this item again.
					itemstack.m_41784_().m_128379_("crafted", (true));
				}
				// Scans slots 0 to 35 of the item-handler capability for items of the result's
				// type; an entity without the capability reads empty stacks.
				for (slotIndex = 0; slotIndex <= 35; slotIndex += 1) {
					final int _slotid = (int) slotIndex;
					if ((entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capacontainer -> capacontainer.getStackInSlot(_slotid)).orElse(ItemStack.f_41583_).m_41777_())
							.m_41720_() == (itemstack.m_41777_()).m_41720_()) {
						ShiftItem = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capacontainer -> capacontainer.getStackInSlot(_slotid).m_41777_()).orElse(ItemStack.f_41583_)
								.m_41777_();
						// Unflagged non-stackable matches are worn the same way and written back
						// flagged, with count 1.
						if (!ShiftItem.m_41768_() && (!ShiftItem.m_41784_().m_128471_("crafted"))) {
							if (ShiftItem.m_220157_((int) (ShiftItem.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.9, 0.98)), RandomSource.m_216327_(), null)) {
								ShiftItem.m_41774_(1);
								ShiftItem.m_41721_(0);
							}
							ShiftItem.m_41784_().m_128379_("crafted", (true));
							ItemStack _setstack = ShiftItem.m_41777_();
							_setstack.m_41764_(1);
							entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capacontainer -> {
								// Writes only when the handler is modifiable; otherwise the slot
								// keeps its old stack.
								if (capacontainer instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
									_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
							});
						} else if (ShiftItem.m_41768_() && (!ShiftItem.m_41784_().m_128471_("crafted"))) {
							// Unflagged stackable matches are cleared, since count 0 writes an
							// empty stack.
							ItemStack _setstack = ShiftItem.m_41777_();
							_setstack.m_41764_(0);
							entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capacontainer -> {
								if (capacontainer instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
									_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				}
			} else {
				// The result is flagged first, then passed to SmithProcedure with false and slot
				// 0.
				itemstack.m_41784_().m_128379_("crafted", (true));
				SmithProcedure.execute(world, entity, itemstack, false, 0);
				for (slotIndex = 0; slotIndex <= 35; slotIndex += 1) {
					final int _slotid = (int) slotIndex;
					if ((entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capacontainer -> capacontainer.getStackInSlot(_slotid)).orElse(ItemStack.f_41583_).m_41777_())
							.m_41720_() == (itemstack.m_41777_()).m_41720_()) {
						// The licence is read again for each slot. Unflagged matches go to
						// SmithProcedure with true and their slot index, while flagged ones are
						// rewritten below.
						if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).license_smith)
								&& !((entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capacontainer -> capacontainer.getStackInSlot(_slotid)).orElse(ItemStack.f_41583_).m_41777_()).m_41784_()
										.m_128471_("crafted"))) {
							// SmithProcedure receives a copy of the slot stack, so any change to
							// the slot must come from SmithProcedure itself.
							SmithProcedure.execute(world, entity, entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capacontainer -> capacontainer.getStackInSlot(_slotid).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41777_(), true, slotIndex);
						} else {
							ShiftItem = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capacontainer -> capacontainer.getStackInSlot(_slotid).m_41777_()).orElse(ItemStack.f_41583_).m_41777_();
							ShiftItem.m_41784_().m_128379_("crafted", (true));
							ItemStack _setstack = ShiftItem.m_41777_();
							// Count 1 is written, so a flagged stack of several items shrinks to
							// one.
							_setstack.m_41764_(1);
							entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capacontainer -> {
								if (capacontainer instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
									_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				}
				// Reward the smith depending on the kind of item crafted
				if (itemstack.m_41720_() instanceof AxeItem) {
					if (entity instanceof Player player)
						player.m_6756_(6);
				} else if (itemstack.m_41720_() instanceof PickaxeItem) {
					if (entity instanceof Player player)
						player.m_6756_(6);
				} else if (itemstack.m_41720_() instanceof SwordItem) {
					if (entity instanceof Player player)
						player.m_6756_(4);
				} else if (itemstack.m_41720_() instanceof HoeItem) {
					if (entity instanceof Player player)
						player.m_6756_(4);
				} else if (itemstack.m_41720_() instanceof ShovelItem) {
					if (entity instanceof Player player)
						player.m_6756_(2);
				} else if (itemstack.m_41720_() instanceof ShieldItem) {
					if (entity instanceof Player player)
						player.m_6756_(3);
				} else if (itemstack.m_41720_() instanceof ArmorItem) {
					if (entity instanceof Player player)
						player.m_6756_(7);
				} else if (itemstack.m_41720_() instanceof BowItem) {
					if (entity instanceof Player player)
						player.m_6756_(6);
				} else if (itemstack.m_41720_() instanceof CrossbowItem) {
					if (entity instanceof Player player)
						player.m_6756_(6);
				}
			}
		}
	}
}
