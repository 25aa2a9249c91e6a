/*
 * Shows a titled window with a single sell button and no background texture. Pressing it sends
 * TraderWindowButtonMessage with button id 0 and the menu's block position to the server, which
 * decides the outcome.
 */
package net.mcreator.reignmod.client.gui;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.TraderWindowButtonMessage;
import net.mcreator.reignmod.world.inventory.TraderWindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The trader's window: a full stack in, a copper coin out.
 */
public class TraderWindowScreen extends AbstractContainerScreen<TraderWindowMenu> {
	private final int x, y, z;
	Button button_sell;

	public TraderWindowScreen(TraderWindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * The order sets the layering: m_280273_ is drawn first, the superclass pass goes over it, and
	 * m_280072_ comes last, on top of both.
	 */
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.trader_window.label_hoarder"), 8, 6, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button spans f_97735_ + 60 to f_97735_ + 116; its middle, 60 + 28 = 88, is half the
		// 176 given to f_97726_ in the constructor.
		button_sell = Button.m_253074_(Component.m_237115_("gui.reign_mod.trader_window.button_sell"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new TraderWindowButtonMessage(0, x, y, z));
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 60, 56, 20).m_253136_();
		this.m_142416_(button_sell);
	}
}
