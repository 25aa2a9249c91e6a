// Stand-in for Minecraft: a block entity's data, sent to the clients (with its update tag, or no
// tag when that is empty).
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<Object> {
	private final CompoundTag tag;

	private ClientboundBlockEntityDataPacket(CompoundTag tag) {
		this.tag = tag.m_128456_() ? null : tag;
	}

	public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) { // create
		return new ClientboundBlockEntityDataPacket(be.m_5995_());
	}

	public CompoundTag m_131708_() { // getTag
		return tag;
	}
}
