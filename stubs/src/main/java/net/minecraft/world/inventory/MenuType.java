// Stand-in for Minecraft: a menu type. The content area grows it.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
