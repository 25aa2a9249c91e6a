/*
 * Handles the clear button of a private shop block entity. Each press gives the stored goods back
 * to the player, at most one full stack at a time. The goods template sits in item slot 2 and the
 * stored amount in the persistent "count" value. When the count reaches zero, the template and
 * display rotation are cleared. The block is then re-synced and PrivateShopEntitySpawnProcedure
 * refreshes the displays.
 */
package net.mcreator.reignmod.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class PrivateShopClearButtonProcedure {
   public static void execute(final LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      } else {
         BlockPos pos = BlockPos.m_274561_(x, y, z);
         BlockEntity blockEntity = world.m_7702_(pos);
         if (blockEntity == null) {
            return;
         }

         // Slot 2 holds the goods template
         ItemStack goodsStack = (new Object() {
            public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
               // Starts as the empty stack, so if the block has no item handler, goodsStack is
               // empty and neither branch below runs.
               AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
               BlockEntity _ent = world.m_7702_(pos);
               if (_ent != null) {
                  _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                     // A copy is returned, so later changes to goodsStack never touch the stack
                     // inside the handler.
                     _retval.set(capability.getStackInSlot(slotid).m_41777_());
                  });
               }

               return _retval.get();
            }
         }).getItemStack(world, pos, 2);
         // count is stored as a double and floored to an int. A missing key reads as 0, which
         // leads to the template-only branch below.
         int storedCount = (int)Math.floor(blockEntity.getPersistentData().m_128459_("count"));
         if (storedCount > 0 && !goodsStack.m_41619_()) {
            // At most one max-size stack is handed out per press. For example, a count of 100 with
            // a stack size of 64 gives 64 and leaves 36, and the next press gives 36 and empties
            // the shop.
            int maxCanTake = Math.min(storedCount, goodsStack.m_41741_());
            if (maxCanTake <= 0) {
               return;
            }

            if (entity instanceof Player player) {
               ItemStack toGive = goodsStack.m_41777_();
               // The count is set on a fresh copy, so goodsStack itself keeps its original count.
               toGive.m_41764_(maxCanTake);
               ItemHandlerHelper.giveItemToPlayer(player, toGive);
            }

            // Persistent data and the item slot are changed only on the logical server.
            if (!world.m_5776_()) {
               BlockState clickedBlockState = world.m_8055_(pos);
               int remaining = storedCount - maxCanTake;
               blockEntity.getPersistentData().m_128347_("count", Math.max(remaining, 0));
               if (remaining <= 0) {
                  blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((capability) -> {
                     // Only a modifiable handler can have slot 2 cleared; any other handler keeps
                     // its template.
                     if (capability instanceof IItemHandlerModifiable) {
                        IItemHandlerModifiable itemHandlerModifiable = (IItemHandlerModifiable)capability;
                        itemHandlerModifiable.setStackInSlot(2, ItemStack.f_41583_);
                     }

                  });
                  blockEntity.getPersistentData().m_128473_("goods_display_rotation");
               }

               if (world instanceof Level) {
                  Level level = (Level)world;
                  // Flag 3 notifies neighbours and sends the unchanged block state to clients, so
                  // the shop's data and display refresh there.
                  level.m_7260_(pos, clickedBlockState, clickedBlockState, 3);
               }
            }
         } else if (!goodsStack.m_41619_()) {
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((capability) -> {
               if (capability instanceof IItemHandlerModifiable) {
                  IItemHandlerModifiable itemHandlerModifiable = (IItemHandlerModifiable)capability;
                  itemHandlerModifiable.setStackInSlot(2, ItemStack.f_41583_);
               }

            });
            blockEntity.getPersistentData().m_128473_("goods_display_rotation");
            if (world instanceof Level) {
               Level level = (Level)world;
               BlockState clickedBlockState = level.m_8055_(pos);
               level.m_7260_(pos, clickedBlockState, clickedBlockState, 3);
            }
         }

         // This runs on every path that gets past the missing-block-entity check, including when
         // nothing was stored.
         PrivateShopEntitySpawnProcedure.refreshDisplays(world, x, y, z);
      }
   }
}
