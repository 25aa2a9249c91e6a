/*
 * Applies smith crafting rules to a tool or armour stack, but only for a player holding the smith
 * licence. Outside of a config switch, a random roll against the player's efficiency can damage or
 * destroy the result. Two item groups take a heavier hit, depending on MAIN_LVL and R_LVL. Each
 * processed stack is marked with the "crafted" tag. A plain call changes the given stack in place.
 * A shift call works on a copy and then writes that copy, as a single item, into the given
 * inventory slot.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.basics.ConfigLoader;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SmithProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack, boolean shift, double slot) {
		if (entity == null)
			return;
		ItemStack shiftStack = ItemStack.f_41583_;
		// Each capability read falls back to a fresh PlayerVariables, so an entity without the
		// capability is handled with those defaults rather than failing.
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_smith) {
			if (!shift) {
				// Only stacks in the "minecraft:tools" tag or ArmorItem stacks are processed;
				// anything else gets no damage and no "crafted" tag.
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("minecraft:tools"))) || itemstack.m_41720_() instanceof ArmorItem) {
					// When breaking is disabled in the config, all three damage steps are skipped,
					// but the "crafted" tag is still set.
					if (!ConfigLoader.isSmithCraftBreakingDisabled()) {
						// The roll runs from 1 to 100, so efficiency 70 lets rolls 71 to 100
						// through, about a 30% chance of damage, and an efficiency of 100 or more
						// never lets one through.
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) > (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).efficiency) {
							// The damage is the value of m_41776_ times a random factor from 0.3
							// to 0.7, truncated: 250 times 0.5 gives 125. If the call reports
							// true, the stack is shrunk by one and reset.
							if (itemstack.m_220157_((int) (itemstack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.3, 0.7)), RandomSource.m_216327_(), null)) {
								itemstack.m_41774_(1);
								itemstack.m_41721_(0);
							}
						}
						// This step and the next both apply when MAIN_LVL is under 3. From level 3
						// up, R_LVL true exempts this group and R_LVL false exempts the next
						// group, so exactly one of the two is still hit.
						if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).MAIN_LVL < 3
								|| !(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).R_LVL)
								&& (itemstack.m_41720_() == Items.f_42388_ || itemstack.m_41720_() == Items.f_42393_)) {
							if (itemstack.m_220157_((int) (itemstack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.8, 0.95)), RandomSource.m_216327_(), null)) {
								itemstack.m_41774_(1);
								itemstack.m_41721_(0);
							}
						}
						// Takes the same 0.8 to 0.95 share as the step above, but for the eight
						// items listed here and with the opposite R_LVL condition.
						if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).MAIN_LVL < 3
								|| (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).R_LVL)
								&& (itemstack.m_41720_() == Items.f_42472_ || itemstack.m_41720_() == Items.f_42473_ || itemstack.m_41720_() == Items.f_42474_ || itemstack.m_41720_() == Items.f_42475_
										|| itemstack.m_41720_() == Items.f_42480_ || itemstack.m_41720_() == Items.f_42481_ || itemstack.m_41720_() == Items.f_42482_ || itemstack.m_41720_() == Items.f_42483_)) {
							if (itemstack.m_220157_((int) (itemstack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.8, 0.95)), RandomSource.m_216327_(), null)) {
								itemstack.m_41774_(1);
								itemstack.m_41721_(0);
							}
						}
					}
					// Set even when the stack was just shrunk by a break, so the tag does not
					// prove the item survived.
					itemstack.m_41784_().m_128379_("crafted", (true));
				}
			} else {
				// The shift path works on a copy, so the caller's stack is left untouched and only
				// the inventory slot below sees the result.
				shiftStack = itemstack.m_41777_();
				if (shiftStack.m_204117_(ItemTags.create(new ResourceLocation("minecraft:tools"))) || shiftStack.m_41720_() instanceof ArmorItem) {
					if (!ConfigLoader.isSmithCraftBreakingDisabled()) {
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) > (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).efficiency) {
							if (shiftStack.m_220157_((int) (shiftStack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.3, 0.7)), RandomSource.m_216327_(), null)) {
								shiftStack.m_41774_(1);
								shiftStack.m_41721_(0);
							}
						}
						if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).MAIN_LVL < 3
								|| !(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).R_LVL)
								&& (shiftStack.m_41720_() == Items.f_42388_ || shiftStack.m_41720_() == Items.f_42393_)) {
							if (shiftStack.m_220157_((int) (shiftStack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.8, 0.95)), RandomSource.m_216327_(), null)) {
								shiftStack.m_41774_(1);
								shiftStack.m_41721_(0);
							}
						}
						if (((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).MAIN_LVL < 3
								|| (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).R_LVL)
								&& (shiftStack.m_41720_() == Items.f_42472_ || shiftStack.m_41720_() == Items.f_42473_ || shiftStack.m_41720_() == Items.f_42474_ || shiftStack.m_41720_() == Items.f_42475_
										|| shiftStack.m_41720_() == Items.f_42480_ || shiftStack.m_41720_() == Items.f_42481_ || shiftStack.m_41720_() == Items.f_42482_ || shiftStack.m_41720_() == Items.f_42483_)) {
							if (shiftStack.m_220157_((int) (shiftStack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), 0.8, 0.95)), RandomSource.m_216327_(), null)) {
								shiftStack.m_41774_(1);
								shiftStack.m_41721_(0);
							}
						}
					}
					shiftStack.m_41784_().m_128379_("crafted", (true));
					{
						// The double slot is cast by truncation, so 5.9 writes to slot 5.
						final int dfslot = (int) slot;
						ItemStack setstack = shiftStack.m_41777_();
						setstack.m_41764_(1);
						entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							// The slot is only written when the entity's item handler is an
							// IItemHandlerModifiable; otherwise the processed copy is discarded.
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity)
								_modHandlerEntity.setStackInSlot(dfslot, setstack);
						});
					}
				}
			}
		}
	}
}
