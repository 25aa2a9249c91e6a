// Stand-in for Minecraft: a sound, known by its id (played sounds are printed).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location) {
		this.location = location;
	}

	public static SoundEvent m_262824_(ResourceLocation location) { // createVariableRangeEvent
		return new SoundEvent(location);
	}

	public ResourceLocation m_11660_() { // getLocation
		return location;
	}
}
