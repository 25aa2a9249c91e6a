// Stand-in for Minecraft: the disc in a jukebox; starting a disc plays its sound.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
	public static final BlockEntityType<JukeboxBlockEntity> TYPE = BlockEntityType.Builder.m_155273_(JukeboxBlockEntity::new).m_58966_(null);
	private ItemStack record = ItemStack.f_41583_;

	public JukeboxBlockEntity(BlockPos pos, BlockState state) {
		super(TYPE, pos, state);
	}

	/** Puts a disc in and starts it (stand-in's own name for setFirstItem). */
	public void setRecord(ItemStack stack) {
		record = stack;
		if (f_58857_ != null && stack.m_41720_() instanceof RecordItem r)
			f_58857_.m_5594_(null, f_58858_, r.getSound(), SoundSource.RECORDS, 4, 1);
	}

	/** Takes the disc out (stand-in's own name for removeFirstItem). */
	public ItemStack removeRecord() {
		ItemStack r = record;
		record = ItemStack.f_41583_;
		return r;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		record = ItemStack.m_41712_(tag.m_128469_("RecordItem"));
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		if (!record.m_41619_())
			tag.m_128365_("RecordItem", record.m_41739_(new CompoundTag()));
	}
}
