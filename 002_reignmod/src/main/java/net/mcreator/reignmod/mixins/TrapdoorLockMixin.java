/*
 * Guards use of private trapdoors before vanilla handling runs. On the server,
 * reign$isTrapdoorLocked reads the owner, owner name and lock type from the block entity's
 * persistent data, and reign$canOpen applies the rule for that lock type; a refusal plays a sound,
 * shows the locked message and returns PASS. On the client, the cached permission state in
 * ClientPlayerData decides, and the server is queried when the cache holds another position.
 */
package net.mcreator.reignmod.mixins;

import java.util.Objects;

import net.mcreator.reignmod.block.PrivateTrapdoorBlock;
import net.mcreator.reignmod.block.entity.PrivateTrapdoorBlockEntity;
import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.mcreator.reignmod.claim.capital.CapitalClaimSavedData;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.networking.ClientPlayerData;
import net.mcreator.reignmod.networking.ReignNetworking;
import net.mcreator.reignmod.networking.packet.C2S.DoorOpenPermissionQueryC2SPacket;
import net.mcreator.reignmod.procedures.IsKingProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to prevent unauthorized access to private trapdoors
 * Checks trapdoor lock type and owner before allowing interaction
 */
@Mixin(TrapDoorBlock.class)
public class TrapdoorLockMixin {

	/**
	 * Setting a return value cancels the vanilla toggle, so PASS leaves the trapdoor as it is.
	 */
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void blockTrapdoorAccess(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
		// Only PrivateTrapdoorBlock states are checked; other trapdoors keep vanilla behaviour.
		if (!world.f_46443_ && state.m_60734_() instanceof PrivateTrapdoorBlock) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof PrivateTrapdoorBlockEntity trapdoor) {
				if (reignMod$isTrapdoorLocked(trapdoor, player, world, pos))
					cir.setReturnValue(InteractionResult.PASS);
			}
		}

		// The query is not awaited, so the availability check below reads the cache as it stands
		// at this click.
		if (world.f_46443_ && state.m_60734_() instanceof PrivateTrapdoorBlock) {
			if (ClientPlayerData.isLastKnownDoorEmpty() || !ClientPlayerData.isLastKnownDoor(pos))
				ReignNetworking.sendToServer(new DoorOpenPermissionQueryC2SPacket(pos));
			if (!ClientPlayerData.isLastKnownDoorAvailable()) {
				world.m_5594_(null, pos, SoundEvents.f_12055_, SoundSource.BLOCKS, 0.5F, 1.0F);
				player.m_5661_(Component.m_237115_("translation.key.locked"), true);
				cir.setReturnValue(InteractionResult.PASS);
			}
		}
	}

	@Unique
	private boolean reignMod$isTrapdoorLocked(PrivateTrapdoorBlockEntity trapdoor, Player player, Level world, BlockPos pos) {
		if (!(player instanceof ServerPlayer sp)) return false;

		CompoundTag data = trapdoor.getPersistentData();
		if (!data.m_128441_("owner")) return false;

		String ownerUUID = data.m_128461_("owner");
		String ownerName = data.m_128461_("owner_name");
		String lockType = data.m_128461_("lock_type");

		if (!ownerUUID.isEmpty() && !reign$canOpen(sp, ownerUUID, lockType)) {
			world.m_5594_(null, pos, SoundEvents.f_12055_, SoundSource.BLOCKS, 0.5F, 1.0F);
			sp.m_5661_(Component.m_237115_("translation.key.locked").m_130946_(" " + ownerName), true);
			return true;
		}
		return false;
	}

	@Unique
	private boolean reign$canOpen(ServerPlayer sp, String owner, String lockType) {
		return switch (lockType) {
			case "personal" -> sp.m_20149_().equals(owner);
			case "house" -> Objects.equals(HouseManager.getPlayerHouseLord(sp), owner);
			case "domain" -> sp.m_20149_().equals(owner) || Objects.equals(HouseManager.getDomainLordByKnight(owner), sp.m_20149_()) || Objects.equals(HouseManager.getPlayerDomainKnight(sp), owner);
			case "royal" -> KingdomManager.isPlayerInCourt(sp.m_20149_()) || IsKingProcedure.execute(CapitalClaimSavedData.getInstance().getServerLevelInstance(), sp);
			case "prison" -> CapitalClaimProtectionHandler.isMarshal(sp) || CapitalClaimProtectionHandler.isKingOrHand(sp);
			default -> false;
		};
	}
}
