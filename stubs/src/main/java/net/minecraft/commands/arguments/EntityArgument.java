// Stand-in for Minecraft: the entity/player command argument.
package net.minecraft.commands.arguments;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	public static final SimpleCommandExceptionType f_91436_ = new SimpleCommandExceptionType(Component.m_237113_("Only one entity is allowed, but the provided selector allows more than one")); // ERROR_NOT_SINGLE_ENTITY
	public static final SimpleCommandExceptionType f_91437_ = new SimpleCommandExceptionType(Component.m_237113_("Only one player is allowed, but the provided selector allows more than one")); // ERROR_NOT_SINGLE_PLAYER
	public static final SimpleCommandExceptionType f_91439_ = new SimpleCommandExceptionType(Component.m_237113_("No entity was found")); // NO_ENTITIES_FOUND
	public static final SimpleCommandExceptionType f_91441_ = new SimpleCommandExceptionType(Component.m_237113_("No player was found")); // NO_PLAYERS_FOUND
	private final boolean single, playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument m_91460_() { // entities
		return new EntityArgument(false, false);
	}

	public static EntityArgument m_91466_() { // player
		return new EntityArgument(true, true);
	}

	public static EntityArgument m_91470_() { // players
		return new EntityArgument(false, true);
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		String s;
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			s = "@" + reader.readUnquotedString();
			if (!List.of("@s", "@p", "@a", "@e", "@r").contains(s)) {
				reader.setCursor(start);
				// Messages in this stub are fixed English literals, whereas Minecraft builds its
				// selector errors from translatable components.
				throw new SimpleCommandExceptionType(Component.m_237113_("Unknown selector type '" + s + "'")).createWithContext(reader);
			}
			if (single && (s.equals("@a") || s.equals("@e"))) {
				reader.setCursor(start);
				throw (playersOnly ? f_91437_ : f_91436_).createWithContext(reader);
			}
			if (playersOnly && s.equals("@e")) {
				reader.setCursor(start);
				throw new SimpleCommandExceptionType(Component.m_237113_("Only players may be affected by this command, but the provided selector includes entities")).createWithContext(reader);
			}
		} else
			s = reader.readUnquotedString();
		return new EntitySelector(s, single, playersOnly);
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> ctx, SuggestionsBuilder builder) {
		// Only online player names are suggested here; Minecraft also suggests the selector types
		// such as @a and @e.
		if (ctx.getSource() instanceof CommandSourceStack src)
			for (ServerPlayer p : src.m_81377_().m_6846_().m_11314_())
				if (p.m_36316_().getName().toLowerCase(Locale.ROOT).startsWith(builder.getRemaining().toLowerCase(Locale.ROOT)))
					builder.suggest(p.m_36316_().getName());
		return builder.buildFuture();
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getEntity
		return ctx.getArgument(name, EntitySelector.class).m_121139_(ctx.getSource());
	}

	public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getEntities
		Collection<? extends Entity> r = ctx.getArgument(name, EntitySelector.class).m_121160_(ctx.getSource());
		if (r.isEmpty())
			throw f_91439_.create();
		return r;
	}

	public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getPlayer
		return ctx.getArgument(name, EntitySelector.class).m_121163_(ctx.getSource());
	}

	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getPlayers
		List<ServerPlayer> r = ctx.getArgument(name, EntitySelector.class).m_121166_(ctx.getSource());
		if (r.isEmpty())
			throw f_91441_.create();
		return r;
	}
}
