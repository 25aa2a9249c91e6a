// Stand-in for Minecraft: a player, with inventory, abilities, experience and messages.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	private final GameProfile profile;
	private final Inventory inventory = new Inventory(this);
	private final net.minecraftforge.common.util.LazyOptional<net.minecraftforge.items.IItemHandler> itemHandler = net.minecraftforge.common.util.LazyOptional.of(() -> new net.minecraftforge.items.wrapper.InvWrapper(inventory));
	private final Abilities abilities = new Abilities();
	public final InventoryMenu f_36095_ = new InventoryMenu(); // inventoryMenu
	public AbstractContainerMenu f_36096_ = f_36095_; // containerMenu
	public int f_36078_; // experienceLevel
	public int f_36079_; // totalExperience
	public float f_36080_; // experienceProgress
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	protected net.minecraft.world.food.FoodData f_36097_ = new net.minecraft.world.food.FoodData(); // foodData

	protected Player(Level level, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.profile = profile;
		this.uuid = profile.getId();
	}

	public GameProfile m_36316_() { // getGameProfile
		return profile;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(profile.getName());
	}

	public Inventory m_150109_() { // getInventory
		return inventory;
	}

	public Abilities m_150110_() { // getAbilities
		return abilities;
	}

	public ItemCooldowns m_36335_() { // getCooldowns
		return cooldowns;
	}

	public net.minecraft.world.food.FoodData m_36324_() { // getFoodData
		return f_36097_;
	}

	@Override
	public void tick() {
		super.tick();
		if (!level.m_5776_() && m_6084_())
			f_36097_.m_38710_(this);
	}

	public void m_36399_(float exhaustion) { // causeFoodExhaustion
		if (!abilities.f_35934_ && !level.m_5776_())
			f_36097_.m_38703_(exhaustion);
	}

	public boolean m_36391_(boolean canAlwaysEat) { // canEat
		return abilities.f_35934_ || canAlwaysEat || f_36097_.m_38721_();
	}

	@Override
	public ItemStack m_5584_(Level level, ItemStack stack) { // eat
		net.minecraft.world.food.FoodProperties food = stack.m_41720_().m_41473_();
		if (food != null)
			f_36097_.m_38707_(food.m_38744_(), food.m_38745_());
		level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), net.minecraft.sounds.SoundEvents.f_12321_, net.minecraft.sounds.SoundSource.PLAYERS, 0.5f, 1);
		return super.m_5584_(level, stack);
	}

	/** Forge's getDigSpeed: the held item's speed, as BreakSpeed listeners leave it. */
	public float getDigSpeed(net.minecraft.world.level.block.state.BlockState state, net.minecraft.core.BlockPos pos) {
		// Only the held item's speed reaches the event; Forge's also applies efficiency, haste,
		// mining fatigue, and the penalties for water and for being off the ground.
		float f = inventory.m_36056_().m_41691_(state);
		net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed e = new net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed(this, state, f, pos);
		return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(e) ? -1 : e.getNewSpeed();
	}

	public boolean m_36298_(net.minecraft.world.level.block.state.BlockState state) { // hasCorrectToolForDrops
		// No harvest-check event is posted here, unlike Forge's, whose listeners can change this
		// answer.
		return !state.m_60834_() || inventory.m_36056_().m_41735_(state);
	}

	/** Forge's unsided item handler of a player: its inventory's 36 slots, then armour and offhand. */
	@Override
	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, net.minecraft.core.Direction side) {
		// The side is ignored. Forge splits by side: all slots for none, the main slots for
		// vertical sides and the equipment for horizontal ones.
		if (cap == net.minecraftforge.common.capabilities.ForgeCapabilities.ITEM_HANDLER && m_6084_())
			return itemHandler.cast();
		return super.getCapability(cap, side);
	}

	public boolean m_7500_() { // isCreative
		// Fixed false here; the game's players answer from their game mode.
		return false;
	}

	/**
	 * Does nothing here; in the game the message reaches the chat or the action bar.
	 */
	public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
	}

	public void m_6915_() { // closeContainer
		f_36096_ = f_36095_;
	}

	public void m_6756_(int xp) { // giveExperiencePoints
		// Unlike the game, no XP event is posted and negative points never lower the level.
		f_36079_ += xp;
		f_36080_ += xp / (float) m_36323_();
		while (f_36080_ >= 1) {
			f_36080_ = (f_36080_ - 1) * m_36323_();
			f_36078_++;
			f_36080_ /= m_36323_();
		}
	}

	public void m_6749_(int levels) { // giveExperienceLevels
		f_36078_ = Math.max(0, f_36078_ + levels);
		if (f_36078_ == 0)
			f_36080_ = 0;
	}

	public int m_36323_() { // getXpNeededForNextLevel
		return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
	}

	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) { // drop
		if (stack.m_41619_())
			return null;
		// The game's drop also sets a 40-tick pickup delay and gives the item motion; here it lies
		// still.
		ItemEntity e = new ItemEntity(level, m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
		level.m_7967_(e);
		return e;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
		case MAINHAND -> inventory.m_36056_();
		case OFFHAND -> inventory.f_35976_[0];
		default -> inventory.f_35975_[slot.m_20749_()];
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
		case MAINHAND -> inventory.f_35974_[inventory.f_35977_] = stack;
		case OFFHAND -> inventory.f_35976_[0] = stack;
		default -> inventory.f_35975_[slot.m_20749_()] = stack;
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
		tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
		tag.m_128405_("XpLevel", f_36078_);
		tag.m_128405_("XpTotal", f_36079_);
		tag.m_128350_("XpP", f_36080_);
		f_36097_.m_38719_(tag);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.m_36035_(tag.m_128437_("Inventory", 10));
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
		f_36078_ = tag.m_128451_("XpLevel");
		f_36079_ = tag.m_128451_("XpTotal");
		f_36080_ = tag.m_128457_("XpP");
		f_36097_.m_38715_(tag);
	}

	/** Forge asks its NameFormat event for a player's display name the first time, and keeps it until refreshDisplayName. */
	@Override
	public Component m_5446_() { // getDisplayName
		if (displayname == null)
			refreshDisplayName();
		return displayname.m_6881_();
	}
	public net.minecraft.world.entity.projectile.FishingHook f_36083_; // fishing
	private Component displayname;

	public void refreshDisplayName() {
		net.minecraftforge.event.entity.player.PlayerEvent.NameFormat event = new net.minecraftforge.event.entity.player.PlayerEvent.NameFormat(this, m_7755_());
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
		displayname = event.getDisplayname();
	}

	public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider provider) { // openMenu: a client opens nothing by itself
		return java.util.OptionalInt.empty();
	}
}
