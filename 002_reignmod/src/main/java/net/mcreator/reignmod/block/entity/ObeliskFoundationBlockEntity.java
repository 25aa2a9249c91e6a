/*
 * Stores the founder's and his lord's UUIDs and mirrors them to clients.
 */
package net.mcreator.reignmod.block.entity;

import net.mcreator.reignmod.init.ReignModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the founder in persistent data: "UUID" (the knight) and "lordUUID" (his house).
 */
public class ObeliskFoundationBlockEntity extends BlockEntity {
	public ObeliskFoundationBlockEntity(BlockPos position, BlockState state) {
		super(ReignModModBlockEntities.OBELISK_FOUNDATION.get(), position, state);
	}

	@Override
	public ClientboundBlockEntityDataPacket m_58483_() {
		// The packet is built from the update tag below, so clients learn both stored UUIDs when
		// the block syncs.
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		// Saved data without metadata, including persistent "UUID" and "lordUUID".
		return this.m_187480_();
	}
}
