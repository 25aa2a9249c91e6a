// Stand-in for Forge: an entity about to get on (or off) another; cancelling keeps it where it is.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityMountEvent extends EntityEvent {
	private final Entity mounting, mounted;
	private final boolean isMounting;

	public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean isMounting) {
		super(mounting);
		this.mounting = mounting;
		this.mounted = mounted;
		this.isMounting = isMounting;
	}

	public Entity getEntityMounting() {
		return mounting;
	}

	public Entity getEntityBeingMounted() {
		return mounted;
	}

	public boolean isMounting() {
		return isMounting;
	}
}
