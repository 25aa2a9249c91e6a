// Stand-in for Minecraft: entity types by id, with the factory of those the host can summon.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = register("player"); // PLAYER
	/**
	 * The item type has no factory in this stub, so create gives null, whereas Minecraft creates
	 * an item entity.
	 */
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = register("item"); // ITEM
	public static final EntityType<net.minecraft.world.entity.animal.Wolf> f_20499_ = register("wolf", net.minecraft.world.entity.animal.Wolf::new, MobCategory.CREATURE); // WOLF
	public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = register("zombie", net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER); // ZOMBIE
	public static final EntityType<Display.ItemDisplay> f_268643_ = register("item_display", Display.ItemDisplay::new); // ITEM_DISPLAY
	private EntityFactory<T> factory;
	private MobCategory category;

	public static <T extends Entity> EntityType<T> register(String id) {
		return register(id, null);
	}

	public static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory) {
		return register(id, factory, MobCategory.MISC);
	}

	public static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, MobCategory category) {
		EntityType<T> t = new EntityType<>();
		t.factory = factory;
		t.category = category;
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), t);
		return t;
	}

	/** A new entity of this type in the level, or null for a type that cannot be summoned. */
	public T m_20615_(Level level) { // create
		return factory == null ? null : factory.m_20721_(this, level);
	}

	public String m_20675_() { // getDescriptionId
		ResourceLocation k = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return "entity." + k.m_135827_() + "." + k.m_135815_();
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level); // create
	}

	public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", LightningBolt::new); // LIGHTNING_BOLT

	public MobCategory m_20674_() { // getCategory
		return category;
	}
	public static final EntityType<net.minecraft.world.entity.projectile.FishingHook> f_20533_ = register("fishing_bobber"); // FISHING_BOBBER
	public static final EntityType<net.minecraft.world.entity.projectile.Arrow> f_20548_ = register("arrow", net.minecraft.world.entity.projectile.Arrow::new); // ARROW
	public static final EntityType<net.minecraft.world.entity.decoration.ItemFrame> f_20462_ = register("item_frame", net.minecraft.world.entity.decoration.ItemFrame::new); // ITEM_FRAME
}
