/*
 * Shows a centered client panel where the player browses the domain religions and picks one to
 * send to the server. A list on the left is built from the static RELIGIONS table, and a
 * scrollable description on the right is built from translation keys. The selectedIndex field
 * drives the highlighted row, the description text, the scroll limit and the select button.
 * Clicking a row resets the scroll and refreshes the button. Pressing select sends a
 * DomainReligionSelectMessage and returns to the parent screen. The current religion is normalized
 * once at construction and compared with row keys to mark its row and disable the button.
 */
package net.mcreator.reignmod.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.network.DomainReligionSelectMessage;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class DomainReligionScreen extends Screen {

	private static final int PANEL_COLOR = 0xF00A0A0A;
	private static final int INNER_COLOR = 0xFF111111;
	private static final int SELECTED_COLOR = 0xFF142A2A;
	private static final int BORDER_COLOR = 0xFF3C3C3C;
	private static final int RELIGION_COLOR = 0xFF79D5D8;
	private static final int GREEN = 0xFF55FF55;
	private static final int RED = 0xFFFF5555;

	/**
	 * Row order sets both the drawing order and the click hit-testing. Each key builds translation
	 * keys and is mapped to Domain.Religion in getSelectedReligion. The virtues and sins counts
	 * set how many numbered lines are read per section. Index 0 is the fallback selection.
	 */
	private static final ReligionView[] RELIGIONS = {
			new ReligionView("none", 0, 0, 0),
			new ReligionView("asceticism", 6, 3, 200),
			new ReligionView("order", 5, 3, 500),
			new ReligionView("chaos", 6, 2, 0),
			new ReligionView("abundance", 3, 2, 300)
	};

	private final Screen parent;
	private final String currentReligion;
	/**
	 * Maps a religion key to its spread value. A null argument becomes an empty map, so getSpread
	 * shows 0 for a null map or a missing key.
	 */
	private final HashMap<String, Integer> spreads;
	/**
	 * Index into RELIGIONS; it is only assigned from findInitialSelection or the click loop, so it
	 * stays in range.
	 */
	private int selectedIndex;
	/**
	 * Pixels scrolled in the description; reset to 0 on every row change and clamped in the scroll
	 * handler.
	 */
	private double textScroll;
	private Button selectButton;

	public DomainReligionScreen(Screen parent, String currentReligion, HashMap<String, Integer> spreads) {
		super(Component.m_237115_("translation.key.domain_religion.window_title"));
		this.parent = parent;
		// Normalizing must happen before findInitialSelection because the row keys are lowercase.
		// For example, "ORDER" becomes "order" and selects index 2, while an unknown value matches
		// no row, so index 0 is selected and no row is marked current.
		this.currentReligion = normalize(currentReligion);
		this.spreads = spreads == null ? new HashMap<>() : spreads;
		this.selectedIndex = findInitialSelection(this.currentReligion);
	}

	@Override
	protected void m_7856_() {
		int top = panelTop();
		m_142416_(Button.m_253074_(Component.m_237115_("gui.reign_mod.textbook.back"), button -> f_96541_.m_91152_(parent))
				.m_252987_(panelRight() - 64, top + 8, 52, 18)
				.m_253136_());
		// Sends the selected religion and closes immediately, without waiting for any reply from
		// the server.
		selectButton = Button.m_253074_(getSelectButtonText(), button -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new DomainReligionSelectMessage(getSelectedReligion()));
			f_96541_.m_91152_(parent);
		})
				.m_252987_(panelRight() - 94, panelBottom() - 28, 82, 18)
				.m_253136_();
		// Called only after selectButton is assigned, because refreshSelectButton returns early
		// while the field is null; it sets the initial label and the active state.
		refreshSelectButton();
		m_142416_(selectButton);
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		int left = panelLeft();
		int top = panelTop();
		int right = panelRight();
		int bottom = panelBottom();
		// These offsets must match the hit boxes in m_6375_ and m_6050_, where the content box
		// starts at left + 140 (12 + 118 + 10). Changing one without the others misaligns clicks
		// and scrolling.
		int navLeft = left + 12;
		int navTop = top + 36;
		int navRight = navLeft + 118;
		int contentLeft = navRight + 10;
		int contentRight = right - 12;
		int contentTop = navTop;
		int contentBottom = bottom - 36;

		guiGraphics.m_280509_(left, top, right, bottom, PANEL_COLOR);
		drawBorder(guiGraphics, left, top, right, bottom, BORDER_COLOR);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("translation.key.domain_religion.window_title"), left + 14, top + 13, RELIGION_COLOR, false);
		guiGraphics.m_280509_(navLeft, navTop, navRight, contentBottom, INNER_COLOR);
		guiGraphics.m_280509_(contentLeft, contentTop, contentRight, contentBottom, INNER_COLOR);
		drawBorder(guiGraphics, navLeft, navTop, navRight, contentBottom, BORDER_COLOR);
		drawBorder(guiGraphics, contentLeft, contentTop, contentRight, contentBottom, BORDER_COLOR);

		renderReligionList(guiGraphics, navLeft, navTop, navRight);
		renderReligionContent(guiGraphics, contentLeft, contentTop, contentRight, contentBottom);
		// Called last so the buttons draw on top of the panel fills.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	private void renderReligionList(GuiGraphics guiGraphics, int left, int top, int right) {
		// Rows are 20 pixels apart, and each spans rowY - 3 to rowY + 13. The click handler
		// repeats this geometry.
		int rowY = top + 10;
		for (int i = 0; i < RELIGIONS.length; i++) {
			ReligionView religion = RELIGIONS[i];
			boolean selected = i == selectedIndex;
			boolean current = religion.key.equals(currentReligion);
			// The background shows the selection, while the 3-pixel strip on the next line shows
			// the current religion. For the text color, a selected row takes priority over the
			// current one.
			guiGraphics.m_280509_(left + 7, rowY - 3, right - 7, rowY + 13, selected ? SELECTED_COLOR : 0xFF171717);
			guiGraphics.m_280509_(left + 7, rowY - 3, left + 10, rowY + 13, current ? RELIGION_COLOR : 0xFF555555);
			int color = selected ? RELIGION_COLOR : current ? 0xFFFFFFFF : 0xFFD0D0D0;
			guiGraphics.m_280614_(f_96547_, Component.m_237115_("translation.key.domain_religion." + religion.key), left + 15, rowY + 1, color, false);
			rowY += 20;
		}
	}

	private void renderReligionContent(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
		ReligionView religion = RELIGIONS[selectedIndex];
		int textWidth = Math.max(80, right - left - 28);
		// Text starts shifted up by the scroll offset, and the clip set on the next line hides
		// whatever moves outside the content box until it is cleared after the sin section.
		int cursorY = top + 12 - (int) textScroll;
		guiGraphics.m_280588_(left + 1, top + 1, right - 1, bottom - 1);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("translation.key.domain_religion." + religion.key), left + 14, cursorY, RELIGION_COLOR, false);
		cursorY += 16;
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth,
				Component.m_237110_("translation.key.domain_religion.motto", Component.m_237115_("translation.key.domain_religion." + religion.key + ".motto")).m_130940_(ChatFormatting.GRAY), 0xFFB8B8B8);
		cursorY += 5;
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth,
				Component.m_237110_("translation.key.domain_religion.spread", getSpread(religion.key)), 0xFFE0E0E0);
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth,
				Component.m_237110_("translation.key.domain_religion.influence_bonus", religion.influenceBonus), RELIGION_COLOR);
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth,
				Component.m_237115_("translation.key.domain_religion.affects"), RELIGION_COLOR);
		cursorY = drawLine(guiGraphics, left + 22, cursorY, textWidth - 8,
				Component.m_237115_("translation.key.domain_religion." + religion.key + ".affects"), 0xFFE0E0E0);
		cursorY += 6;
		// A section with a count of zero is skipped entirely, heading included, as happens for
		// "none".
		if (religion.virtues > 0) {
			guiGraphics.m_280614_(f_96547_, Component.m_237115_("translation.key.domain_religion.tooltip.virtues").m_130940_(ChatFormatting.GREEN), left + 14, cursorY, GREEN, false);
			cursorY += 13;
			for (Component line : buildSection(religion.key, "virtue", religion.virtues)) {
				cursorY = drawLine(guiGraphics, left + 22, cursorY, textWidth - 8, line, GREEN);
			}
		}
		if (religion.sins > 0) {
			cursorY += 5;
			guiGraphics.m_280614_(f_96547_, Component.m_237115_("translation.key.domain_religion.tooltip.sins").m_130940_(ChatFormatting.RED), left + 14, cursorY, RED, false);
			cursorY += 13;
			for (Component line : buildSection(religion.key, "sin", religion.sins)) {
				cursorY = drawLine(guiGraphics, left + 22, cursorY, textWidth - 8, line, RED);
			}
		}
		guiGraphics.m_280618_();
		// The scrollbar is drawn after clipping ends. Its viewport height, bottom - top - 12, is
		// the same value subtracted in m_6050_.
		renderScrollbar(guiGraphics, right - 7, top + 6, bottom - 6, getContentHeight(textWidth), bottom - top - 12);
	}

	private List<Component> buildSection(String key, String section, int count) {
		List<Component> result = new ArrayList<>();
		for (int i = 1; i <= count; i++)
			result.add(Component.m_237115_("translation.key.domain_religion." + key + "." + section + "_" + i));
		return result;
	}

	// Estimated total height of the scrollable text, used to limit scrolling
	private int getContentHeight(int textWidth) {
		ReligionView religion = RELIGIONS[selectedIndex];
		// Only the affects text and the section lines are measured by wrapping. The fixed 80
		// covers the title, motto, spread and bonus lines, each present section adds 18 for its
		// heading and gap, and 28 is bottom padding.
		int height = 80 + wrappedHeight(Component.m_237115_("translation.key.domain_religion." + religion.key + ".affects"), textWidth - 8);
		for (Component line : buildSection(religion.key, "virtue", religion.virtues))
			height += wrappedHeight(line, textWidth - 8);
		if (religion.virtues > 0)
			height += 18;
		for (Component line : buildSection(religion.key, "sin", religion.sins))
			height += wrappedHeight(line, textWidth - 8);
		if (religion.sins > 0)
			height += 18;
		return height + 28;
	}

	/**
	 * Each wrapped line takes 10 pixels, plus 2 after the block, and the next y is returned. For
	 * example, text wrapping to 3 lines from y = 50 returns 82. wrappedHeight uses the same
	 * formula so the estimate tracks the drawing.
	 */
	private int drawLine(GuiGraphics guiGraphics, int x, int y, int width, Component component, int color) {
		for (FormattedCharSequence line : f_96547_.m_92923_(component, width)) {
			guiGraphics.m_280649_(f_96547_, line, x, y, color, false);
			y += 10;
		}
		return y + 2;
	}

	private int wrappedHeight(Component component, int width) {
		return f_96547_.m_92923_(component, width).size() * 10 + 2;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		int navLeft = panelLeft() + 12;
		int navTop = panelTop() + 36;
		int navRight = navLeft + 118;
		int navBottom = panelBottom() - 36;
		// Only the left button (0) inside the list box is handled. Rows cover 16 of every 20
		// pixels, so a click in a gap falls through to super. For example, navTop + 27 lies in row
		// 1 (navTop + 27 to navTop + 43).
		if (button == 0 && mouseX >= navLeft && mouseX <= navRight && mouseY >= navTop && mouseY <= navBottom) {
			int rowY = navTop + 10;
			for (int i = 0; i < RELIGIONS.length; i++) {
				if (mouseY >= rowY - 3 && mouseY <= rowY + 13) {
					selectedIndex = i;
					textScroll = 0;
					refreshSelectButton();
					return true;
				}
				rowY += 20;
			}
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		int contentLeft = panelLeft() + 140;
		int contentRight = panelRight() - 12;
		int contentTop = panelTop() + 36;
		int contentBottom = panelBottom() - 36;
		if (mouseX >= contentLeft && mouseX <= contentRight && mouseY >= contentTop && mouseY <= contentBottom) {
			int textWidth = Math.max(80, contentRight - contentLeft - 28);
			// A positive delta scrolls toward the top, at 18 pixels per unit. The upper bound is
			// the content height minus the viewport, floored at 0. With a 230-high panel the
			// viewport is 158 - 12 = 146, so content 250 allows up to 104.
			textScroll = clamp(textScroll - delta * 18, 0,
					Math.max(0, getContentHeight(textWidth) - (contentBottom - contentTop - 12)));
			return true;
		}
		return super.m_6050_(mouseX, mouseY, delta);
	}

	private int getSpread(String religion) {
		return spreads.getOrDefault(religion, 0);
	}

	private Domain.Religion getSelectedReligion() {
		// Any key not listed, including "none", maps to NONE.
		return switch (RELIGIONS[selectedIndex].key) {
			case "asceticism" -> Domain.Religion.ASCETICISM;
			case "order" -> Domain.Religion.ORDER;
			case "chaos" -> Domain.Religion.CHAOS;
			case "abundance" -> Domain.Religion.ABUNDANCE;
			default -> Domain.Religion.NONE;
		};
	}

	private Component getSelectButtonText() {
		return Component.m_237115_(RELIGIONS[selectedIndex].key.equals(currentReligion)
				? "translation.key.domain_religion.selected_button"
				: "translation.key.domain_religion.select_button");
	}

	private void refreshSelectButton() {
		if (selectButton == null)
			return;
		selectButton.m_93666_(getSelectButtonText());
		// The button is inactive when the selected row is the current religion, so the current
		// choice cannot be sent again.
		selectButton.f_93623_ = !RELIGIONS[selectedIndex].key.equals(currentReligion);
	}

	private static String normalize(String religion) {
		if (religion == null || religion.isBlank())
			return "none";
		String normalized = religion.toLowerCase(Locale.ROOT);
		return "none".equals(normalized) ? "none" : normalized;
	}

	private static int findInitialSelection(String currentReligion) {
		for (int i = 0; i < RELIGIONS.length; i++) {
			if (RELIGIONS[i].key.equals(currentReligion))
				return i;
		}
		return 0;
	}

	private int panelLeft() {
		// The fixed 410x230 panel is centered; a screen smaller than that gives a negative left or
		// top.
		return (f_96543_ - 410) / 2;
	}

	private int panelRight() {
		return panelLeft() + 410;
	}

	private int panelTop() {
		return (f_96544_ - 230) / 2;
	}

	private int panelBottom() {
		return panelTop() + 230;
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

	private void renderScrollbar(GuiGraphics guiGraphics, int x, int top, int bottom, int contentHeight, int viewportHeight) {
		if (contentHeight <= viewportHeight)
			return;
		guiGraphics.m_280509_(x, top, x + 2, bottom, 0xFF252525);
		int trackHeight = bottom - top;
		// The thumb gets the viewport's share of the track, with a minimum of 14. For example,
		// viewport 146, content 250 and track 146 give 85. maxScroll is floored at 1 so the
		// division below cannot be by zero, and the thumb moves over trackHeight - thumbHeight as
		// the scroll goes from 0 to maxScroll.
		int thumbHeight = Math.max(14, (int) ((double) viewportHeight / contentHeight * trackHeight));
		int maxScroll = Math.max(1, contentHeight - viewportHeight);
		int thumbTop = top + (int) ((trackHeight - thumbHeight) * (textScroll / maxScroll));
		guiGraphics.m_280509_(x, thumbTop, x + 2, thumbTop + thumbHeight, RELIGION_COLOR);
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	/**
	 * One list row: the translation key stem, how many numbered virtue and sin lines to read, and
	 * the influence bonus shown in the description.
	 */
	private record ReligionView(String key, int virtues, int sins, int influenceBonus) {
	}
}
