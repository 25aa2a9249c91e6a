// Stand-in for Minecraft: a note block instrument.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
	HARP, BASEDRUM, SNARE, HAT, BASS
}
