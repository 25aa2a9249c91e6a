// Stand-in for Minecraft: a boat. Use boards it (its first passenger steers); hits add up to its
// damage, and past 40 it breaks. Its hurt is its own: it does not call the entity's.
package net.minecraft.world.entity.vehicle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
	private float damage;

	public Boat(EntityType<? extends Boat> type, Level level) {
		super(type, level);
	}

	public float m_38384_() { // getDamage
		return damage;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) { // hurt
		if (level.f_46443_ || !m_6084_())
			return false;
		damage += amount * 10;
		level.m_5594_(null, m_20183_(), SoundEvent.m_262824_(new ResourceLocation("entity.boat.hit")), SoundSource.NEUTRAL, 1, 1);
		if (damage > 40 || source.m_7639_() instanceof Player p && p.m_150110_().f_35937_)
			m_146870_();
		return true;
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
		if (player.m_6144_()) // sneaking
			return InteractionResult.PASS;
		if (!level.f_46443_)
			return player.m_20329_(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
		return InteractionResult.SUCCESS;
	}

	@Override
	public Entity m_6688_() { // getControllingPassenger
		return m_146895_() instanceof Player p ? p : null;
	}
}
