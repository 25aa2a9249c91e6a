// Stand-in for Minecraft: a menu type; the client builds its copy of a menu through the type's factory.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> f_39957_ = new MenuType<>((id, inventory, data) -> ChestMenu.m_39237_(id, inventory)); // GENERIC_9x3
	private final IContainerFactory<T> factory;

	public MenuType(IContainerFactory<T> factory) {
		this.factory = factory;
	}

	public T create(int id, Inventory inventory, FriendlyByteBuf data) {
		return factory == null ? null : factory.create(id, inventory, data);
	}
	public static final MenuType<DispenserMenu> GENERIC_3x3 = new MenuType<>((id, inventory, data) -> new DispenserMenu(id, inventory));
	public static final MenuType<LecternMenu> LECTERN = new MenuType<>((id, inventory, data) -> new LecternMenu(id)); // the client's copy holds no book
}
