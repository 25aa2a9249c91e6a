/*
 * Shows a titled window with one exchange button and no background texture. Pressing it sends
 * WalletwinButtonMessage with button id 0 and the menu's block position to the server, which acts
 * on it.
 */
package net.mcreator.reignmod.client.gui;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.WalletwinButtonMessage;
import net.mcreator.reignmod.world.inventory.WalletwinMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The wallet's window: its coins, and the exchange of sixteen silver coins for a gold one.
 */
public class WalletwinScreen extends AbstractContainerScreen<WalletwinMenu> {
	/**
	 * Copied from the menu at construction; the button message carries them so the server's
	 * handler knows which position is meant.
	 */
	private final int x, y, z;
	Button button_exchange;

	public WalletwinScreen(WalletwinMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Empty: nothing is drawn behind the window's contents.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.walletwin.label_wallet"), 8, 6, -12829636, false);
	}

	@Override
	public void m_7856_() {
		// Called first because the button's position below is built from f_97735_ and f_97736_,
		// which the superclass's m_7856_ sets.
		super.m_7856_();
		button_exchange = Button.m_253074_(Component.m_237115_("gui.reign_mod.walletwin.button_exchange"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new WalletwinButtonMessage(0, x, y, z));
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 60, 56, 20).m_253136_();
		this.m_142416_(button_exchange);
	}
}
