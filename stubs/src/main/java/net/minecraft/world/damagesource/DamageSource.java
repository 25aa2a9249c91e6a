// Stand-in for Minecraft: the cause of damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String msgId;
	private final Entity direct, causing;

	public DamageSource(String msgId, Entity direct, Entity causing) {
		this.msgId = msgId;
		this.direct = direct;
		this.causing = causing;
	}

	public String m_19385_() { // getMsgId
		return msgId;
	}

	public Entity m_7639_() { // getEntity
		return causing;
	}

	public Entity m_7640_() { // getDirectEntity
		return direct;
	}

	public DamageSource(net.minecraft.core.Holder<DamageType> type) {
		this(type.m_203334_().msgId(), null, null);
	}

	/**
	 * Compares the key's path to msgId; Minecraft compares the damage type's own key.
	 */
	public boolean m_276093_(net.minecraft.resources.ResourceKey<DamageType> type) { // is
		return type.m_135782_().m_135815_().equals(msgId);
	}
}
