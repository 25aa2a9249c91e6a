/*
 * The market window, which draws a title and the player's demand value and offers four buttons.
 * Each button sends a MarketButtonMessage with its id and the block position: 0 buys one, 1 buys
 * four, 2 buys sixteen and 3 clears. The goods and prices named by the window come from the menu's
 * slots and from the server side, not from anything drawn here.
 */
package net.mcreator.reignmod.client.gui;

import java.text.DecimalFormat;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.MarketButtonMessage;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.world.inventory.MarketMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * The market's window: the goods, the one chosen with its price, the market's demand for the
 * player's trade, and the buying buttons.
 */
public class MarketScreen extends AbstractContainerScreen<MarketMenu> {
	private final int x, y, z;
	private final Player entity;
	Button button_buy;
	Button button_buy_4;
	Button button_buy_16;
	Button button_clear;

	public MarketScreen(MarketMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 324 pixels wide, enough to hold four 40-pixel buttons in one row.
		this.f_97726_ = 324;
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.market.label_market"), 8, 6, -12829636, false);
		// JobDemand is read from the player's capability. Without the capability, a fresh
		// PlayerVariables supplies the default. The "0.##" pattern keeps up to two decimals and
		// drops trailing zeros, so 1.256 shows "1.26" and 2.0 shows "2".
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.market.label_demand", new DecimalFormat("0.##").format(entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).JobDemand)), 8, 124, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The buttons start at x 98 and step by 42, a 40-pixel button plus a 2-pixel gap, giving
		// 98, 140, 182 and 224.
		button_buy = Button.m_253074_(Component.m_237115_("gui.reign_mod.market.button_buy"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new MarketButtonMessage(0, x, y, z));
		}).m_252987_(this.f_97735_ + 98, this.f_97736_ + 98, 40, 20).m_253136_();
		this.m_142416_(button_buy);
		button_buy_4 = Button.m_253074_(Component.m_237115_("gui.reign_mod.market.button_buy_4"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new MarketButtonMessage(1, x, y, z));
		}).m_252987_(this.f_97735_ + 140, this.f_97736_ + 98, 40, 20).m_253136_();
		this.m_142416_(button_buy_4);
		button_buy_16 = Button.m_253074_(Component.m_237115_("gui.reign_mod.market.button_buy_16"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new MarketButtonMessage(2, x, y, z));
		}).m_252987_(this.f_97735_ + 182, this.f_97736_ + 98, 40, 20).m_253136_();
		this.m_142416_(button_buy_16);
		button_clear = Button.m_253074_(Component.m_237115_("gui.reign_mod.market.button_clear"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new MarketButtonMessage(3, x, y, z));
		}).m_252987_(this.f_97735_ + 224, this.f_97736_ + 98, 40, 20).m_253136_();
		this.m_142416_(button_clear);
	}
}
