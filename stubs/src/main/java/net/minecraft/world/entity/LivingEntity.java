// Stand-in for Minecraft: a living entity with health, effects, attributes, hands and armour.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final AttributeMap attributes = new AttributeMap();
	private float health = 20;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	protected ItemStack useItem = ItemStack.f_41583_;
	protected int useItemRemaining;
	private boolean dead;

	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public AttributeMap m_21204_() { // getAttributes
		return attributes;
	}

	public AttributeInstance m_21051_(Attribute a) { // getAttribute
		return attributes.m_22146_(a);
	}

	public double m_21133_(Attribute a) { // getAttributeValue
		return attributes.m_22181_(a);
	}

	public void m_21153_(float v) { // setHealth
		health = Math.max(0, Math.min(v, m_21233_()));
	}

	public float m_21223_() { // getHealth
		return health;
	}

	public void m_5634_(float amount) { // heal
		// No LivingHealEvent is posted in this stub; Forge posts one and lets listeners change or
		// cancel the amount.
		if (health > 0)
			m_21153_(health + amount);
	}

	public float m_21233_() { // getMaxHealth
		return (float) m_21133_(Attributes.f_22276_);
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) { // hurt
		if (level.m_5776_() || dead)
			return false;
		// Only LivingHurtEvent is posted in this stub; Minecraft also posts LivingAttackEvent and
		// LivingDamageEvent and applies armour, resistance and invulnerability time, so each call
		// here takes the full amount.
		net.minecraftforge.event.entity.living.LivingHurtEvent ev = new net.minecraftforge.event.entity.living.LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(ev))
			return false;
		if (source.m_7639_() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		m_21153_(health - ev.getAmount());
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	public void m_6667_(DamageSource source) { // die
		if (dead)
			return;
		if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(this, source)))
			return;
		dead = true;
		health = 0;
	}

	public boolean isDead() {
		return dead;
	}

	// --- effects ---

	public boolean m_7292_(MobEffectInstance inst) { // addEffect
		return m_147207_(inst, null);
	}

	public boolean m_147207_(MobEffectInstance inst, Entity source) { // addEffect
		MobEffectInstance old = effects.get(inst.m_19544_());
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.MobEffectEvent.Added(this, old, inst, source));
		// An existing instance is replaced outright in this stub, even by a weaker or shorter one,
		// and no Applicable event is posted; Minecraft merges the two instances and returns false
		// when nothing changes.
		if (old != null)
			old.m_19544_().m_6386_(this, attributes, old.m_19564_());
		effects.put(inst.m_19544_(), inst);
		inst.m_19544_().m_6385_(this, attributes, inst.m_19564_());
		return true;
	}

	public boolean m_21023_(MobEffect e) { // hasEffect
		return effects.containsKey(e);
	}

	public MobEffectInstance m_21124_(MobEffect e) { // getEffect
		return effects.get(e);
	}

	public Collection<MobEffectInstance> m_21220_() { // getActiveEffects
		return effects.values();
	}

	public boolean m_21195_(MobEffect e) { // removeEffect
		// MobEffectEvent.Remove is not posted in this stub, so removal cannot be cancelled as it
		// can under Forge.
		MobEffectInstance inst = effects.remove(e);
		if (inst == null)
			return false;
		e.m_6386_(this, attributes, inst.m_19564_());
		return true;
	}

	public boolean m_21219_() { // removeAllEffects
		boolean any = !effects.isEmpty();
		for (MobEffect e : new ArrayList<>(effects.keySet()))
			m_21195_(e);
		return any;
	}

	@Override
	public void tick() {
		for (MobEffectInstance inst : new ArrayList<>(effects.values())) {
			if (effects.get(inst.m_19544_()) != inst)
				continue;
			// No MobEffectEvent.Expired is posted in this stub when an effect runs out, unlike
			// Forge.
			if (!inst.tick(this)) {
				effects.remove(inst.m_19544_());
				inst.m_19544_().m_6386_(this, attributes, inst.m_19564_());
			}
		}
	}

	// --- hands and equipment ---

	public abstract ItemStack m_6844_(EquipmentSlot slot); // getItemBySlot

	public abstract void m_8061_(EquipmentSlot slot, ItemStack stack); // setItemSlot

	public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() { // getMainHandItem
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() { // getOffhandItem
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public InteractionHand m_7655_() { // getUsedItemHand
		return usedHand;
	}

	public void m_6672_(InteractionHand hand) { // startUsingItem
		usedHand = hand;
		useItem = m_21120_(hand);
		useItemRemaining = useItem.m_41779_();
	}

	public ItemStack m_21211_() { // getUseItem
		return useItem;
	}

	public boolean m_6117_() { // isUsingItem
		return !useItem.m_41619_();
	}

	public ItemStack m_5584_(Level level, ItemStack stack) { // eat
		if (stack.m_41720_().m_41472_()) {
			level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), net.minecraft.sounds.SoundEvents.f_11912_, net.minecraft.sounds.SoundSource.NEUTRAL, 1, 1);
			for (com.mojang.datafixers.util.Pair<MobEffectInstance, Float> e : stack.m_41720_().m_41473_().m_38749_()) // addEatEffect
				if (!level.m_5776_() && level.f_46441_.m_188500_() < e.getSecond())
					m_7292_(new MobEffectInstance(e.getFirst()));
			if (!(this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_))
				stack.m_41774_(1);
		}
		return stack;
	}

	public void m_5810_() { // stopUsingItem
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", health);
		ListTag list = new ListTag();
		for (MobEffectInstance i : effects.values())
			list.add(i.save());
		tag.m_128365_("ActiveEffects", list);
		tag.m_128365_("Attributes", attributes.save());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		attributes.load(tag.m_128437_("Attributes", 10));
		if (tag.m_128441_("Health"))
			health = tag.m_128457_("Health");
		// In this stub loaded effects go through addEffect, so each posts MobEffectEvent.Added and
		// reapplies its modifiers; Minecraft puts them back into the map directly.
		for (Tag t : tag.m_128437_("ActiveEffects", 10)) {
			MobEffectInstance i = MobEffectInstance.load((CompoundTag) t);
			if (i != null)
				m_7292_(i);
		}
	}

	private LivingEntity lastHurtByMob;

	public LivingEntity m_21188_() { // getLastHurtByMob
		return lastHurtByMob;
	}

	public LivingEntity m_21232_() { // getKillCredit: the last living attacker
		return lastHurtByMob;
	}

	public void m_21190_(InteractionHand hand) { // broadcastBreakEvent: the clients' break sound and particles are not rebuilt
	}
}
