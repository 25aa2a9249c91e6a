// Stand-in for Minecraft: data attached to a block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class BlockEntity extends CapabilityProvider<BlockEntity> {
	private final BlockEntityType<?> type;
	protected final BlockPos f_58858_; // worldPosition
	protected Level f_58857_; // level
	private BlockState blockState;
	private CompoundTag persistentData;
	protected boolean f_58859_; // remove

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(BlockEntity.class);
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
	}

	public BlockPos m_58899_() { // getBlockPos
		return f_58858_;
	}

	public void m_142339_(Level level) { // setLevel
		f_58857_ = level;
	}

	public void m_155250_(BlockState s) { // setBlockState
		blockState = s;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public void m_6596_() { // setChanged
	}

	public void m_7651_() { // setRemoved
		f_58859_ = true;
	}

	public boolean m_7531_(int id, int param) { // triggerEvent
		return false;
	}

	public void m_142466_(CompoundTag tag) { // load
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
		deserializeCaps(tag.m_128469_("ForgeCaps"));
	}

	protected void m_183515_(CompoundTag tag) { // saveAdditional
	}

	public CompoundTag m_187482_() { // saveWithoutMetadata
		CompoundTag t = new CompoundTag();
		m_183515_(t);
		if (persistentData != null)
			t.m_128365_("ForgeData", persistentData.m_6426_());
		t.m_128365_("ForgeCaps", serializeCaps());
		return t;
	}

	public CompoundTag m_187480_() { // saveWithFullMetadata: with the type's id and the position
		CompoundTag t = m_187482_();
		t.m_128359_("id", String.valueOf(net.minecraftforge.registries.ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
		t.m_128405_("x", f_58858_.m_123341_());
		t.m_128405_("y", f_58858_.m_123342_());
		t.m_128405_("z", f_58858_.m_123343_());
		return t;
	}

	public net.minecraft.network.protocol.Packet<Object> m_58483_() { // getUpdatePacket
		return null;
	}

	public CompoundTag m_5995_() { // getUpdateTag
		return new CompoundTag();
	}

	/** Forge's: the client's block entity reads the packet the server sent for it. */
	public void onDataPacket(net.minecraft.network.Connection net, net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket pkt) {
		if (pkt.m_131708_() != null)
			m_142466_(pkt.m_131708_());
	}

	/** Forge's: the client's block entity reads the tag a chunk brings it. */
	public void handleUpdateTag(CompoundTag tag) {
		m_142466_(tag);
	}
}
