/*
 * Shows the abilities of the player's religion leadership, as a clickable list on the left and a
 * scrollable detail panel on the right, inside a centred 440×270 panel. The religion comes from
 * the player's capability variables, and it selects one fixed list of AbilityView records.
 * Drawing, clicks and scrolling share abilityViews, selectedIndex and textScroll, and each
 * recomputes the same panel geometry on its own. The activate button sends only the selected
 * ability's id to the server; the back button reopens the parent screen.
 */
package net.mcreator.reignmod.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.network.ReligionLeaderAbilityMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class ReligionLeaderScreen extends Screen {
	/**
	 * Colours are ARGB ints; the panel's 0xF0 alpha makes it slightly translucent, while the other
	 * colours are opaque.
	 */
	private static final int PANEL_COLOR = 0xF00A0A0A;
	private static final int INNER_COLOR = 0xFF111111;
	private static final int SELECTED_COLOR = 0xFF242018;
	private static final int BORDER_COLOR = 0xFF3C3C3C;
	private static final int ACCENT_COLOR = 0xFFE0BC55;

	private final Screen parent;
	/**
	 * Rebuilt from the leader's religion on each setup, so a religion change appears once the
	 * screen is set up again.
	 */
	private final List<AbilityView> abilityViews = new ArrayList<>();
	/**
	 * Must stay a valid index whenever abilityViews is non-empty, because drawing, height
	 * measuring and activation all index the list with it directly.
	 */
	private int selectedIndex;
	/**
	 * Pixel offset of the detail text, kept between 0 and content height minus viewport height by
	 * the scroll handler.
	 */
	private double textScroll;
	private Button activateButton;

	public ReligionLeaderScreen(Screen parent) {
		super(Component.m_237113_("Глава конфессии"));
		this.parent = parent;
	}

	@Override
	protected void m_7856_() {
		abilityViews.clear();
		abilityViews.addAll(viewsFor(getLeaderReligion()));
		// Keeps an earlier selection within the rebuilt list: a selection of 4 with three
		// abilities becomes min(4, 2) = 2, and an empty list gives 0.
		selectedIndex = Math.min(selectedIndex, Math.max(0, abilityViews.size() - 1));
		textScroll = 0;
		m_142416_(Button.m_253074_(Component.m_237115_("gui.reign_mod.textbook.back"), button -> Minecraft.m_91087_().m_91152_(parent))
				.m_252987_(panelRight() - 64, panelTop() + 8, 52, 18).m_253136_());
		// The back button is 52 wide and sits 64 from the panel's right edge, so it ends 12 inside
		// that edge.
		activateButton = m_142416_(Button.m_253074_(Component.m_237113_("Применить"), button -> activateSelected())
				.m_252987_(panelRight() - 94, panelBottom() - 28, 82, 18).m_253136_());
		// Needed here because the earlier selection refresh skips the button while it is still
		// null.
		refreshActivateButton();
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		int left = panelLeft();
		int top = panelTop();
		int right = panelRight();
		int bottom = panelBottom();
		// The nav column starts 12 inside the panel and is 126 wide, so the content box begins at
		// left + 148; the click and scroll handlers repeat these numbers and must change with
		// them.
		int navLeft = left + 12;
		int navTop = top + 38;
		int navRight = navLeft + 126;
		int contentLeft = navRight + 10;
		int contentRight = right - 12;
		// Ends 36 above the panel bottom, leaving room for the activate button placed at bottom -
		// 28.
		int contentBottom = bottom - 36;

		guiGraphics.m_280509_(left, top, right, bottom, PANEL_COLOR);
		drawBorder(guiGraphics, left, top, right, bottom, BORDER_COLOR);
		guiGraphics.m_280614_(f_96547_, Component.m_237113_("Глава конфессии"), left + 14, top + 13, ACCENT_COLOR, false);
		guiGraphics.m_280614_(f_96547_, leaderSubtitle(), left + 14, top + 26, 0xFFD0D0D0, false);

		guiGraphics.m_280509_(navLeft, navTop, navRight, contentBottom, INNER_COLOR);
		guiGraphics.m_280509_(contentLeft, navTop, contentRight, contentBottom, INNER_COLOR);
		drawBorder(guiGraphics, navLeft, navTop, navRight, contentBottom, BORDER_COLOR);
		drawBorder(guiGraphics, contentLeft, navTop, contentRight, contentBottom, BORDER_COLOR);

		renderAbilityList(guiGraphics, navLeft, navTop, navRight);
		renderAbilityContent(guiGraphics, contentLeft, navTop, contentRight, contentBottom);
		// Called last so the buttons draw over the panel fills.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	private void renderAbilityList(GuiGraphics guiGraphics, int left, int top, int right) {
		// Rows start 10 below the list top and repeat every 20 pixels, each box spanning rowY - 3
		// to rowY + 13; the click handler hit-tests the same spans.
		int rowY = top + 10;
		for (int i = 0; i < abilityViews.size(); i++) {
			AbilityView ability = abilityViews.get(i);
			boolean selected = i == selectedIndex;
			guiGraphics.m_280509_(left + 7, rowY - 3, right - 7, rowY + 13, selected ? SELECTED_COLOR : 0xFF171717);
			guiGraphics.m_280509_(left + 7, rowY - 3, left + 10, rowY + 13, selected ? ACCENT_COLOR : 0xFF555555);
			guiGraphics.m_280614_(f_96547_, Component.m_237113_(ability.title()), left + 15, rowY + 1,
					selected ? ACCENT_COLOR : 0xFFD0D0D0, false);
			rowY += 20;
		}
	}

	private void renderAbilityContent(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
		if (abilityViews.isEmpty()) {
			guiGraphics.m_280614_(f_96547_, Component.m_237113_("Нет доступных способностей."), left + 14, top + 12, 0xFF909090, false);
			return;
		}
		AbilityView ability = abilityViews.get(selectedIndex);
		// Text wraps at the content width minus 28 (14 margin each side), but never narrower than
		// 80.
		int textWidth = Math.max(80, right - left - 28);
		// Scrolling moves the whole text block up by textScroll pixels from its resting y.
		int cursorY = top + 12 - (int) textScroll;
		// Clips drawing to just inside the content border so text scrolled past either edge is cut
		// off; the call after the description ends the clip.
		guiGraphics.m_280588_(left + 1, top + 1, right - 1, bottom - 1);
		guiGraphics.m_280614_(f_96547_, Component.m_237113_(ability.title()), left + 14, cursorY, ACCENT_COLOR, false);
		cursorY += 18;
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237113_("Цена: " + ability.cost() + " мирового рвения"), 0xFFE0E0E0);
		cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237113_("Перезарядка: " + ability.cooldownHours() + " ч."), 0xFFE0E0E0);
		// The duration line appears only for timed abilities; getContentHeight adds 12 for the
		// same case so scrolling matches.
		if (ability.durationHours() > 0)
			cursorY = drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237113_("Длительность: " + ability.durationHours() + " ч."), 0xFFE0E0E0);
		cursorY += 7;
		guiGraphics.m_280614_(f_96547_, Component.m_237113_("Действие"), left + 14, cursorY, ACCENT_COLOR, false);
		cursorY += 13;
		drawLine(guiGraphics, left + 14, cursorY, textWidth, Component.m_237113_(ability.description()), 0xFFD0D0D0);
		guiGraphics.m_280618_();
		renderScrollbar(guiGraphics, right - 7, top + 6, bottom - 6, getContentHeight(textWidth), bottom - top - 12);
	}

	/**
	 * Estimates the scrollable height as a fixed 72 for the title, one-line stats and heading,
	 * plus the wrapped description. A description wrapping to 3 lines gives 72 + 32 = 104, or 116
	 * with a duration line.
	 */
	private int getContentHeight(int textWidth) {
		if (abilityViews.isEmpty()) return 30;
		AbilityView ability = abilityViews.get(selectedIndex);
		int height = 72 + wrappedHeight(Component.m_237113_(ability.description()), textWidth);
		return ability.durationHours() > 0 ? height + 12 : height;
	}

	private int drawLine(GuiGraphics guiGraphics, int x, int y, int width, Component component, int color) {
		for (FormattedCharSequence line : f_96547_.m_92923_(component, width)) {
			guiGraphics.m_280649_(f_96547_, line, x, y, color, false);
			y += 10;
		}
		return y + 2;
	}

	private int wrappedHeight(Component component, int width) {
		// Uses the same 10-pixel line step and 2-pixel gap as drawLine, so measured and drawn
		// heights agree.
		return f_96547_.m_92923_(component, width).size() * 10 + 2;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		int navLeft = panelLeft() + 12;
		int navTop = panelTop() + 38;
		int navRight = navLeft + 126;
		int navBottom = panelBottom() - 36;
		// Only the primary button selects; clicks in the 4-pixel gaps between rows or below the
		// last row fall through to the default handling.
		if (button == 0 && mouseX >= navLeft && mouseX <= navRight && mouseY >= navTop && mouseY <= navBottom) {
			int rowY = navTop + 10;
			for (int i = 0; i < abilityViews.size(); i++) {
				if (mouseY >= rowY - 3 && mouseY <= rowY + 13) {
					selectedIndex = i;
					// A new ability's text starts unscrolled, and the button state is refreshed to
					// match the list.
					textScroll = 0;
					refreshActivateButton();
					return true;
				}
				rowY += 20;
			}
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		// 148 is the same 12 + 126 + 10 offset the drawing code uses for the content box.
		int contentLeft = panelLeft() + 148;
		int contentRight = panelRight() - 12;
		int contentTop = panelTop() + 38;
		int contentBottom = panelBottom() - 36;
		if (mouseX >= contentLeft && mouseX <= contentRight && mouseY >= contentTop && mouseY <= contentBottom) {
			int textWidth = Math.max(80, contentRight - contentLeft - 28);
			// Each wheel unit moves 18 pixels, and a positive delta scrolls back toward the top.
			// With content height 300 and a viewport of 234 - 38 - 12 = 184, textScroll stays
			// within 0 to 116.
			textScroll = clamp(textScroll - delta * 18, 0, Math.max(0, getContentHeight(textWidth) - (contentBottom - contentTop - 12)));
			return true;
		}
		return super.m_6050_(mouseX, mouseY, delta);
	}

	/**
	 * Does nothing when the list is empty; otherwise only the ability id goes to the server, not
	 * the cost, cooldown or text shown here.
	 */
	private void activateSelected() {
		if (abilityViews.isEmpty()) return;
		ReignModMod.PACKET_HANDLER.sendToServer(new ReligionLeaderAbilityMessage(abilityViews.get(selectedIndex).id()));
	}

	private void refreshActivateButton() {
		// The null check covers calls made before the activate button exists; the flag follows
		// whether any ability is listed.
		if (activateButton != null) activateButton.f_93623_ = !abilityViews.isEmpty();
	}

	private Component leaderSubtitle() {
		Domain.Religion religion = getLeaderReligion();
		// The subtitle is a translation key built from the religion's id.
		return Component.m_237115_("translation.key.domain_religion." + religion.getId());
	}

	private Domain.Religion getLeaderReligion() {
		// With no player, or no capability attached, a fresh PlayerVariables is used, so byId
		// receives that object's default religion value.
		ReignModModVariables.PlayerVariables vars = Minecraft.m_91087_().f_91074_ == null
				? new ReignModModVariables.PlayerVariables()
				: Minecraft.m_91087_().f_91074_.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ReignModModVariables.PlayerVariables());
		return Domain.Religion.byId(vars.religion_leader_religion);
	}

	/**
	 * Every religion other than ORDER, ABUNDANCE and CHAOS, including whatever byId returns by
	 * default, gets the final list; the lists are immutable and built anew on each call.
	 */
	private static List<AbilityView> viewsFor(Domain.Religion religion) {
		if (religion == Domain.Religion.ORDER)
			return List.of(
					new AbilityView("order_edict", "Эдикт Порядка", 3000, 72, 0, "Закрывает текущее мировое событие в этом королевстве."),
					new AbilityView("order_stillness", "Безмолвие Фонда", 2000, 96, 0, "Обнуляет кипение Фонда и снижает недовольство столицы на 50, но не ниже нуля."),
					new AbilityView("order_purge_chaos", "Очищение ереси", 2000, 72, 0, "Все домены Хаоса теряют 30% текущего рвения."),
					new AbilityView("order_crown_truce", "Мир короны", 3000, 72, 24, "На время действия запрещает создать новую корону в этом королевстве."),
					new AbilityView("order_tithe_peace", "Тихая десятина", 2000, 72, 48, "Содержание доменов Порядка становится бесплатным."));
		if (religion == Domain.Religion.ABUNDANCE)
			return List.of(
					new AbilityView("abundance_feast", "Пир королевств", 2000, 72, 48, "Убирает пищевой штраф доменов Изобилия."),
					new AbilityView("abundance_monopoly", "Монополия", 4000, 168, 48, "Монеты профессий могут продавать только домены Изобилия."),
					new AbilityView("abundance_gluttony", "Чревоугодие", 1000, 72, 24, "Каждый домен иной религии повышает потребление Дома на 15%."),
					new AbilityView("abundance_tempt_ascetics", "Соблазн роскоши", 2000, 72, 0, "Все домены Аскетизма теряют 30% текущего рвения."));
		if (religion == Domain.Religion.CHAOS)
			return List.of(
					new AbilityView("chaos_sword_storm", "Буря мечей", 1500, 168, 72, "Шанс ежедневного получения проклятой чёрной метки удваивается."),
					new AbilityView("chaos_dark_night", "Тёмная ночь", 1000, 72, 24, "Проклятые чёрные метки дают Фонду в два раза больше кипения."),
					new AbilityView("chaos_nameless", "Без имени", 1000, 96, 48, "Шанс ежечасового задания «Меч» становится в три раза выше."),
					new AbilityView("chaos_rock", "Рок", 2000, 168, 0, "Все Фонды королевств получают по 100 единиц кипения."),
					new AbilityView("chaos_doomsday", "Судный день", 5000, 720, 24, "Запускает все эффекты Хаоса. В этом королевстве домены Хаоса получают 100% рвения, а клятвы короне сбрасываются."));
		return List.of(
				new AbilityView("ascetic_patience", "Обет терпения", 1000, 96, 72, "Ежедневный опыт Аскетизма удваивается: 32 опыта за 1% распространения, максимум 960."),
				new AbilityView("ascetic_great_fast", "Великий пост", 1000, 96, 72, "Каждый домен Аскетизма снижает потребление Дома на 20%, максимум 90%."),
				new AbilityView("ascetic_pilgrimage", "Паломничество к Истоку", 3000, 168, 72, "Под эффектом Истока аскеты могут нарушать религиозные запреты без потери рвения."),
				new AbilityView("ascetic_punish_luxury", "Кара за роскошь", 2000, 168, 0, "Отнимает 25% мирового рвения у других конфессий, а у Изобилия — 50%."));
	}

	/**
	 * The panel is centred on the screen; on a screen narrower than 440 or shorter than 270, left
	 * or top goes negative and the panel overflows.
	 */
	private int panelLeft() { return (f_96543_ - 440) / 2; }
	private int panelRight() { return panelLeft() + 440; }
	private int panelTop() { return (f_96544_ - 270) / 2; }
	private int panelBottom() { return panelTop() + 270; }

	private static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
	private static void drawBorder(GuiGraphics guiGraphics, int left, int top, int right, int bottom, int color) {
		guiGraphics.m_280509_(left, top, right, top + 1, color);
		guiGraphics.m_280509_(left, bottom - 1, right, bottom, color);
		guiGraphics.m_280509_(left, top, left + 1, bottom, color);
		guiGraphics.m_280509_(right - 1, top, right, bottom, color);
	}
	private void renderScrollbar(GuiGraphics guiGraphics, int x, int top, int bottom, int contentHeight, int viewportHeight) {
		// No scrollbar is drawn when everything fits in the viewport.
		if (contentHeight <= viewportHeight) return;
		guiGraphics.m_280509_(x, top, x + 2, bottom, 0xFF252525);
		int trackHeight = bottom - top;
		// The thumb scales with the visible share of the content but stays at least 14 pixels
		// tall: a viewport of 184 over 368 of content on a 198 track gives 99.
		int thumbHeight = Math.max(14, (int) ((double) viewportHeight / contentHeight * trackHeight));
		int maxScroll = Math.max(1, contentHeight - viewportHeight);
		// The thumb moves across the free track in proportion to textScroll; the max(1) above
		// rules out division by zero.
		int thumbTop = top + (int) ((trackHeight - thumbHeight) * (textScroll / maxScroll));
		guiGraphics.m_280509_(x, thumbTop, x + 2, thumbTop + thumbHeight, ACCENT_COLOR);
	}

	@Override
	public boolean m_7043_() { return false; }

	/**
	 * cooldownHours and durationHours are whole hours, and a durationHours of 0 means the ability
	 * has no duration line.
	 */
	private record AbilityView(String id, String title, int cost, int cooldownHours, int durationHours, String description) {}
}
