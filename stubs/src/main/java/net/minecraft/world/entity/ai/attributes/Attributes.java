// Stand-in for Minecraft: the attributes the mod names.
package net.minecraft.world.entity.ai.attributes;

/**
 * Here movement speed defaults to 0.1 and attack damage to 1; Minecraft gives 0.7 and 2.
 */
public class Attributes {
	public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20); // MAX_HEALTH
	public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.1); // MOVEMENT_SPEED
	public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 1); // ATTACK_DAMAGE
	public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4); // ATTACK_SPEED
	public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0); // ARMOR
	public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0); // ARMOR_TOUGHNESS
	public static final Attribute f_22288_ = new Attribute("attribute.name.horse.jump_strength", 0.7); // JUMP_STRENGTH
}
