/*
 * Client-side caravan panel with two modes: sending cargo to one of the supplied destinations, or
 * collecting a waiting claim. All server data arrives through the constructor as unmodifiable
 * copies; locally the screen tracks only the mode, selections, claim scroll and the route and
 * guard toggles. m_7856_ builds the widgets, and each mode or toggle change goes through refresh()
 * to resync widget flags, labels and the action button. The render pass redraws both columns from
 * the same state. performAction() sends a single CaravanActionC2SPacket and then calls m_7379_(),
 * the same call the back button makes.
 */
package net.mcreator.reignmod.client.gui;

import java.util.List;

import net.mcreator.reignmod.house.CaravanService;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.networking.ReignNetworking;
import net.mcreator.reignmod.networking.packet.C2S.CaravanActionC2SPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public final class CaravanScreen extends Screen {
    private static final int WIDTH = 410;
    private static final int HEIGHT = 232;
    private static final int PANEL = 0xF20A0A0A;
    private static final int INNER = 0xFF121212;
    private static final int BORDER = 0xFF3C3C3C;
    private static final int GOLD = 0xFFE3C67A;
    private static final int COPPER = 0xFFFFAA00;
    private static final int GREEN = 0xFF6FCF78;
    private static final int RED = 0xFFFF6666;

    /**
     * Sent unchanged in every action packet, alongside the chosen destination or claim id.
     */
    private final BlockPos pos;
    private final boolean hasPass;
    private final boolean tradeHouse;
    private final boolean cargoValid;
    /**
     * Used as a translation key in renderDetails when cargo is invalid; a null argument is stored
     * as an empty string.
     */
    private final String cargoError;
    private final List<Component> blockedItems;
    private final List<CaravanService.Destination> destinations;
    private final List<CaravanService.Claim> claims;
    /**
     * When true, refresh() keeps the action button's f_93623_ false whatever the lists contain.
     */
    private final boolean previewMode;
    private boolean receiveMode;
    private boolean fast;
    private boolean guarded;
    /**
     * These indices are set only by clicks within range, and every read that fetches an element
     * clamps them to 0..size-1 first.
     */
    private int selectedDestination;
    private int selectedClaim;
    /**
     * Index of the first claim row drawn; the scroll handler keeps it between 0 and claims.size()
     * - 4.
     */
    private int claimScroll;

    private EditBox recipient;
    private Button actionButton;
    private Button routeButton;
    private Button guardButton;
    private Button sendTabButton;
    private Button receiveTabButton;

    public CaravanScreen(BlockPos pos, boolean hasPass, boolean tradeHouse, boolean cargoValid,
                         String cargoError, List<Component> blockedItems,
                         List<CaravanService.Destination> destinations, List<CaravanService.Claim> claims) {
        // Defaults previewMode to false.
        this(pos, hasPass, tradeHouse, cargoValid, cargoError, blockedItems, destinations, claims, false);
    }

    public CaravanScreen(BlockPos pos, boolean hasPass, boolean tradeHouse, boolean cargoValid,
                         String cargoError, List<Component> blockedItems,
                         List<CaravanService.Destination> destinations, List<CaravanService.Claim> claims,
                         boolean previewMode) {
        super(Component.m_237115_("translation.key.caravan.title"));
        this.pos = pos;
        this.hasPass = hasPass;
        this.tradeHouse = tradeHouse;
        this.cargoValid = cargoValid;
        this.cargoError = cargoError == null ? "" : cargoError;
        // List.copyOf throws on a null list or a null element, so callers must pass non-null
        // lists.
        this.blockedItems = List.copyOf(blockedItems);
        this.destinations = List.copyOf(destinations);
        this.claims = List.copyOf(claims);
        this.previewMode = previewMode;
    }

    @Override
    protected void m_7856_() {
        int left = left();
        int top = top();
        this.sendTabButton = m_142416_(Button.m_253074_(
                        Component.m_237115_("translation.key.caravan.tab.send"), b -> setMode(false))
                .m_252987_(left + 12, top + 34, 86, 18).m_253136_());
        this.receiveTabButton = m_142416_(Button.m_253074_(
                        Component.m_237115_("translation.key.caravan.tab.receive"), b -> setMode(true))
                .m_252987_(left + 102, top + 34, 92, 18).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.reign_mod.textbook.back"), b -> m_7379_())
                .m_252987_(left + WIDTH - 64, top + 9, 52, 18).m_253136_());

        // The recipient's text is sent as-is in the dispatch packet; nothing here checks that it
        // names a real player.
        this.recipient = m_142416_(new EditBox(this.f_96547_, left + 219, top + 82, 172, 18,
                Component.m_237115_("translation.key.caravan.recipient")));
        this.recipient.m_257771_(Component.m_237115_("translation.key.caravan.recipient_hint"));
        this.recipient.m_94199_(32);
        this.routeButton = m_142416_(Button.m_253074_(routeText(), b -> {
            this.fast = !this.fast;
            refresh();
        }).m_252987_(left + 219, top + 111, 83, 16).m_253136_());
        this.guardButton = m_142416_(Button.m_253074_(guardText(), b -> {
            this.guarded = !this.guarded;
            refresh();
        }).m_252987_(left + 307, top + 111, 84, 16).m_253136_());
        // The action button starts with an empty label; the refresh() call at the end sets its
        // label and f_93623_.
        this.actionButton = m_142416_(Button.m_253074_(Component.m_237119_(), b -> performAction())
                .m_252987_(left + WIDTH - 112, top + HEIGHT - 29, 100, 18).m_253136_());
        refresh();
    }

    private void setMode(boolean receive) {
        this.receiveMode = receive;
        refresh();
    }

    private void refresh() {
        // Returns early until m_7856_ has created the widgets this method touches.
        if (this.recipient == null) {
            return;
        }
        // Only send mode uses the recipient field and the two toggles, so their f_93624_ flag
        // follows the mode.
        this.recipient.f_93624_ = !this.receiveMode;
        this.routeButton.f_93624_ = !this.receiveMode;
        this.guardButton.f_93624_ = !this.receiveMode;
        this.routeButton.m_93666_(routeText());
        this.guardButton.m_93666_(guardText());
        // The tab for the current mode gets f_93623_ false and the other tab true, so switching is
        // offered only toward the other mode.
        this.sendTabButton.f_93623_ = this.receiveMode;
        this.receiveTabButton.f_93623_ = !this.receiveMode;
        this.actionButton.m_93666_(Component.m_237115_(this.receiveMode
                ? "translation.key.caravan.receive" : "translation.key.caravan.dispatch"));
        // Enable rule: false in preview mode; otherwise receive mode needs at least one claim, and
        // send mode needs valid cargo and at least one destination.
        this.actionButton.f_93623_ = !this.previewMode && (this.receiveMode ? !this.claims.isEmpty()
                : this.cargoValid && !this.destinations.isEmpty());
    }

    private Component routeText() {
        return Component.m_237115_(this.fast ? "translation.key.caravan.route.fast"
                : "translation.key.caravan.route.normal");
    }

    private Component guardText() {
        return Component.m_237115_(this.guarded ? "translation.key.caravan.guard.on"
                : "translation.key.caravan.guard.off");
    }

    private void performAction() {
        if (this.receiveMode) {
            if (this.claims.isEmpty()) {
                return;
            }
            // The stored index is clamped before get(); for example, selectedClaim 5 with 3 claims
            // picks index 2. The claim packet fills the dispatch-only fields with an empty string
            // and false.
            CaravanService.Claim claim = this.claims.get(Math.max(0,
                    Math.min(this.selectedClaim, this.claims.size() - 1)));
            ReignNetworking.sendToServer(new CaravanActionC2SPacket(
                    CaravanActionC2SPacket.Action.CLAIM, this.pos, claim.id(), "", false, false));
        } else {
            if (this.destinations.isEmpty()) {
                return;
            }
            CaravanService.Destination destination = this.destinations.get(Math.max(0,
                    Math.min(this.selectedDestination, this.destinations.size() - 1)));
            // The packet carries the recipient text and both toggle states as they are at press
            // time, so the server receives the same route and guard choice the details pane
            // showed.
            ReignNetworking.sendToServer(new CaravanActionC2SPacket(
                    CaravanActionC2SPacket.Action.DISPATCH, this.pos, destination.id(),
                    this.recipient.m_94155_(), this.fast, this.guarded));
        }
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draw order matters: the panel, lists and details come first, and super.m_88315_ runs
        // after them so its output lands on top. The tooltip is drawn last so it covers everything
        // else.
        m_280273_(graphics);
        int left = left();
        int top = top();
        graphics.m_280509_(left, top, left + WIDTH, top + HEIGHT, PANEL);
        border(graphics, left, top, left + WIDTH, top + HEIGHT, BORDER);
        graphics.m_280614_(this.f_96547_, this.f_96539_, left + 14, top + 14, GOLD, false);
        if (this.previewMode) {
            graphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.caravan.preview"),
                    left + 160, top + 14, 0xFF888888, false);
        }

        // Relative to the panel, the list column spans x 12..204 and the details column x
        // 212..398. Both span y 59..193, since HEIGHT - 39 = 193.
        int listLeft = left + 12;
        int listTop = top + 59;
        int listRight = left + 204;
        int listBottom = top + HEIGHT - 39;
        int contentLeft = left + 212;
        int contentRight = left + WIDTH - 12;
        graphics.m_280509_(listLeft, listTop, listRight, listBottom, INNER);
        graphics.m_280509_(contentLeft, listTop, contentRight, listBottom, INNER);
        border(graphics, listLeft, listTop, listRight, listBottom, BORDER);
        border(graphics, contentLeft, listTop, contentRight, listBottom, BORDER);

        if (this.receiveMode) {
            renderClaims(graphics, listLeft, listTop, listRight);
        } else {
            renderDestinations(graphics, listLeft, listTop, listRight);
        }
        renderDetails(graphics, contentLeft, listTop, contentRight);
        renderBenefitIcons(graphics, left, top);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        renderBenefitTooltip(graphics, mouseX, mouseY, left, top);
    }

    private void renderDestinations(GuiGraphics graphics, int left, int top, int right) {
        if (this.destinations.isEmpty()) {
            drawWrapped(graphics, Component.m_237115_("translation.key.caravan.no_routes"),
                    left + 8, top + 9, right - left - 16, RED);
            return;
        }
        // Rows are 21 pixels apart, and drawing stops once y reaches top + 130, giving offsets 8,
        // 29, 50, 71, 92 and 113. There is no destination scroll, so entries after the sixth are
        // not drawn.
        for (int index = 0, y = top + 8; index < this.destinations.size() && y < top + 130; index++, y += 21) {
            boolean selected = index == this.selectedDestination;
            // A selected row gets a warmer fill and a gold stripe, 3 pixels wide, on its left
            // edge.
            graphics.m_280509_(left + 6, y - 3, right - 6, y + 15,
                    selected ? 0xFF302918 : 0xFF191919);
            graphics.m_280509_(left + 6, y - 3, left + 9, y + 15,
                    selected ? GOLD : 0xFF555555);
            graphics.m_280056_(this.f_96547_, this.destinations.get(index).name(),
                    left + 14, y + 2, selected ? GOLD : 0xFFD0D0D0, false);
        }
    }

    private void renderClaims(GuiGraphics graphics, int left, int top, int right) {
        if (this.claims.isEmpty()) {
            drawWrapped(graphics, Component.m_237115_("translation.key.caravan.no_claims"),
                    left + 8, top + 9, right - left - 16, 0xFFAAAAAA);
            return;
        }
        // Drawing starts at claimScroll with rows 33 pixels apart below top + 130, giving offsets
        // 8, 41, 74 and 107. These four rows match visibleRows in the scroll handler and the row <
        // 4 check in the click handler.
        for (int index = this.claimScroll, y = top + 8; index < this.claims.size() && y < top + 130; index++, y += 33) {
            CaravanService.Claim claim = this.claims.get(index);
            boolean selected = index == this.selectedClaim;
            graphics.m_280509_(left + 6, y - 3, right - 6, y + 26,
                    selected ? 0xFF302918 : 0xFF191919);
            graphics.m_280509_(left + 6, y - 3, left + 9, y + 26,
                    selected ? GOLD : 0xFF555555);
            graphics.m_280056_(this.f_96547_, claim.sourceName(), left + 14, y,
                    selected ? GOLD : 0xFFD0D0D0, false);
            graphics.m_280614_(this.f_96547_, Component.m_237110_("translation.key.caravan.from",
                    claim.senderName()), left + 14, y + 12, 0xFF999999, false);
        }
    }

    private void renderDetails(GuiGraphics graphics, int left, int top, int right) {
        int x = left + 7;
        int width = right - left - 14;
        if (this.receiveMode) {
            if (this.claims.isEmpty()) {
                return;
            }
            // The same clamp as performAction, so the details always describe the claim a press
            // would send.
            CaravanService.Claim claim = this.claims.get(Math.max(0, Math.min(this.selectedClaim, this.claims.size() - 1)));
            graphics.m_280614_(this.f_96547_, claim.returned()
                    ? Component.m_237115_("translation.key.caravan.returned")
                    : Component.m_237115_("translation.key.caravan.arrived"), x, top + 10, GOLD, false);
            graphics.m_280614_(this.f_96547_, Component.m_237110_("translation.key.caravan.sender",
                    claim.senderName()), x, top + 29, 0xFFD0D0D0, false);
            // Remaining time is rounded up to whole hours with a floor of 1. For example, 90
            // minutes left gives ceil(1.5) = 2, and an already expired claim still shows 1.
            long hours = Math.max(1, (long) Math.ceil((claim.expiresAt() - System.currentTimeMillis()) / 3_600_000.0));
            drawWrapped(graphics, Component.m_237110_("translation.key.caravan.claim_left", hours),
                    x, top + 45, width, 0xFFAAAAAA);
            return;
        }

        // Invalid cargo replaces the route details with the error text and up to six blocked item
        // names, each cut by m_92834_ to the column width. A count of the rest follows, so 9
        // blocked items show 6 lines plus "3 more".
        if (!this.cargoValid) {
            drawWrapped(graphics, Component.m_237115_(this.cargoError), x, top + 10, width, RED);
            if (!this.blockedItems.isEmpty()) {
                graphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.caravan.blocked_items"),
                        x, top + 35, GOLD, false);
                int shown = Math.min(6, this.blockedItems.size());
                int y = top + 49;
                for (int index = 0; index < shown; index++) {
                    String line = "- " + this.blockedItems.get(index).getString();
                    graphics.m_280056_(this.f_96547_, this.f_96547_.m_92834_(line, width), x, y, RED, false);
                    y += 11;
                }
                if (this.blockedItems.size() > shown) {
                    graphics.m_280614_(this.f_96547_, Component.m_237110_("translation.key.caravan.blocked_more",
                                    this.blockedItems.size() - shown), x, y, 0xFFAAAAAA, false);
                }
            }
            return;
        }

        if (this.destinations.isEmpty()) {
            return;
        }
        CaravanService.Destination destination = this.destinations.get(Math.max(0,
                Math.min(this.selectedDestination, this.destinations.size() - 1)));
        // Hours and base risk follow the route toggle only.
        int hours = this.fast ? destination.fastHours() : destination.normalHours();
        int risk = this.fast ? destination.fastRisk() : destination.normalRisk();
        // Guarding quarters the risk, rounding up, so a risk of 10 becomes ceil(2.5) = 3.
        if (this.guarded) {
            risk = (int) Math.ceil(risk / 4.0);
        }
        // The guarded price replaces the route price entirely, whether fast is on or off.
        int price = this.guarded ? destination.guardedPrice()
                : this.fast ? destination.fastPrice() : destination.normalPrice();
        // Only the label is drawn here; it sits above the recipient EditBox placed in m_7856_ at
        // panel y 82.
        graphics.m_280614_(this.f_96547_, Component.m_237115_("translation.key.caravan.recipient"),
                x, top + 8, 0xFFAAAAAA, false);
        graphics.m_280614_(this.f_96547_, Component.m_237110_("translation.key.caravan.travel_time", hours),
                x, top + 77, 0xFFD0D0D0, false);
        Component priceText = Component.m_237110_("translation.key.caravan.price_value", price);
        graphics.m_280614_(this.f_96547_, priceText, x, top + 99, COPPER, false);
        // The coin icon goes 3 pixels right of the measured price text and 4 pixels higher, to
        // line up with it.
        graphics.m_280480_(new ItemStack(ReignModModItems.COPPER_COIN.get()),
                x + this.f_96547_.m_92852_(priceText) + 3, top + 95);
        Component riskText = Component.m_237110_("translation.key.caravan.risk", risk);
        // Right-align the risk text just left of the action button
        int actionLeft = left() + WIDTH - 112;
        int riskRight = actionLeft - 8;
        // Uses panel coordinates from top() rather than the column's top, so the text shares the
        // action button's row. A risk above 20 is drawn red, otherwise green.
        graphics.m_280614_(this.f_96547_, riskText, riskRight - this.f_96547_.m_92852_(riskText),
                top() + HEIGHT - 24, risk > 20 ? RED : GREEN, false);
    }

    /**
     * Icons sit near the panel's bottom-left corner, 38 pixels apart. The coin takes the first
     * slot when hasPass is false, and renderBenefitTooltip repeats this exact layout for
     * hit-testing.
     */
    private void renderBenefitIcons(GuiGraphics graphics, int panelLeft, int panelTop) {
        int iconX = panelLeft + 14;
        int iconY = panelTop + HEIGHT - 35;
        if (this.hasPass) {
            renderLargeItem(graphics, new ItemStack(ReignModModItems.CONTRACT_KILL.get()), iconX, iconY);
            iconX += 38;
        }
        if (this.tradeHouse) {
            renderLargeItem(graphics, new ItemStack(ReignModModItems.GOLD_COIN.get()), iconX, iconY);
        }
    }

    private void renderBenefitTooltip(GuiGraphics graphics, int mouseX, int mouseY, int panelLeft, int panelTop) {
        int iconX = panelLeft + 14;
        int iconY = panelTop + HEIGHT - 35;
        if (this.hasPass) {
            // Hit boxes are 32 by 32, matching the double-scaled item drawn by renderLargeItem.
            if (inside(mouseX, mouseY, iconX, iconY, 32, 32)) {
                graphics.m_280557_(this.f_96547_, Component.m_237115_("translation.key.caravan.pass_tooltip"),
                        mouseX, mouseY);
                // Returning here means at most one tooltip is drawn per frame.
                return;
            }
            iconX += 38;
        }
        if (this.tradeHouse && inside(mouseX, mouseY, iconX, iconY, 32, 32)) {
            graphics.m_280557_(this.f_96547_, Component.m_237115_("translation.key.caravan.trade_tooltip"),
                    mouseX, mouseY);
        }
    }

    private static void renderLargeItem(GuiGraphics graphics, ItemStack stack, int x, int y) {
        // The pose calls before and after the draw bracket a translation to (x, y) and a 2x scale.
        // The item drawn at 0,0 lands at x, y at double size, and the final call restores the
        // transform for later drawing.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(x, y, 0);
        graphics.m_280168_().m_85841_(2.0F, 2.0F, 1.0F);
        graphics.m_280480_(stack, 0, 0);
        graphics.m_280168_().m_85849_();
    }

    private static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Half-open test: a point on the right or bottom edge is outside.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int listLeft = left() + 12;
        int listTop = top() + 59;
        // Wheel input is taken over only in receive mode and only over the list column; elsewhere
        // it falls through to super.
        if (this.receiveMode && mouseX >= listLeft && mouseX <= listLeft + 192
                && mouseY >= listTop && mouseY <= listTop + 134) {
            int visibleRows = 4;
            int maximum = Math.max(0, this.claims.size() - visibleRows);
            // Each wheel event moves one row, and negative delta scrolls down. The maximum keeps
            // the last four claims filling the view, so 6 claims allow scroll 0..2.
            this.claimScroll = Math.max(0, Math.min(maximum, this.claimScroll + (delta < 0 ? 1 : -1)));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // The hit band (x 18..180, y from 64) sits inside the drawn rows. Row tops are list
            // top 59 + 8 - 3 = 64, so row boundaries line up with the drawn rows.
            int left = left() + 18;
            int top = top() + 64;
            int right = left() + 180;
            if (mouseX >= left && mouseX <= right) {
                if (this.receiveMode) {
                    // A click above the band gives a negative row, which the bounds check below
                    // rejects.
                    int row = (int) Math.floor((mouseY - top) / 33);
                    // The row is relative to the scroll, so with scroll 2 the third visible row
                    // (row 2) selects claim 4.
                    int index = this.claimScroll + row;
                    if (row >= 0 && row < 4 && index < this.claims.size()) {
                        this.selectedClaim = index;
                    }
                } else {
                    int index = (int) Math.floor((mouseY - top) / 21);
                    // Only the first six destinations are selectable, matching the six rows
                    // renderDestinations draws.
                    if (index >= 0 && index < Math.min(this.destinations.size(), 6)) {
                        this.selectedDestination = index;
                    }
                }
            }
        }
        // The click is forwarded to super whether or not a row was selected.
        return super.m_6375_(mouseX, mouseY, button);
    }

    private void drawWrapped(GuiGraphics graphics, Component text, int x, int y, int width, int color) {
        // Lines come from m_92923_ splitting the text to the given width, and each is drawn 10
        // pixels below the previous one.
        for (FormattedCharSequence line : this.f_96547_.m_92923_(text, width)) {
            graphics.m_280649_(this.f_96547_, line, x, y, color, false);
            y += 10;
        }
    }

    private int left() {
        // Centres the panel horizontally: a screen 854 wide gives (854 - 410) / 2 = 222.
        return (this.f_96543_ - WIDTH) / 2;
    }

    private int top() {
        return (this.f_96544_ - HEIGHT) / 2;
    }

    /**
     * Draws four 1-pixel strips just inside the given rectangle, treating right and bottom as
     * exclusive.
     */
    private static void border(GuiGraphics graphics, int left, int top, int right, int bottom, int color) {
        graphics.m_280509_(left, top, right, top + 1, color);
        graphics.m_280509_(left, bottom - 1, right, bottom, color);
        graphics.m_280509_(left, top, left + 1, bottom, color);
        graphics.m_280509_(right - 1, top, right, bottom, color);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
