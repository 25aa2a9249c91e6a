// Stand-in for Minecraft: the scoreboard's teams; a member (player name or entity id) is in one team at most.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, PlayerTeam> teams = new HashMap<>();
	private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

	public PlayerTeam m_83489_(String name) { // getPlayerTeam
		return teams.get(name);
	}

	public PlayerTeam m_83492_(String name) { // addPlayerTeam
		return teams.computeIfAbsent(name, PlayerTeam::new);
	}

	public void m_83475_(PlayerTeam team) { // removePlayerTeam: its members leave it
		teams.values().remove(team);
		teamsByPlayer.values().removeIf(t -> t == team);
	}

	public boolean m_6546_(String player, PlayerTeam team) { // addPlayerToTeam
		PlayerTeam old = teamsByPlayer.get(player);
		if (old != null)
			m_6519_(player, old);
		teamsByPlayer.put(player, team);
		return team.players.add(player);
	}

	public void m_6519_(String player, PlayerTeam team) { // removePlayerFromTeam
		if (teamsByPlayer.get(player) != team)
			throw new IllegalStateException("Player is either on another team or not on any team.");
		teamsByPlayer.remove(player);
		team.players.remove(player);
	}

	public PlayerTeam m_83500_(String player) { // getPlayersTeam
		return teamsByPlayer.get(player);
	}
}
