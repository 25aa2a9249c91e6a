// Stand-in for Forge: fired before an entity teleports; cancelling it keeps the entity where it is.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityTeleportEvent extends EntityEvent {
	private final double targetX, targetY, targetZ;

	public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
		super(entity);
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = targetZ;
	}

	public double getTargetX() {
		return targetX;
	}

	public double getTargetY() {
		return targetY;
	}

	public double getTargetZ() {
		return targetZ;
	}

	/** A thrown ender pearl landing and about to move its thrower. */
	@Cancelable
	public static class EnderPearl extends EntityTeleportEvent {
		private final ServerPlayer player;

		public EnderPearl(ServerPlayer player, double targetX, double targetY, double targetZ) {
			super(player, targetX, targetY, targetZ);
			this.player = player;
		}

		public ServerPlayer getPlayer() {
			return player;
		}
	}
}
