package net.mcreator.reignmod.procedures;

import net.minecraft.world.entity.Entity;

/** The entity the new-kingdom window shows beside its panel: the player himself. */
public class ReturnMeProcedure {
	public static Entity execute(Entity entity) {
		return entity;
	}
}
