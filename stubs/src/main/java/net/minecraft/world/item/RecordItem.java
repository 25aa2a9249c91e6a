// Stand-in for Minecraft (with Forge's sound supplier): a music disc; used on an empty jukebox it
// goes in and plays.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RecordItem extends Item {
	private final int analogOutput;
	private final Supplier<SoundEvent> soundSupplier;
	private final int lengthInTicks;

	public RecordItem(int comparatorValue, Supplier<SoundEvent> soundSupplier, Properties p, int lengthInTicks) {
		super(p);
		this.analogOutput = comparatorValue;
		this.soundSupplier = soundSupplier;
		this.lengthInTicks = lengthInTicks;
	}

	public SoundEvent getSound() {
		return soundSupplier.get();
	}

	@Override
	public InteractionResult m_6225_(UseOnContext ctx) {
		Level level = ctx.m_43725_();
		BlockPos pos = ctx.m_8083_();
		BlockState state = level.m_8055_(pos);
		if (!state.m_60713_(Blocks.f_50131_) || state.m_61143_(JukeboxBlock.f_54254_))
			return InteractionResult.PASS;
		ItemStack stack = ctx.m_43722_();
		if (!level.m_5776_()) {
			// The stub sets HAS_RECORD itself and hands the jukebox a copy of the stack;
			// Minecraft's disc also awards the play-record stat and sends a game event.
			level.m_7731_(pos, state.m_61124_(JukeboxBlock.f_54254_, true), 2);
			if (level.m_7702_(pos) instanceof JukeboxBlockEntity j)
				j.setRecord(stack.m_41777_());
			stack.m_41774_(1);
		}
		return InteractionResult.m_19078_(level.m_5776_());
	}
}
