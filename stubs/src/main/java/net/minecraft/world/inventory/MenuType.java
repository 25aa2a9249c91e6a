// Stand-in for Minecraft: a menu type.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> f_39957_ = new MenuType<>(); // GENERIC_9x3
}
