// Stand-in for Minecraft: the vanilla enchantments the mod or the host names, registered under
// their ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
	public static final Enchantment f_44965_ = reg("protection"); // ALL_DAMAGE_PROTECTION
	public static final Enchantment f_44966_ = reg("fire_protection"); // FIRE_PROTECTION
	public static final Enchantment f_44975_ = reg("binding_curse"); // BINDING_CURSE
	public static final Enchantment f_44978_ = reg("smite"); // SMITE
	public static final Enchantment f_44981_ = reg("fire_aspect"); // FIRE_ASPECT
	public static final Enchantment f_44990_ = reg("flame"); // FLAMING_ARROWS
	public static final Enchantment f_44963_ = reg("vanishing_curse"); // VANISHING_CURSE
	public static final Enchantment f_44954_ = reg("lure"); // FISHING_SPEED

	private static Enchantment reg(String id) {
		Enchantment e = new Enchantment();
		ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), e);
		return e;
	}
}
