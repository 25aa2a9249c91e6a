// Stand-in for Minecraft: the sounds of a block (placing prints its place sound).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType f_56736_ = new SoundType("wood"); // WOOD
	public static final SoundType f_56742_ = new SoundType("stone"); // STONE
	public static final SoundType f_56749_ = new SoundType("chain"); // CHAIN
	public static final SoundType f_56762_ = new SoundType("ancient_debris"); // ANCIENT_DEBRIS
	private final SoundEvent placeSound;

	private SoundType(String name) {
		this.placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".place"));
	}

	public SoundEvent m_56777_() { // getPlaceSound
		return placeSound;
	}
}
