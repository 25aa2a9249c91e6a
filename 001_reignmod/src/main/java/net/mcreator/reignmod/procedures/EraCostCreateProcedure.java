/*
 * Fills slot 0 of the item handler at (x, y, z) with PLATINUM_COIN when that slot holds the empty
 * item. The count comes from the ERA map variable as 2 × ERA + 1, running from 1 at ERA 0 to 19 at
 * ERA 9, and any other ERA leaves the slot alone. The slot is read once through a single-use
 * anonymous helper. The matching branch then looks up the block entity again and writes only
 * through an IItemHandlerModifiable. A missing block entity or capability turns the step into a
 * no-op.
 */
package net.mcreator.reignmod.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class EraCostCreateProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z) {
        // The anonymous object only gives getItemStack a local home; one is created and called
        // once per execute call.
        if (new Object() {
            public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                // AtomicReference lets the lambda below set the result, because a lambda cannot
                // assign to an enclosing local variable.
                AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
                BlockEntity _blockEntity = world.m_7702_(pos);
                // With no block entity or no ITEM_HANDLER capability, the empty stack is returned.
                // That counts as an empty slot in the test below, so the branch is entered but the
                // write later does nothing.
                if (_blockEntity != null)
                    _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                        // Only the item of this stack is compared below, so its count and tags
                        // play no part in the decision.
                        retval.set(capability.getStackInSlot(slotid).m_41777_());
                    });
                return retval.get();
            }
        }.getItemStack(world, BlockPos.m_274561_(x, y, z), 0).m_41720_() == ItemStack.f_41583_.m_41720_()) {
            // ERA is fetched again in each else-if test, so up to ten reads happen. A negative
            // value or one above 9 matches no branch and nothing is written.
            if (((ReignModModVariables.MapVariables.get(world)).ERA) == 0) {
                {
                    // Every branch looks up the block entity again, with the same null check
                    // getItemStack uses.
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            // Each branch builds a new coin stack and sets its count before
                            // writing.
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 0 writes 1 coin, the 2 × 0 + 1 base case.
                            _setstack.m_41764_(1);
                            // A handler that is not an IItemHandlerModifiable is skipped without
                            // error, and slot 0 stays empty.
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                // setStackInSlot replaces slot 0 outright, and the test above has
                                // already found it empty.
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 1) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 1 writes 3 coins; from here each era adds two more than the one
                            // before.
                            _setstack.m_41764_(3);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 2) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 2 writes 5 coins.
                            _setstack.m_41764_(5);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 3) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 3 writes 7 coins.
                            _setstack.m_41764_(7);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 4) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 4 writes 9 coins.
                            _setstack.m_41764_(9);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 5) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 5 writes 11 coins.
                            _setstack.m_41764_(11);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 6) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 6 writes 13 coins.
                            _setstack.m_41764_(13);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 7) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 7 writes 15 coins.
                            _setstack.m_41764_(15);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 8) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 8 writes 17 coins.
                            _setstack.m_41764_(17);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            } else if (((ReignModModVariables.MapVariables.get(world)).ERA) == 9) {
                {
                    BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
                    if (_blockEntity != null)
                        _blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            ItemStack _setstack = new ItemStack(ReignModModItems.PLATINUM_COIN.get()).m_41777_();
                            // ERA 9 writes 19 coins, the largest count. This is the last branch,
                            // so ERA 10 or more falls through with slot 0 still empty.
                            _setstack.m_41764_(19);
                            if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
                                _modHandlerEntity.setStackInSlot(0, _setstack);
                            }
                        });
                }
            }
        }
    }
}
