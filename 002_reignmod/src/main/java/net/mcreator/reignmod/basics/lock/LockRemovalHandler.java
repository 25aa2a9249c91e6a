/*
 * Lets a sneaking player, on the server, remove a lock by right-clicking a locked private door,
 * private trapdoor, barrel or chest with a copper key. It finds the block entity holding the lock,
 * reads the owner, owner name and lock type from its persistent data, and checks the player's
 * right for that type. A refused attempt shows a message and plays a sound. A permitted one erases
 * the lock data, uses up one key, drops the matching lock item and confirms. It runs at highest
 * priority so it sees the click first and can cancel it.
 */
package net.mcreator.reignmod.basics.lock;

import java.util.Objects;

import net.mcreator.reignmod.block.PrivateTrapdoorBlock;
import net.mcreator.reignmod.block.PrivatedoorBlock;
import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.mcreator.reignmod.claim.capital.CapitalClaimSavedData;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.procedures.IsKingProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "reign_mod")
public class LockRemovalHandler {
	/**
	 * These are the persistent-data keys that hold a lock; LockChecker reads the same "owner" key.
	 */
	private static final String OWNER = "owner";
	private static final String OWNER_NAME = "owner_name";
	private static final String LOCK_TYPE = "lock_type";

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Client-side events and non-server players are skipped, so lock data is only changed on
		// the server.
		if (!(event.getEntity() instanceof ServerPlayer player) || event.getLevel().m_5776_()) return;
		if (player.m_6144_() && event.getItemStack().m_41720_() == ReignModModItems.COPPER_KEY.get()) {
			Level level = event.getLevel();
			BlockState state = level.m_8055_(event.getPos());
			BlockPos lockPos = findLockedBlockPos(level, state, event.getPos());
			// When no lock is found, the event is left untouched and the block is used as normal.
			if (lockPos == null) return;

			BlockEntity blockEntity = level.m_7702_(lockPos);
			if (blockEntity == null) return;

			CompoundTag tag = blockEntity.getPersistentData();
			String owner = tag.m_128461_(OWNER);
			String ownerName = tag.m_128461_(OWNER_NAME);
			String lockType = tag.m_128461_(LOCK_TYPE);
			// A missing string reads as empty, so a block with no owner or no type counts as
			// unlocked and the click goes through.
			if (owner.isEmpty() || lockType.isEmpty()) return;

			// The event is cancelled before the permission check, so a refused key still does not
			// open the door or container.
			event.setCanceled(true);
			event.setUseBlock(Event.Result.DENY);
			event.setUseItem(Event.Result.DENY);
			if (!canOpen(player, owner, lockType)) {
				player.m_5661_(
						Component.m_237115_("translation.key.locked").m_130946_(" " + ownerName), true);
				level.m_5594_(null, lockPos,
						SoundEvents.f_12626_, SoundSource.BLOCKS, 0.5F, 1.0F);
				event.setCancellationResult(InteractionResult.FAIL);
				return;
			}

			// The lock type string was already read above, so clearLock erasing it afterwards does
			// not matter.
			Item lockItem = getLockItem(lockType);
			clearLock(level, lockPos);
			shrinkKey(event.getItemStack());
			if (lockItem != null) {
				ChestBlock.m_49840_(level, lockPos, new ItemStack(lockItem));
			}
			level.m_5594_(null, lockPos,
					SoundEvents.f_11794_, SoundSource.BLOCKS, 0.7F, 1.0F);
			player.m_5661_(Component.m_237115_("reign.lock_removed"), true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}


	/**
	 * Returns the position whose block entity holds the lock, or null. A private door always
	 * resolves to its lower half. A chest checks itself first and then its partner, so either half
	 * of a double chest can be clicked.
	 */
	private static BlockPos findLockedBlockPos(Level level, BlockState state, BlockPos pos) {
		if ((state.m_60734_() instanceof PrivatedoorBlock)) {
			BlockPos lowerPos = state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER ? pos : pos.m_7495_();
			return hasLock(level, lowerPos) ? lowerPos : null;
		} else if (state.m_60734_() instanceof PrivateTrapdoorBlock || state.m_60734_() instanceof BarrelBlock) {
			return hasLock(level, pos) ? pos : null;
		} else if (state.m_60734_() instanceof ChestBlock) {
			if (hasLock(level, pos)) return pos;
			BlockPos neighbor = getConnectedChestPos(state, pos);
			if (neighbor != null && hasLock(level, neighbor)) return neighbor;
		}
		return null;
	}

	/**
	 * Same partner lookup as LockChecker: LEFT and RIGHT chests turn their facing in opposite
	 * directions to reach the other half, and a single chest gives null.
	 */
	private static BlockPos getConnectedChestPos(BlockState state, BlockPos pos){
		ChestType chestType = (ChestType)state.m_61143_(ChestBlock.f_51479_);
		if (chestType == ChestType.SINGLE) return null;
		Direction facing = (Direction)state.m_61143_(ChestBlock.f_51478_);
		Direction offsetDirection = chestType == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_();
		return pos.m_121945_(offsetDirection);
	}

	private static boolean hasLock(Level level, BlockPos pos) {
		BlockEntity blockEntity = level.m_7702_(pos);
		// Needs a non-empty owner, so an owner key that is present but empty counts as unlocked
		// here.
		return blockEntity != null && !blockEntity.getPersistentData().m_128461_(OWNER).isEmpty();
	}

	/**
	 * Expects the lower half of a door, because it treats the block above as the upper half.
	 */
	private static void clearLock(Level level, BlockPos pos) {
		clearLockAt(level, pos);
		BlockState state = level.m_8055_(pos);
		// 门的两个方块都要清除
		if (state.m_60734_() instanceof PrivatedoorBlock) {
			clearLockAt(level, pos.m_7494_());
		}
	}

	private static void clearLockAt(Level level, BlockPos pos) {
		BlockEntity blockEntity = level.m_7702_(pos);
		if (blockEntity == null) return;

		blockEntity.getPersistentData().m_128473_(OWNER);
		blockEntity.getPersistentData().m_128473_(OWNER_NAME);
		blockEntity.getPersistentData().m_128473_(LOCK_TYPE);
		// Marks the block entity changed so the removal is saved.
		blockEntity.m_6596_();

		BlockState state = level.m_8055_(pos);
		// flag 3 = UPDATE_NEIGHBORS(1) + NOTIFY_CLIENTS(2)
		level.m_7260_(pos, state, state, 3);
	}

	/**
	 * Maps a lock type to the item returned on removal, for example "prison" gives an iron lock
	 * and "royal" a gold lock; any other type gives null and nothing drops.
	 */
	private static Item getLockItem(String lockType) {
		return switch (lockType) {
			case "personal" -> ReignModModItems.COPPER_LOCK.get();
			case "domain", "prison" -> ReignModModItems.IRON_LOCK.get();
			case "house", "royal" -> ReignModModItems.GOLD_LOCK.get();
			default -> null;
		};
	}

	/**
	 * Decides by lock type whether this player may remove the lock; owners are compared as UUID
	 * strings. "personal" admits only the owner. "domain" also admits the lord of the owning
	 * knight and a player whose domain knight is the owner. "prison" ignores the owner and admits
	 * marshals, the king or the hand. "house" admits a player whose house lord equals the owner.
	 * "royal" admits court members or the king. Unknown types are refused.
	 */
	private static boolean canOpen(ServerPlayer player, String owner, String lockType) {
		return switch (lockType) {
			case "personal" -> player.m_20149_().equals(owner);
			case "domain" ->  player.m_20149_().equals(owner) || Objects.equals(HouseManager.getDomainLordByKnight(owner), player.m_20149_())
					|| Objects.equals(HouseManager.getPlayerDomainKnight(player), owner);
			case "prison" -> CapitalClaimProtectionHandler.isMarshal(player) || CapitalClaimProtectionHandler.isKingOrHand(player);
			case "house" ->  Objects.equals(HouseManager.getPlayerHouseLord(player), owner);
			case "royal" -> KingdomManager.isPlayerInCourt(player.m_20149_()) || IsKingProcedure.execute(CapitalClaimSavedData.getInstance().getServerLevelInstance(), player);
			default -> false;
		};
	}

	private static void shrinkKey(ItemStack key) {
		key.m_41774_(1);
	}
}
