// Stand-in for Minecraft: an enchantment type. The content area grows it.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
