// Stand-in for Minecraft: one player's progress on one advancement; done when every criterion is.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
	private final Set<String> remaining;

	public AdvancementProgress(Collection<String> criteria) {
		remaining = new LinkedHashSet<>(criteria);
	}

	public boolean m_8193_() { // isDone
		return remaining.isEmpty();
	}

	public Iterable<String> m_8219_() { // getRemainingCriteria
		return new ArrayList<>(remaining);
	}

	/** Whether the criterion was still to do. */
	public boolean grant(String criterion) {
		return remaining.remove(criterion);
	}
}
