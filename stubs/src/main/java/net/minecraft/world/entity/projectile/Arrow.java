// Stand-in for Minecraft: an arrow; it deals its 2 damage to what it hits and is gone.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends Projectile {

	public Arrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}

	@Override
	protected void hit(Entity target) {
		target.m_6469_(new DamageSource("arrow", this, m_19749_()), 2);
		m_146870_();
	}
}
