// Stand-in for Small Ships: a cannon's ball; it deals 5 damage to what it hits and is gone.
package com.talhanation.smallships.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CannonBallEntity extends Projectile {
	public CannonBallEntity(EntityType<? extends CannonBallEntity> type, Level level) {
		super(type, level);
	}

	@Override
	protected void hit(Entity target) {
		target.m_6469_(new DamageSource("cannonball", this, m_19749_()), 5);
		m_146870_();
	}
}
