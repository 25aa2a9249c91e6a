/*
 * Fells a connected group of blocks that match the given state's block, handling one block per
 * call, starting at x, y, z. Each call wears down the entity's held item and removes the block,
 * with or without drops depending on the player's efficiency value. When an AxeItem other than
 * Items.f_42423_ is held, the call recurses at once into matching blocks on the same layer and
 * schedules calls five ticks later for matching blocks on the layer above. It then passes any
 * leaves among the 17 surrounding positions to DeleteLeavesProcedure. Levels and efficiency are
 * read from PLAYER_VARIABLES_CAPABILITY, and a newly constructed PlayerVariables stands in when
 * the entity has none.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class StepFellingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState type, Entity entity) {
		if (entity == null)
			return;
		// A call whose position no longer holds the target block does nothing. Each call removes
		// its own block before visiting neighbours, so repeated or queued calls for the same
		// position stop here.
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == type.m_60734_()) {
			// Holding Items.f_42428_ costs an extra 2 damage per block, on top of the level-based
			// damage below. Entities that are not living count as holding ItemStack.f_41583_.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42428_) {
				{
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					// When the damage call returns true, the stack shrinks by one and its damage
					// is reset to 0. Every damage block below follows the same pattern.
					if (_ist.m_220157_(2, RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
			// A higher MAIN_LVL lowers the chance of the 1-point damage. At 4 or more it applies
			// on a 2 from bounds 1 and 2, which is 50%. At 2 or 3 it applies on 2 to 4 out of 1 to
			// 4, which is 75%. Below 2 it always applies.
			if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).MAIN_LVL >= 4) {
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) != 1) {
					{
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			} else if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).MAIN_LVL >= 2) {
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) != 1) {
					{
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			} else {
				{
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
			// efficiency works as a percentage. With efficiency 40, rolls 1 to 40 out of 1 to 100
			// take the dropping branch, a 40% chance. A value of 0 never takes it, and 100 or more
			// always does.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).efficiency) {
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				// Drops are made from the current state first, with no entity or tool passed. The
				// block is then destroyed with its own drop turned off, so the loot comes out only
				// once.
				Block.m_49892_(world.m_8055_(pos), world, BlockPos.m_274561_(x, y, z), null);
				world.m_46961_(pos, false);
				// The bonus item needs MAIN_LVL of at least 3, R_LVL false and a roll of 1 out of
				// 1 to 10, and it only spawns in a ServerLevel.
				if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).MAIN_LVL >= 3
						&& !(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).R_LVL
						&& Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42414_));
						// Sets a pickup delay of 5 on the spawned item.
						entityToSpawn.m_32010_(5);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else {
				// A failed efficiency roll removes the block without drops by setting the default
				// state of Blocks.f_50016_ with flags 3.
				world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			}
			// Spreading happens only with an AxeItem in hand that is not Items.f_42423_. With any
			// other item, only this block and the nearby leaves are handled.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() instanceof AxeItem
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() != Items.f_42423_)) {
				// Each of the 9 positions one layer up (directly above and its 8 neighbours) is
				// tested now, but its call runs 5 ticks later through queueServerWork, where the
				// match test at the top runs again. If several neighbours queue the same position,
				// only the first call finds the block.
				if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 1, z + 0))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + 0, y + 1, z + 0, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + 0))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + 1, y + 1, z + 0, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + 1))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + 1, y + 1, z + 1, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 1, z + 1))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + 0, y + 1, z + 1, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 1, z + 1))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + -1, y + 1, z + 1, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 1, z + 0))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + -1, y + 1, z + 0, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 1, z + -1))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + -1, y + 1, z + -1, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 1, z + -1))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + 0, y + 1, z + -1, type, entity);
					});
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + -1))).m_60734_() == type.m_60734_()) {
					ReignModMod.queueServerWork(5, () -> {
						execute(world, x + 1, y + 1, z + -1, type, entity);
					});
				}
				// The 8 horizontal neighbours recurse immediately, so a connected layer is cleared
				// within this call. The nesting depth grows with the size of that same-layer
				// group.
				if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + 0))).m_60734_() == type.m_60734_()) {
					execute(world, x + 1, y + 0, z + 0, type, entity);
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + 1))).m_60734_() == type.m_60734_()) {
					execute(world, x + 1, y + 0, z + 1, type, entity);
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 0, z + 1))).m_60734_() == type.m_60734_()) {
					execute(world, x + 0, y + 0, z + 1, type, entity);
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 0, z + 1))).m_60734_() == type.m_60734_()) {
					execute(world, x + -1, y + 0, z + 1, type, entity);
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 0, z + 0))).m_60734_() == type.m_60734_()) {
					execute(world, x + -1, y + 0, z + 0, type, entity);
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 0, z + -1))).m_60734_() == type.m_60734_()) {
					execute(world, x + -1, y + 0, z + -1, type, entity);
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 0, z + -1))).m_60734_() == type.m_60734_()) {
					execute(world, x + 0, y + 0, z + -1, type, entity);
				}
				if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + -1))).m_60734_() == type.m_60734_()) {
					execute(world, x + 1, y + 0, z + -1, type, entity);
				}
			}
			// The leaf checks run after the spreading above, over the same 17 positions, whether
			// or not an axe is held. Each position carrying the minecraft:leaves tag goes to
			// DeleteLeavesProcedure with a final argument of 0.
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 1, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 0, y + 1, z + 0, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 1, y + 1, z + 0, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 1, y + 1, z + 1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 1, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 0, y + 1, z + 1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 1, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + -1, y + 1, z + 1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 1, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + -1, y + 1, z + 0, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 1, z + -1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + -1, y + 1, z + -1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 1, z + -1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 0, y + 1, z + -1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + -1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 1, y + 1, z + -1, 0);
			}
			// Same-layer neighbours that matched the target block were already removed by the
			// recursion above, so only leaves remain to be found at these positions.
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 1, y + 0, z + 0, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 1, y + 0, z + 1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 0, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 0, y + 0, z + 1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 0, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + -1, y + 0, z + 1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 0, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + -1, y + 0, z + 0, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + -1, y + 0, z + -1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + -1, y + 0, z + -1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + 0, z + -1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 0, y + 0, z + -1, 0);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + -1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
				DeleteLeavesProcedure.execute(world, x + 1, y + 0, z + -1, 0);
			}
		}
	}
}
