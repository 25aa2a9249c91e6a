/*
 * Handles goods being set in a private shop, on a server level only. One tick after the call, it
 * reduces the stack in slot 2 to a single item and records a random display angle. It then hands
 * the placed stack to the player's carried stack or inventory, plays a sound, sends a block update
 * and rebuilds the display entity.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.basics.PrivateShopHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class PrivateShopSetGoodsProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The work is queued one tick ahead through queueServerWork, so slot 2 is read after that
		// delay rather than at call time.
		ReignModMod.queueServerWork(1, () -> {
			if (world instanceof ServerLevel serverLevel) {
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				BlockEntity blockEntity = serverLevel.m_7702_(pos);
				if (blockEntity == null)
					return;
				ItemStack placedStack = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(handler -> handler.getStackInSlot(2).m_41777_())
						.orElse(ItemStack.f_41583_);
				// An empty slot, or a stack for which m_41768_ is true, is left as it is.
				if (!placedStack.m_41619_() && !placedStack.m_41768_()) {
					ItemStack displayStack = placedStack.m_41777_();
					displayStack.m_41764_(1);
					// The angle lies in [0, 360) degrees; PrivateShopEntitySpawnProcedure reads it
					// back when posing the display.
					double randomAngleDeg = serverLevel.f_46441_.m_188500_() * 360.0D;
					blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
						// Only a modifiable handler has its slot replaced; otherwise slot 2 keeps
						// its stack, though the angle is still saved.
						if (handler instanceof IItemHandlerModifiable modifiable) {
							modifiable.setStackInSlot(2, displayStack);
						}
					});
					blockEntity.getPersistentData().m_128347_("goods_display_rotation", randomAngleDeg);

					if (entity instanceof Player player) {
						ItemStack carriedStack = player.f_36096_.m_142621_().m_41777_();
						// An empty cursor takes the whole placed stack. A different non-empty
						// carried item leaves the cursor unchanged and gives nothing.
						if (carriedStack.m_41619_()) {
							carriedStack = placedStack.m_41777_();
						} else if (PrivateShopHandler.ItemStackWithNbtEqual(carriedStack, placedStack)) {
							// Example: carrying 10 with 60 placed and a limit of 64, the total is
							// 70, so the cursor gets 64 and the remaining 6 go to the inventory.
							int total = carriedStack.m_41613_() + placedStack.m_41613_();
							carriedStack.m_41764_(Math.min(total, carriedStack.m_41741_()));
							// What the carried stack cannot hold goes to the inventory.
							placedStack.m_41764_(total - carriedStack.m_41613_());
							ItemHandlerHelper.giveItemToPlayer(player, placedStack);
						}
						player.f_36096_.m_142503_(carriedStack);
						player.f_36096_.m_38946_();
					}

					BlockState state = serverLevel.m_8055_(pos);
					serverLevel.m_5594_(null, pos,
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.bamboo_wood_hanging_sign.step")),
							SoundSource.BLOCKS, 1.0F, 1.0F);
					// Old and new state are the same, so this only signals an update;
					// refreshDisplays then rebuilds the display from the new slot contents.
					serverLevel.m_7260_(pos, state, state, 3);
					PrivateShopEntitySpawnProcedure.refreshDisplays(serverLevel, x, y, z);
				}
			}
		});
	}
}
