// Stand-in for Minecraft: a scoreboard team and its members' names.
package net.minecraft.world.scores;

import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam {
	private final String name;
	final Set<String> players = new LinkedHashSet<>();

	public PlayerTeam(String name) {
		this.name = name;
	}

	public String m_5758_() { // getName
		return name;
	}
}
