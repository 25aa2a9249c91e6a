// Stand-in for Minecraft: an advancement as its data file gives it: its criteria and the title it
// is announced with.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
	public final ResourceLocation id;
	public final List<String> criteria;
	/** Null when the advancement has no display or is not announced to chat. */
	public final Component announcedTitle;

	public Advancement(ResourceLocation id, List<String> criteria, Component announcedTitle) {
		this.id = id;
		this.criteria = criteria;
		this.announcedTitle = announcedTitle;
	}
}
