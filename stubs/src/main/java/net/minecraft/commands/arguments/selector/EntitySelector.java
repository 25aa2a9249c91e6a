// Stand-in for Minecraft: a parsed entity selector (@s, @p, @a, @e or a player name).
package net.minecraft.commands.arguments.selector;

import java.util.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
	private final String kind;
	private final boolean single, playersOnly;

	public EntitySelector(String kind, boolean single, boolean playersOnly) {
		this.kind = kind;
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public List<? extends Entity> m_121160_(CommandSourceStack src) throws CommandSyntaxException { // findEntities
		List<Entity> r = new ArrayList<>();
		List<ServerPlayer> all = src.m_81377_().m_6846_().m_11314_();
		switch (kind) {
		case "@s" -> {
			if (src.m_81373_() != null)
				r.add(src.m_81373_());
		}
		case "@p" -> all.stream().filter(p -> p.m_9236_() == src.m_81372_()).min(Comparator.comparingDouble(p -> p.m_20182_().m_82557_(src.m_81371_()))).ifPresent(r::add);
		case "@a" -> r.addAll(all);
		case "@e" -> {
			for (ServerLevel l : src.m_81377_().m_129785_())
				r.addAll(l.allEntities());
		}
		// @r passes parsing but lands here and matches no player name; in Minecraft it picks a
		// random player.
		default -> all.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(kind)).forEach(r::add);
		}
		if (playersOnly)
			r.removeIf(e -> !(e instanceof ServerPlayer));
		return r;
	}

	public Entity m_121139_(CommandSourceStack src) throws CommandSyntaxException { // findSingleEntity
		List<? extends Entity> r = m_121160_(src);
		if (r.isEmpty())
			throw EntityArgument.f_91439_.create();
		if (r.size() > 1)
			throw EntityArgument.f_91436_.create();
		return r.get(0);
	}

	public ServerPlayer m_121163_(CommandSourceStack src) throws CommandSyntaxException { // findSinglePlayer
		List<? extends Entity> r = m_121160_(src);
		if (r.size() != 1 || !(r.get(0) instanceof ServerPlayer p))
			throw EntityArgument.f_91441_.create();
		return p;
	}

	public List<ServerPlayer> m_121166_(CommandSourceStack src) throws CommandSyntaxException { // findPlayers
		List<ServerPlayer> r = new ArrayList<>();
		for (Entity e : m_121160_(src))
			if (e instanceof ServerPlayer p)
				r.add(p);
		return r;
	}

	public boolean single() {
		return single;
	}
}
