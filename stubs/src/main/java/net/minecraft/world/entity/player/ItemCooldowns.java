// Stand-in for Minecraft: per-item use cooldowns, counted in server ticks.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public class ItemCooldowns {
	private final Map<Item, Integer> until = new HashMap<>();
	private int tick;

	public boolean m_41519_(Item item) { // isOnCooldown
		return until.getOrDefault(item, 0) > tick;
	}

	public void m_41524_(Item item, int ticks) { // addCooldown
		until.put(item, tick + ticks);
	}

	public void tick() {
		tick++;
	}
}
