// Stand-in for Minecraft: entity types by id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = register("player"); // PLAYER
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = register("item"); // ITEM

	public static <T extends Entity> EntityType<T> register(String id) {
		EntityType<T> t = new EntityType<>();
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), t);
		return t;
	}

	public String m_20675_() { // getDescriptionId
		ResourceLocation k = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return "entity." + k.m_135827_() + "." + k.m_135815_();
	}

	public static final EntityType<Display.ItemDisplay> f_268643_ = register("item_display", Display.ItemDisplay::new); // ITEM_DISPLAY
	private java.util.function.BiFunction<EntityType<T>, net.minecraft.world.level.Level, T> factory;

	public static <T extends Entity> EntityType<T> register(String id, java.util.function.BiFunction<EntityType<T>, net.minecraft.world.level.Level, T> factory) {
		EntityType<T> t = register(id);
		t.factory = factory;
		return t;
	}

	public T m_20615_(net.minecraft.world.level.Level level) { // create: null for a type the host cannot make
		return factory == null ? null : factory.apply(this, level);
	}
}
