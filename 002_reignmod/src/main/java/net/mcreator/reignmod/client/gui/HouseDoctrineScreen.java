/*
 * Shows a centered doctrine panel with a scrollable list of eight doctrines on the left and the
 * selected doctrine's details on the right, and lets the player choose one. Rendering, click
 * hit-testing and wheel scrolling each rebuild the same layout from panelLeft/panelTop with
 * matching offsets, so a change to one offset must be made in all three. Clicking a row changes
 * selectedIndex, resets the text scroll and refreshes the select button. Confirming sends the
 * entry's button id in a HouseIncubatorUIButtonMessage and returns to the parent screen.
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

public class HouseDoctrineScreen extends Screen {
	private static final int PANEL_COLOR = 0xF00A0A0A;
	private static final int INNER_COLOR = 0xFF111111;
	private static final int SELECTED_COLOR = 0xFF24182E;
	private static final int BORDER_COLOR = 0xFF3C3C3C;
	private static final int DOCTRINE_COLOR = 0xFFB985FF;
	private static final int GREEN = 0xFF55FF55;
	private static final int RED = 0xFFFF5555;
	/**
	 * Base influence needed for a doctrine to count as active; it is also passed into the
	 * "required" line so the shown number and the check agree.
	 */
	private static final int REQUIRED_INFLUENCE = 10000;

	/**
	 * Array order is the list order, and selectedIndex indexes this array. buttonId (20 to 27) is
	 * what reaches the server, and key builds every translation key for the entry.
	 */
	private static final DoctrineView[] DOCTRINES = {
			new DoctrineView(House.Doctrine.STRONG_WALLS, 20, "strong_walls"),
			new DoctrineView(House.Doctrine.HEAVY_PLOW, 21, "heavy_plow"),
			new DoctrineView(House.Doctrine.IRON_WILL, 22, "iron_will"),
			new DoctrineView(House.Doctrine.CAREFUL_HAND, 23, "careful_hand"),
			new DoctrineView(House.Doctrine.DISTANT_LANDS, 24, "distant_lands"),
			new DoctrineView(House.Doctrine.RAISE_SHIELDS, 25, "raise_shields"),
			new DoctrineView(House.Doctrine.SWIFT_SETTLEMENT, 26, "swift_settlement"),
			new DoctrineView(House.Doctrine.OVERLORD, 27, "overlord")
	};

	private final Screen parent;
	private final int x;
	private final int y;
	private final int z;
	private final String currentDoctrine;
	private final int cooldownHours;
	private final int baseInfluence;
	/**
	 * Always a valid index into DOCTRINES, because it is set only by findInitialSelection or by a
	 * click on an existing row.
	 */
	private int selectedIndex;
	/**
	 * Pixel offsets for the two panes; the wheel handler clamps them to zero through content
	 * height minus viewport height.
	 */
	private double textScroll;
	private double listScroll;
	private Button selectButton;

	public HouseDoctrineScreen(Screen parent, int x, int y, int z, String currentDoctrine, int cooldownHours, int baseInfluence) {
		super(Component.m_237115_("translation.key.house_doctrine.title"));
		this.parent = parent;
		this.x = x;
		this.y = y;
		this.z = z;
		// A null or blank doctrine becomes "NONE", so the later name().equals comparisons always
		// get a non-null string.
		this.currentDoctrine = currentDoctrine != null && !currentDoctrine.isBlank() ? currentDoctrine : "NONE";
		this.cooldownHours = Math.max(0, cooldownHours);
		this.baseInfluence = Math.max(0, baseInfluence);
		this.selectedIndex = findInitialSelection(this.currentDoctrine);
	}

	@Override
	protected void m_7856_() {
		// The back button only reopens the parent screen and sends nothing.
		this.m_142416_(Button.m_253074_(Component.m_237115_("gui.reign_mod.textbook.back"), button -> this.f_96541_.m_91152_(this.parent))
				.m_252987_(this.panelRight() - 64, this.panelTop() + 8, 52, 18).m_253136_());
		// The button is kept in a field because its label and enabled state depend on the
		// selection and change after init.
		this.selectButton = this.m_142416_(Button.m_253074_(this.selectButtonText(), button -> this.selectCurrentDoctrine())
				.m_252987_(this.panelRight() - 96, this.panelBottom() - 28, 84, 18).m_253136_());
		this.refreshSelectButton();
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		int left = this.panelLeft();
		int top = this.panelTop();
		int right = this.panelRight();
		int bottom = this.panelBottom();
		int navLeft = left + 12;
		int navTop = top + 36;
		int navRight = navLeft + 128;
		int contentLeft = navRight + 10;
		int contentRight = right - 12;
		int contentTop = navTop;
		// The panes stop 36px above the panel bottom, leaving room for the select button placed at
		// bottom minus 28.
		int contentBottom = bottom - 36;

		guiGraphics.m_280509_(left, top, right, bottom, PANEL_COLOR);
		drawBorder(guiGraphics, left, top, right, bottom, BORDER_COLOR);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_doctrine.window_title"), left + 14, top + 13, DOCTRINE_COLOR, false);

		guiGraphics.m_280509_(navLeft, navTop, navRight, contentBottom, INNER_COLOR);
		guiGraphics.m_280509_(contentLeft, contentTop, contentRight, contentBottom, INNER_COLOR);
		drawBorder(guiGraphics, navLeft, navTop, navRight, contentBottom, BORDER_COLOR);
		drawBorder(guiGraphics, contentLeft, contentTop, contentRight, contentBottom, BORDER_COLOR);

		this.renderDoctrineList(guiGraphics, navLeft, navTop, navRight, contentBottom);
		this.renderDoctrineContent(guiGraphics, contentLeft, contentTop, contentRight, contentBottom);
		// Widgets are drawn last, so the buttons appear over the filled panels.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	private void renderDoctrineList(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
		// Rows start 10px below the pane top and move up by the list scroll. The click handler
		// uses the same formula so the hit rows line up with the drawn rows.
		int rowY = top + 10 - (int) this.listScroll;
		// Clipping to the pane interior hides rows that are scrolled partly out of view.
		guiGraphics.m_280588_(left + 1, top + 1, right - 1, bottom - 1);
		for (int i = 0; i < DOCTRINES.length; i++) {
			DoctrineView doctrine = DOCTRINES[i];
			// Rows entirely outside the pane are skipped, but rowY still advances by 20 in both
			// branches, so later rows keep their positions.
			if (rowY + 13 >= top && rowY - 3 <= bottom) {
				boolean selected = i == this.selectedIndex;
				boolean current = doctrine.doctrine.name().equals(this.currentDoctrine);
				guiGraphics.m_280509_(left + 7, rowY - 3, right - 7, rowY + 13, selected ? SELECTED_COLOR : 0xFF171717);
				// A 3px strip on the left edge marks the house's current doctrine, separately from
				// the selection highlight.
				guiGraphics.m_280509_(left + 7, rowY - 3, left + 10, rowY + 13, current ? DOCTRINE_COLOR : 0xFF555555);
				int color = selected ? DOCTRINE_COLOR : current ? 0xFFFFFFFF : 0xFFD0D0D0;
				guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_doctrine." + doctrine.key), left + 15, rowY + 1, color, false);
				rowY += 20;
			} else {
				rowY += 20;
			}
		}
		guiGraphics.m_280618_();
		// With eight rows the list is 174px tall and the viewport is 224-72-12 = 140px, so the
		// list scrolls by at most 34px.
		this.renderScrollbar(guiGraphics, right - 5, top + 6, bottom - 6, this.getListHeight(), bottom - top - 12, this.listScroll);
	}

	private void renderDoctrineContent(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
		DoctrineView doctrine = DOCTRINES[this.selectedIndex];
		// For the 430px panel the pane is 268px wide, giving 240px of text width; the floor of 80
		// only matters for narrower panes.
		int textWidth = Math.max(80, right - left - 28);
		int cursorY = top + 12 - (int) this.textScroll;
		guiGraphics.m_280588_(left + 1, top + 1, right - 1, bottom - 1);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_doctrine." + doctrine.key), left + 14, cursorY, DOCTRINE_COLOR, false);
		cursorY += 16;
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237110_("translation.key.house_doctrine.required", REQUIRED_INFLUENCE), 0xFFE0E0E0);
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237115_("translation.key.house_doctrine.cost"), 0xFFE0E0E0);
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237115_("translation.key.house_doctrine.cooldown_info"), 0xFFE0E0E0);
		cursorY += 5;
		// Active means base influence of at least 10000: 9999 draws the red inactive line and
		// 10000 the green active one, both showing the number.
		boolean active = this.baseInfluence >= REQUIRED_INFLUENCE;
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237110_(active
				? "translation.key.house_doctrine.status_active"
				: "translation.key.house_doctrine.status_inactive", this.baseInfluence), active ? GREEN : RED);
		cursorY += 8;
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.house_doctrine.effect").m_130940_(ChatFormatting.GREEN), left + 14, cursorY, GREEN, false);
		cursorY += 13;

		// Bullets are indented 8px more and wrap to a width 8px narrower, so they stay inside the
		// pane.
		for (Component line : this.buildBullets(doctrine.key)) {
			cursorY = drawLine(guiGraphics, left + 22, cursorY, textWidth - 8, line, GREEN);
		}
		guiGraphics.m_280618_();
		this.renderScrollbar(guiGraphics, right - 7, top + 6, bottom - 6, this.getContentHeight(textWidth), bottom - top - 12, this.textScroll);
	}

	private List<Component> buildBullets(String key) {
		List<Component> result = new ArrayList<>();
		result.add(Component.m_237113_("\u2022 ").m_7220_(Component.m_237115_("translation.key.house_doctrine." + key + ".effect.1")));
		return result;
	}

	/**
	 * Gives the scrollable height of the detail text: a fixed 78 for the heading block, plus each
	 * wrapped bullet, plus 26 of bottom padding. It has to be kept in step with
	 * renderDoctrineContent, or the scroll limit and the scrollbar will not match the drawn text.
	 */
	private int getContentHeight(int textWidth) {
		DoctrineView doctrine = DOCTRINES[this.selectedIndex];
		int height = 78;
		for (Component line : this.buildBullets(doctrine.key)) {
			height += this.wrappedHeight(line, textWidth - 8);
		}
		return height + 26;
	}

	private int drawLine(GuiGraphics guiGraphics, int x, int y, int width, Component component, int color) {
		for (FormattedCharSequence line : this.f_96547_.m_92923_(component, width)) {
			guiGraphics.m_280649_(this.f_96547_, line, x, y, color, false);
			y += 10;
		}
		return y + 2;
	}

	private int wrappedHeight(Component component, int width) {
		// Uses the same 10px-per-line plus 2 formula as drawLine, so measured and drawn heights
		// agree.
		return this.f_96547_.m_92923_(component, width).size() * 10 + 2;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		int navLeft = this.panelLeft() + 12;
		int navTop = this.panelTop() + 36;
		int navRight = navLeft + 128;
		int navBottom = this.panelBottom() - 36;
		// Only left clicks inside the list pane are handled here; anything else falls through to
		// the default handling, such as the buttons.
		if (button == 0 && mouseX >= navLeft && mouseX <= navRight && mouseY >= navTop && mouseY <= navBottom) {
			int rowY = navTop + 10 - (int) this.listScroll;
			for (int i = 0; i < DOCTRINES.length; i++) {
				// Each row is hit over 16px (rowY-3 to rowY+13) with 4px gaps between rows; a
				// click in a gap selects nothing.
				if (mouseY >= rowY - 3 && mouseY <= rowY + 13) {
					this.selectedIndex = i;
					// The new doctrine's text has a different height, so the detail scroll
					// restarts at the top.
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
		// 150 is 12 + 128 + 10, which matches contentLeft as computed in the render method.
		int contentLeft = this.panelLeft() + 150;
		int contentRight = this.panelRight() - 12;
		int contentTop = this.panelTop() + 36;
		int contentBottom = this.panelBottom() - 36;
		int navLeft = this.panelLeft() + 12;
		int navTop = this.panelTop() + 36;
		int navRight = navLeft + 128;
		int navBottom = this.panelBottom() - 36;
		if (mouseX >= navLeft && mouseX <= navRight && mouseY >= navTop && mouseY <= navBottom) {
			// Each wheel notch moves 18px. For example, at listScroll 30 a notch down (delta -1)
			// gives 48, which is clamped to the 34px maximum.
			this.listScroll = clamp(this.listScroll - delta * 18, 0, Math.max(0, this.getListHeight() - (navBottom - navTop - 12)));
			return true;
		}
		if (mouseX >= contentLeft && mouseX <= contentRight && mouseY >= contentTop && mouseY <= contentBottom) {
			int textWidth = Math.max(80, contentRight - contentLeft - 28);
			this.textScroll = clamp(this.textScroll - delta * 18, 0, Math.max(0, this.getContentHeight(textWidth) - (contentBottom - contentTop - 12)));
			return true;
		}
		return super.m_6050_(mouseX, mouseY, delta);
	}

	private void selectCurrentDoctrine() {
		DoctrineView selected = DOCTRINES[this.selectedIndex];
		// Repeats the button's enabled check, so the current doctrine or any remaining cooldown
		// sends nothing.
		if (selected.doctrine.name().equals(this.currentDoctrine) || this.cooldownHours > 0)
			return;
		// The coordinates are passed unchanged, and values from HouseIncubatorUIScreen are
		// attached to the message.
		ReignModMod.PACKET_HANDLER.sendToServer(new HouseIncubatorUIButtonMessage(selected.buttonId, this.x, this.y, this.z, HouseIncubatorUIScreen.getTextboxValues()));
		this.f_96541_.m_91152_(this.parent);
	}

	/**
	 * The "selected" label takes precedence over the cooldown label when the highlighted doctrine
	 * is already the current one.
	 */
	private Component selectButtonText() {
		if (DOCTRINES[this.selectedIndex].doctrine.name().equals(this.currentDoctrine))
			return Component.m_237115_("translation.key.house_doctrine.selected_button");
		if (this.cooldownHours > 0)
			return Component.m_237110_("translation.key.house_doctrine.cooldown_button", this.cooldownHours);
		return Component.m_237115_("translation.key.house_doctrine.select_button");
	}

	private void refreshSelectButton() {
		if (this.selectButton != null) {
			this.selectButton.m_93666_(this.selectButtonText());
			// Enabled only when there is no cooldown and the highlighted doctrine differs from the
			// current one, which is the same condition selectCurrentDoctrine checks.
			this.selectButton.f_93623_ = this.cooldownHours <= 0 && !DOCTRINES[this.selectedIndex].doctrine.name().equals(this.currentDoctrine);
		}
	}

	private static int findInitialSelection(String currentDoctrine) {
		for (int i = 0; i < DOCTRINES.length; i++) {
			if (DOCTRINES[i].doctrine.name().equals(currentDoctrine))
				return i;
		}
		// Index 0 is the fallback when no entry matches, including the "NONE" case.
		return 0;
	}

	private int panelLeft() {
		// Centers the fixed 430px panel; on an 854px-wide screen the left edge is (854-430)/2 =
		// 212.
		return (this.f_96543_ - 430) / 2;
	}

	private int panelRight() {
		return this.panelLeft() + 430;
	}

	private int panelTop() {
		return (this.f_96544_ - 224) / 2;
	}

	private int panelBottom() {
		return this.panelTop() + 224;
	}

	/**
	 * The callers always pass min 0 and a max of at least 0, so the result stays in range.
	 */
	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Draws the four 1px edges inside the rectangle rather than around it.
	 */
	private static void drawBorder(GuiGraphics guiGraphics, int left, int top, int right, int bottom, int color) {
		guiGraphics.m_280509_(left, top, right, top + 1, color);
		guiGraphics.m_280509_(left, bottom - 1, right, bottom, color);
		guiGraphics.m_280509_(left, top, left + 1, bottom, color);
		guiGraphics.m_280509_(right - 1, top, right, bottom, color);
	}

	private int getListHeight() {
		// Eight rows at 20px plus 14px of padding gives 174.
		return DOCTRINES.length * 20 + 14;
	}

	private void renderScrollbar(GuiGraphics guiGraphics, int x, int top, int bottom, int contentHeight, int viewportHeight, double scroll) {
		if (contentHeight <= viewportHeight)
			return;
		guiGraphics.m_280509_(x, top, x + 2, bottom, 0xFF252525);
		int trackHeight = bottom - top;
		// The thumb is sized by the visible fraction of the content, with a minimum of 14px. For
		// example, 140/174 of a 140px track is 112px.
		int thumbHeight = Math.max(14, (int) ((double) viewportHeight / contentHeight * trackHeight));
		// The floor of 1 prevents dividing by zero. It is only a safeguard, because the method has
		// already returned when the content fits.
		int maxScroll = Math.max(1, contentHeight - viewportHeight);
		int thumbTop = top + (int) ((trackHeight - thumbHeight) * (scroll / maxScroll));
		guiGraphics.m_280509_(x, thumbTop, x + 2, thumbTop + thumbHeight, DOCTRINE_COLOR);
	}

	@Override
	public boolean m_7043_() {
		// Returning false keeps the game running while this screen is open.
		return false;
	}

	/**
	 * Connects a House.Doctrine constant to its server button id and its translation-key fragment.
	 */
	private record DoctrineView(House.Doctrine doctrine, int buttonId, String key) {
	}
}
