/*
 * Shows a centered panel where the player compares six house traditions and sends a choice for the
 * block at x, y, z. The left column lists the entries of TRADITIONS, and a click there sets
 * selectedIndex. The right column draws that entry's stats and its pro and con lines, shifted up
 * by textScroll, which the scroll wheel changes within a limit from getContentHeight. Rendering,
 * hit testing and scrolling each work out the same panel geometry on their own, so a layout change
 * must be made in all of them. The select button sends the chosen entry's buttonId to the server
 * and then returns to the parent screen.
 */
package net.mcreator.reignmod.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.network.HouseIncubatorUIButtonMessage;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class HouseTraditionScreen extends Screen {
	private static final int PANEL_W = 390;
	private static final int PANEL_H = 218;
	private static final int PANEL_COLOR = 0xF00A0A0A;
	private static final int INNER_COLOR = 0xFF111111;
	private static final int SELECTED_COLOR = 0xFF2A2415;
	private static final int BORDER_COLOR = 0xFF3C3C3C;
	private static final int GOLD = 0xFFE3C67A;
	private static final int GREEN = 0xFF55FF55;
	private static final int RED = 0xFFFF5555;

	/**
	 * Array order is both the on-screen row order and the meaning of selectedIndex. The numbers
	 * follow the TraditionView component order: buttonId, key suffix, maxHouse, maxKnights,
	 * lordVassals, knightVassals, influenceBonus.
	 */
	private static final TraditionView[] TRADITIONS = {
			new TraditionView(House.Tradition.COMMUNAL, 10, "communal", 50, 0, 49, 0, 2000),
			new TraditionView(House.Tradition.WAR, 11, "war", 57, 9, 11, 4, 1500),
			new TraditionView(House.Tradition.TRADE, 12, "trade", 84, 9, 11, 7, 1000),
			new TraditionView(House.Tradition.JUNIOR, 13, "junior", 8, 0, 7, 0, 1000),
			new TraditionView(House.Tradition.CRAFT, 14, "craft", 64, 4, 15, 11, 1000),
			new TraditionView(House.Tradition.AUTHORITY, 15, "authority", 61, 7, 11, 6, 2000),
	};

	private final Screen parent;
	private final int x;
	private final int y;
	private final int z;
	/**
	 * Never null: a null or blank argument becomes "NONE", which matches no entry.
	 */
	private final String currentTradition;
	private int selectedIndex;
	private double textScroll;
	private Button selectButton;

	public HouseTraditionScreen(Screen parent, int x, int y, int z, String currentTradition) {
		super(Component.m_237115_("translation.key.house_tradition.title"));
		this.parent = parent;
		this.x = x;
		this.y = y;
		this.z = z;
		// For example, a house with no tradition passes null, is stored as "NONE", and
		// findInitialSelection then falls back to row 0 (COMMUNAL).
		this.currentTradition = currentTradition == null || currentTradition.isBlank() ? "NONE" : currentTradition;
		this.selectedIndex = findInitialSelection(this.currentTradition);
	}

	@Override
	protected void m_7856_() {
		int left = panelLeft();
		int top = panelTop();
		int right = panelRight();
		int bottom = panelBottom();

		this.m_142416_(Button.m_253074_(Component.m_237115_("gui.reign_mod.textbook.back"), button -> {
			this.f_96541_.m_91152_(this.parent);
		}).m_252987_(right - 64, top + 8, 52, 18).m_253136_());

		// The button is stored so refreshSelectButton can later relabel it and turn it on or off.
		// The refresh call follows the assignment because refreshSelectButton does nothing while
		// the field is still null.
		this.selectButton = this.m_142416_(Button.m_253074_(this.selectButtonText(), button -> this.selectCurrentTradition())
				.m_252987_(right - 92, bottom - 28, 78, 18).m_253136_());
		this.refreshSelectButton();
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(guiGraphics);
		int left = this.panelLeft();
		int top = this.panelTop();
		int right = this.panelRight();
		int bottom = this.panelBottom();
		int listLeft = left + 12;
		int listTop = top + 36;
		// The list is 118 wide and content starts 10 further on, at left + 140. m_6050_ hard-codes
		// that 140, and m_6375_ repeats the list bounds.
		int listRight = listLeft + 118;
		int contentLeft = listRight + 10;
		int contentRight = right - 12;
		int contentTop = listTop;
		int contentBottom = bottom - 36;

		guiGraphics.m_280509_(left, top, right, bottom, PANEL_COLOR);
		drawBorder(guiGraphics, left, top, right, bottom, BORDER_COLOR);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_tradition.window_title"),
				left + 14, top + 13, GOLD, false);

		guiGraphics.m_280509_(listLeft, listTop, listRight, contentBottom, INNER_COLOR);
		guiGraphics.m_280509_(contentLeft, contentTop, contentRight, contentBottom, INNER_COLOR);
		drawBorder(guiGraphics, listLeft, listTop, listRight, contentBottom, BORDER_COLOR);
		drawBorder(guiGraphics, contentLeft, contentTop, contentRight, contentBottom, BORDER_COLOR);

		this.renderTraditionList(guiGraphics, listLeft, listTop, listRight);
		this.renderTraditionContent(guiGraphics, contentLeft, contentTop, contentRight, contentBottom);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	private void renderTraditionList(GuiGraphics guiGraphics, int left, int top, int right) {
		// Rows are 20 apart, starting 10 below the list top, and each highlight covers rowY - 3 to
		// rowY + 13. m_6375_ uses the same numbers for hit testing.
		int rowY = top + 10;
		for (int i = 0; i < TRADITIONS.length; i++) {
			TraditionView tradition = TRADITIONS[i];
			boolean selected = i == this.selectedIndex;
			int rowFill = selected ? SELECTED_COLOR : 0xFF171717;
			guiGraphics.m_280509_(left + 7, rowY - 3, right - 7, rowY + 13, rowFill);
			guiGraphics.m_280509_(left + 7, rowY - 3, left + 10, rowY + 13, selected ? GOLD : 0xFF555555);
			int color = selected ? GOLD : 0xFFD0D0D0;
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_tradition." + tradition.key),
					left + 15, rowY + 1, color, false);
			rowY += 20;
		}
	}

	private void renderTraditionContent(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
		TraditionView tradition = TRADITIONS[this.selectedIndex];
		// With PANEL_W 390, the box is 390 - 152 = 238 wide, so text wraps at 238 - 28 = 210. The
		// floor of 80 keeps wrapping usable if the width shrinks.
		int contentWidth = Math.max(80, right - left - 28);
		// Content starts textScroll pixels higher, so scrolled-out lines are drawn above the box
		// instead of skipped.
		int y = top + 12 - (int) this.textScroll;

		guiGraphics.m_280588_(left + 1, top + 1, right - 1, bottom - 1);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_tradition." + tradition.key),
				left + 14, y, GOLD, false);
		y += 18;

		// Each drawLine call returns the y after the wrapped text, so lines of any length stack
		// without overlap.
		y = this.drawLine(guiGraphics, left + 14, y, contentWidth,
				Component.m_237115_("translation.key.house_tradition.once_warning"), RED);
		y += 4;

		y = this.drawLine(guiGraphics, left + 14, y, contentWidth,
				Component.m_237110_("translation.key.house_tradition.stat.max_house", tradition.maxHouse), 0xFFE0E0E0);
		y = this.drawLine(guiGraphics, left + 14, y, contentWidth,
				Component.m_237110_("translation.key.house_tradition.stat.max_knights", tradition.maxKnights), 0xFFE0E0E0);
		y = this.drawLine(guiGraphics, left + 14, y, contentWidth,
				Component.m_237110_("translation.key.house_tradition.stat.lord_vassals", tradition.lordVassals), 0xFFE0E0E0);
		y = this.drawLine(guiGraphics, left + 14, y, contentWidth,
				Component.m_237110_("translation.key.house_tradition.stat.knight_vassals", tradition.knightVassals), 0xFFE0E0E0);
		y = this.drawLine(guiGraphics, left + 14, y, contentWidth,
				Component.m_237110_("translation.key.house_tradition.stat.influence_bonus", tradition.influenceBonus), GOLD);
		y += 6;

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_tradition.pros").m_130940_(net.minecraft.ChatFormatting.GREEN),
				left + 14, y, GREEN, false);
		y += 13;
		// Bullets are indented 8 more and wrap 8 narrower. getContentHeight measures them with the
		// same width - 8.
		for (Component pro : this.buildBullets(tradition.key, true)) {
			y = this.drawLine(guiGraphics, left + 22, y, contentWidth - 8, pro, GREEN);
		}
		y += 5;

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_tradition.cons").m_130940_(net.minecraft.ChatFormatting.RED),
				left + 14, y, RED, false);
		y += 13;
		for (Component con : this.buildBullets(tradition.key, false)) {
			y = this.drawLine(guiGraphics, left + 22, y, contentWidth - 8, con, RED);
		}

		guiGraphics.m_280618_();
		this.renderScrollbar(guiGraphics, right - 7, top + 6, bottom - 6, this.getContentHeight(contentWidth), bottom - top - 12);
	}

	/**
	 * Builds lines such as "• " + "translation.key.house_tradition.war.pro.1" up to the count for
	 * the key. An unknown key, or a new tradition not added here, gets an empty list and so no
	 * bullets.
	 */
	private List<Component> buildBullets(String key, boolean pros) {
		int count = switch (key + (pros ? ".pros" : ".cons")) {
			case "communal.pros" -> 3;
			case "communal.cons" -> 2;
			case "war.pros" -> 4;
			case "war.cons" -> 2;
			case "trade.pros" -> 1;
			case "trade.cons" -> 1;
			case "junior.pros" -> 1;
			case "junior.cons" -> 2;
			case "craft.pros" -> 3;
			case "craft.cons" -> 3;
			case "authority.pros" -> 2;
			case "authority.cons" -> 3;
			default -> 0;
		};
		List<Component> result = new ArrayList<>();
		for (int i = 1; i <= count; i++) {
			result.add(Component.m_237113_("• ").m_7220_(Component.m_237115_(
					"translation.key.house_tradition." + key + "." + (pros ? "pro" : "con") + "." + i)));
		}
		return result;
	}

	/**
	 * Estimates total content height from the same offsets render uses: 18 for the title, the
	 * warning, and 60 for five stat lines at one wrapped line (10 + 2) each. It adds fixed gaps
	 * and a 22 bottom margin. Both scroll clamping and the scrollbar depend on this value.
	 */
	private int getContentHeight(int width) {
		TraditionView tradition = TRADITIONS[this.selectedIndex];
		int height = 18 + this.wrappedHeight(Component.m_237115_("translation.key.house_tradition.once_warning"), width) + 4 + 60 + 24;
		for (Component pro : this.buildBullets(tradition.key, true)) {
			height += this.wrappedHeight(pro, width - 8);
		}
		height += 18;
		for (Component con : this.buildBullets(tradition.key, false)) {
			height += this.wrappedHeight(con, width - 8);
		}
		return height + 22;
	}

	private int drawLine(GuiGraphics guiGraphics, int x, int y, int width, Component component, int color) {
		for (FormattedCharSequence line : this.f_96547_.m_92923_(component, width)) {
			guiGraphics.m_280649_(this.f_96547_, line, x, y, color, false);
			y += 10;
		}
		return y + 2;
	}

	/**
	 * Uses the same 10-per-line plus 2 arithmetic as drawLine, so measured and drawn heights
	 * agree. For example, 3 lines give 32.
	 */
	private int wrappedHeight(Component component, int width) {
		return this.f_96547_.m_92923_(component, width).size() * 10 + 2;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		int listLeft = this.panelLeft() + 12;
		int listTop = this.panelTop() + 36;
		int listRight = listLeft + 118;
		int listBottom = this.panelBottom() - 36;
		// Only button 0 inside the list box is handled. Rows repeat the render geometry, so the 4
		// px gap between highlights matches no row and falls through to super.
		if (button == 0 && mouseX >= listLeft && mouseX <= listRight && mouseY >= listTop && mouseY <= listBottom) {
			int rowY = listTop + 10;
			for (int i = 0; i < TRADITIONS.length; i++) {
				if (mouseY >= rowY - 3 && mouseY <= rowY + 13) {
					this.selectedIndex = i;
					// Scroll resets because the new entry's content has a different height, and an
					// old offset could exceed its limit.
					this.textScroll = 0;
					this.refreshSelectButton();
					return true;
				}
				rowY += 20;
			}
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		int contentLeft = this.panelLeft() + 140;
		int contentRight = this.panelRight() - 12;
		int contentTop = this.panelTop() + 36;
		int contentBottom = this.panelBottom() - 36;
		if (mouseX >= contentLeft && mouseX <= contentRight && mouseY >= contentTop && mouseY <= contentBottom) {
			int contentWidth = Math.max(80, contentRight - contentLeft - 28);
			// One wheel notch moves 18 px; a positive delta scrolls toward the top. For example,
			// scroll 30 with delta 1 gives 12. The upper limit is content height minus the
			// viewport of box height - 12, the same viewport render passes to renderScrollbar.
			this.textScroll = clamp(this.textScroll - delta * 18, 0, Math.max(0, this.getContentHeight(contentWidth) - (contentBottom - contentTop - 12)));
			return true;
		}
		return super.m_6050_(mouseX, mouseY, delta);
	}

	private void selectCurrentTradition() {
		// Acts only when the row differs from the house's current tradition. This guard also
		// covers calls made while the button is disabled.
		if (this.isSelectedAlready())
			return;
		TraditionView selected = TRADITIONS[this.selectedIndex];
		// Sends the entry's buttonId with the block position and HouseIncubatorUIScreen's static
		// text box values, then closes to the parent screen without waiting for a reply.
		ReignModMod.PACKET_HANDLER.sendToServer(new HouseIncubatorUIButtonMessage(selected.buttonId, x, y, z,
				HouseIncubatorUIScreen.getTextboxValues()));
		this.f_96541_.m_91152_(this.parent);
	}

	private net.minecraft.network.chat.Component selectButtonText() {
		return this.isSelectedAlready()
				? Component.m_237115_("translation.key.house_tradition.selected_button")
				: Component.m_237115_("translation.key.house_tradition.select_button");
	}

	private void refreshSelectButton() {
		if (this.selectButton != null) {
			this.selectButton.m_93666_(this.selectButtonText());
			// The flag is false exactly when the highlighted row is already the house's tradition.
			this.selectButton.f_93623_ = !this.isSelectedAlready();
		}
	}

	private boolean isSelectedAlready() {
		return TRADITIONS[this.selectedIndex].tradition.name().equals(this.currentTradition);
	}

	private static int findInitialSelection(String currentTradition) {
		for (int i = 0; i < TRADITIONS.length; i++) {
			if (TRADITIONS[i].tradition.name().equals(currentTradition))
				return i;
		}
		return 0;
	}

	private int panelLeft() {
		// Centers the panel. On a screen narrower than 390, left goes negative and the panel
		// overflows both edges equally.
		return (this.f_96543_ - PANEL_W) / 2;
	}

	private int panelRight() {
		return this.panelLeft() + PANEL_W;
	}

	private int panelTop() {
		return (this.f_96544_ - PANEL_H) / 2;
	}

	private int panelBottom() {
		return this.panelTop() + PANEL_H;
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	private static void drawBorder(GuiGraphics guiGraphics, int left, int top, int right, int bottom, int color) {
		guiGraphics.m_280509_(left, top, right, top + 1, color);
		guiGraphics.m_280509_(left, bottom - 1, right, bottom, color);
		guiGraphics.m_280509_(left, top, left + 1, bottom, color);
		guiGraphics.m_280509_(right - 1, top, right, bottom, color);
	}

	/**
	 * Hidden when everything fits. The thumb is proportional with a 14 px minimum. For example, a
	 * track of 134, viewport 134 and content 268 give a thumb of 67, and at scroll 67 of maxScroll
	 * 134 the thumb sits 33 down.
	 */
	private void renderScrollbar(GuiGraphics guiGraphics, int x, int top, int bottom, int contentHeight, int viewportHeight) {
		if (contentHeight <= viewportHeight)
			return;
		guiGraphics.m_280509_(x, top, x + 2, bottom, 0xFF252525);
		int trackHeight = bottom - top;
		int thumbHeight = Math.max(14, (int) ((double) viewportHeight / contentHeight * trackHeight));
		// The floor of 1 guards the division below, even though the early return already ensures
		// content is taller than the viewport.
		int maxScroll = Math.max(1, contentHeight - viewportHeight);
		int thumbY = top + (int) ((trackHeight - thumbHeight) * (this.textScroll / maxScroll));
		guiGraphics.m_280509_(x, thumbY, x + 2, thumbY + thumbHeight, GOLD);
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	private record TraditionView(House.Tradition tradition, int buttonId, String key, int maxHouse, int maxKnights,
			int lordVassals, int knightVassals, int influenceBonus) {
	}
}
