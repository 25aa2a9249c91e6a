/*
 * The private shop window, which draws the stock count read from the shop block entity's
 * persistent data and offers two buttons. Both buttons send a PrivateShopButtonMessage with their
 * id and the block position: 0 to buy and 1 to clear. The clear button is visible only when the
 * menu reports that the player owns the shop.
 */
package net.mcreator.reignmod.client.gui;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.PrivateShopButtonMessage;
import net.mcreator.reignmod.world.inventory.PrivateShopMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The private shop's window: its licence, price, goods and till, the stock, and buying (the owner
 * also takes the goods back).
 */
public class PrivateShopScreen extends AbstractContainerScreen<PrivateShopMenu> {
	private final int x, y, z;
	private final Level world;
	/**
	 * The menu is kept so init can ask whether the player is the owner.
	 */
	private final PrivateShopMenu menu;
	Button button_buy;
	Button button_clear;

	public PrivateShopScreen(PrivateShopMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.world = container.world;
		this.menu = container;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		BlockEntity shop = world.m_7702_(new BlockPos(x, y, z));
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.private_shop.label_shop"), 8, 6, -12829636, false);
		// Without a block entity at the position, only the title is drawn.
		if (shop != null)
			guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.private_shop.label_stock", (int) shop.getPersistentData().m_128459_("count")), 8, 60, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_buy = Button.m_253074_(Component.m_237115_("gui.reign_mod.private_shop.button_buy"), e -> {
			// Id 0 asks the server to buy from the shop.
			ReignModMod.PACKET_HANDLER.sendToServer(new PrivateShopButtonMessage(0, x, y, z));
		}).m_252987_(this.f_97735_ + 8, this.f_97736_ + 72, 56, 20).m_253136_();
		this.m_142416_(button_buy);
		button_clear = Button.m_253074_(Component.m_237115_("gui.reign_mod.private_shop.button_clear"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new PrivateShopButtonMessage(1, x, y, z));
		}).m_252987_(this.f_97735_ + 112, this.f_97736_ + 72, 56, 20).m_253136_();
		// The visibility flag is set from isOwner once, when the screen is built. A hidden button
		// is neither drawn nor clickable.
		button_clear.f_93624_ = menu.isOwner();
		this.m_142416_(button_clear);
	}
}
