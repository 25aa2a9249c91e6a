// Stand-in for Minecraft: a thrown or shot entity with an owner. Flight is not rebuilt: on its tick a
// projectile hits the first other entity whose box it is in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public Entity m_19749_() { // getOwner
		return owner;
	}

	public void m_5602_(Entity owner) { // setOwner
		this.owner = owner;
	}

	@Override
	public void tick() {
		if (level.f_46443_ || !m_6084_())
			return;
		for (Entity e : level.allEntities())
			if (e != this && e != owner && e.m_6084_() && e.m_20191_().m_82381_(m_20191_())) {
				hit(e);
				return;
			}
	}

	/** What hitting the entity does (the stand-in's onHitEntity). */
	protected void hit(Entity target) {
	}
}
