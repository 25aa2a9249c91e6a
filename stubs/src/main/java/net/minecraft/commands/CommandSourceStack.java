// Stand-in for Minecraft: the source of a command (entity, position, level, permission level).
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	public static final SimpleCommandExceptionType f_81286_ = new SimpleCommandExceptionType(Component.m_237113_("A player is required to run this command here")); // ERROR_NOT_PLAYER
	public static final SimpleCommandExceptionType f_81287_ = new SimpleCommandExceptionType(Component.m_237113_("An entity is required to run this command here")); // ERROR_NOT_ENTITY
	private final CommandSource source;
	private final Vec3 position;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permission;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;
	private final boolean silent;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this(source, position, rotation, level, permission, textName, displayName, server, entity, false);
	}

	private CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent) {
		this.source = source;
		this.position = position;
		this.rotation = rotation;
		this.level = level;
		this.permission = permission;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack m_81324_() { // withSuppressedOutput
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, true);
	}

	public boolean m_6761_(int level) { // hasPermission
		return permission >= level;
	}

	public Entity m_81373_() { // getEntity
		return entity;
	}

	public Entity m_81374_() throws CommandSyntaxException { // getEntityOrException
		if (entity == null)
			throw f_81287_.create();
		return entity;
	}

	public ServerPlayer m_81375_() throws CommandSyntaxException { // getPlayerOrException
		if (entity instanceof ServerPlayer p)
			return p;
		throw f_81286_.create();
	}

	public Vec3 m_81371_() { // getPosition
		return position;
	}

	public ServerLevel m_81372_() { // getLevel
		return level;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public MinecraftServer m_81377_() { // getServer
		return server;
	}

	/**
	 * broadcastToAdmins is ignored in this stub; Minecraft also relays the message to online
	 * operators when it is true.
	 */
	public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { // sendSuccess
		if (!silent && source.m_6999_())
			source.m_213846_(message.get());
	}

	public void m_81352_(Component message) { // sendFailure
		if (!silent && source.m_7028_())
			source.m_213846_(message);
	}

}
