// Stand-in for Minecraft: an entity with a position, a level, persistent data and capabilities.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
	private static int nextId;
	private final EntityType<?> type;
	protected Level level;
	private double x, y, z;
	private float yRot, xRot;
	protected UUID uuid = UUID.randomUUID();
	private final int id = ++nextId;
	private CompoundTag persistentData;
	private boolean removed;
	private boolean shiftKeyDown;
	private Component customName;
	private Entity vehicle;
	private final Set<String> tags = new HashSet<>();

	protected Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
	}

	public EntityType<?> m_6095_() { // getType
		return type;
	}

	public Level m_9236_() { // level
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public MinecraftServer m_20194_() { // getServer
		return level == null ? null : level.m_7654_();
	}

	public UUID m_20148_() { // getUUID
		return uuid;
	}

	public String m_20149_() { // getStringUUID
		return uuid.toString();
	}

	public double m_20185_() { // getX
		return x;
	}

	public double m_20186_() { // getY
		return y;
	}

	public double m_20189_() { // getZ
		return z;
	}

	public int m_146903_() { // getBlockX
		return (int) Math.floor(x);
	}

	public int m_146907_() { // getBlockZ
		return (int) Math.floor(z);
	}

	public Vec3 m_20182_() { // position
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() { // blockPosition
		return BlockPos.m_274561_(x, y, z);
	}

	public AABB m_20191_() { // getBoundingBox
		// Every entity gets the same 0.6 by 1.8 box in this stub; Minecraft sizes the box by the
		// entity type and pose.
		return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public void m_6034_(double x, double y, double z) { // setPos
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) { // teleportTo
		m_6034_(x, y, z);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
		m_6034_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public double m_20275_(double px, double py, double pz) { // distanceToSqr
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity e) { // distanceToSqr
		return m_20275_(e.x, e.y, e.z);
	}

	public float m_146908_() { // getYRot
		return yRot;
	}

	public float m_146909_() { // getXRot
		return xRot;
	}

	public void m_146926_(float v) { // setXRot
		xRot = v;
	}

	public Direction m_6350_() { // getDirection
		return Direction.m_122364_(yRot);
	}

	public Vec3 m_20154_() { // getLookAngle
		double p = Math.toRadians(xRot), yw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
	}

	public boolean m_6144_() { // isShiftKeyDown
		return shiftKeyDown;
	}

	public void m_20260_(boolean v) { // setShiftKeyDown
		shiftKeyDown = v;
	}

	public Pose m_20089_() { // getPose
		return pose;
	}

	public Component m_7755_() { // getName
		return customName != null ? customName : Component.m_237115_(type.m_20675_());
	}

	public Component m_5446_() { // getDisplayName
		return m_7755_().m_6881_();
	}

	public Set<String> m_19880_() { // getTags
		return tags;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public boolean m_6084_() { // isAlive
		return !removed;
	}

	public void m_146870_() { // discard
		removed = true;
		if (level != null)
			level.removeEntity(this);
	}

	public void m_6074_() { // kill
		// Kill only discards in this stub, so no death event fires; a Minecraft living entity is
		// killed through damage and dies normally.
		m_146870_();
	}

	public void revive() {
		removed = false;
	}

	public Entity m_20202_() { // getVehicle
		return vehicle;
	}

	public void m_8127_() { // stopRiding
		vehicle = null;
	}

	public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { // hurt
		return false;
	}

	/**
	 * Does nothing in this stub; Minecraft's entity tick handles movement, fire, water and
	 * portals.
	 */
	public void tick() {
	}

	public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { // interact
		return net.minecraft.world.InteractionResult.PASS;
	}

	public void m_213846_(Component message) { // sendSystemMessage
	}

	/** Saves position, persistent data and capabilities. */
	public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
		// Motion, fire, custom name, tags and passengers are not saved in this stub, though
		// Minecraft saves them.
		ListTag pos = new ListTag();
		pos.add(net.minecraft.nbt.DoubleTag.m_128500_(x));
		pos.add(net.minecraft.nbt.DoubleTag.m_128500_(y));
		pos.add(net.minecraft.nbt.DoubleTag.m_128500_(z));
		tag.m_128365_("Pos", pos);
		ListTag rot = new ListTag();
		rot.add(net.minecraft.nbt.FloatTag.m_128566_(yRot));
		rot.add(net.minecraft.nbt.FloatTag.m_128566_(xRot));
		tag.m_128365_("Rotation", rot);
		tag.m_128362_("UUID", uuid);
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		tag.m_128365_("ForgeCaps", serializeCaps());
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) { // load
		ListTag pos = tag.m_128437_("Pos", 6);
		m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
		ListTag rot = tag.m_128437_("Rotation", 5);
		if (rot.size() == 2) {
			yRot = (float) ((net.minecraft.nbt.NumericTag) rot.get(0)).m_7061_();
			xRot = (float) ((net.minecraft.nbt.NumericTag) rot.get(1)).m_7061_();
		}
		if (tag.m_128403_("UUID"))
			uuid = tag.m_128342_("UUID");
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
		deserializeCaps(tag.m_128469_("ForgeCaps"));
		m_7378_(tag);
	}

	protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
	}

	protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
	}

	public double m_20238_(Vec3 v) { // distanceToSqr
		return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public float m_20206_() { // getBbHeight
		return (float) (m_20191_().f_82292_ - m_20191_().f_82289_);
	}

	public boolean m_20177_(net.minecraft.world.entity.player.Player player) { // isInvisibleTo: no teams see their invisible friends here
		return this instanceof LivingEntity living && living.m_21124_(net.minecraft.world.effect.MobEffects.f_19609_) != null;
	}

	public void m_6593_(Component name) { // setCustomName
		customName = name;
	}

	public void m_6027_(double x, double y, double z) { // moveTo
		m_6034_(x, y, z);
	}

	private Pose pose = Pose.STANDING;

	public void m_20124_(Pose pose) { // setPose (sleeping in a bed or crawling; the host has neither)
		this.pose = pose;
	}

	/** Gets on the vehicle, unless a listener of Forge's EntityMountEvent refuses. */
	public boolean m_20329_(Entity vehicle) { // startRiding
		if (vehicle == this.vehicle || net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, vehicle, level, true)))
			return false;
		// In this stub a current vehicle is replaced without dismounting, and riding oneself is
		// not refused, unlike Minecraft.
		this.vehicle = vehicle;
		return true;
	}

	public Entity m_146895_() { // getFirstPassenger
		return level == null ? null : level.allEntities().stream().filter(e -> e.vehicle == this).findFirst().orElse(null);
	}

	public Entity m_6688_() { // getControllingPassenger
		return null;
	}

	/**
	 * An empty stack still spawns an item in this stub; Minecraft returns null for it and sets a
	 * pickup delay.
	 */
	public net.minecraft.world.entity.item.ItemEntity m_19983_(net.minecraft.world.item.ItemStack stack) { // spawnAtLocation
		net.minecraft.world.entity.item.ItemEntity drop = new net.minecraft.world.entity.item.ItemEntity(level, x, y, z, stack);
		level.m_7967_(drop);
		return drop;
	}
}
