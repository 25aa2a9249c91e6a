/*
 * Shows an in-game textbook screen: a chapter list with expandable article titles on the left and
 * the selected article's text blocks on the right, each area scrolling on its own. The book is
 * read from a per-language JSON resource, falling back to English and then to a built-in
 * one-chapter book. Loaded data passes through the normalize methods so that rendering can assume
 * non-null titles, lists and at least one block per article. Drawing, mouse hit-testing and height
 * measurement each recompute the same layout from the screen size and the row-height constants, so
 * all three must change together.
 */
package net.mcreator.reignmod.client.gui;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.FormattedCharSequence;

public class ReignTextbookScreen extends Screen {
    /**
     * One shared parser, used by the loader for every language file.
     */
    private static final Gson GSON = new Gson();
    private static final ResourceLocation CROWN = new ResourceLocation("reign_mod:textures/screens/crown.png");
    /**
     * Scales used with drawScaledString: 0.68 for article titles in the left list, 0.72 for all
     * article body text.
     */
    private static final float SUBARTICLE_SCALE = 0.68F;
    private static final float ARTICLE_SCALE = 0.72F;
    /**
     * Row pitches shared by renderNavigation, the click handler and getNavigationHeight; changing
     * one without the others shifts click targets away from the drawn rows.
     */
    private static final int CHAPTER_ROW_HEIGHT = 17;
    private static final int ARTICLE_ROW_HEIGHT = 12;

    private static final int CHAPTER_ROW_COLOR = 0xFF322715;

    private final Screen parent;
    /**
     * Replaced on every call to the setup method below, and changed in place by clampSelection,
     * which may append placeholder chapters or articles to its lists.
     */
    private Textbook textbook;

    /**
     * Indices into textbook.chapters and into the selected chapter's articles; clampSelection
     * keeps both in range before they are used.
     */
    private int selectedChapter = 0;
    private int selectedArticle = 0;
    /**
     * Scroll offsets in pixels, subtracted from each area's starting y; the wheel handler keeps
     * both at zero or above.
     */
    private double navScroll;
    private double textScroll;

    public ReignTextbookScreen(Screen parent) {
        super(Component.m_237113_("Reign"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Reloads the file on each call, keeps the current selection within the new book's bounds,
        // and puts both areas back at the top.
        this.textbook = TextbookLoader.load();
        this.clampSelection();
        this.navScroll = 0;
        this.textScroll = 0;

        // The back button sits 76 pixels in from f_96543_, near the frame's top-right, and its
        // action shows the screen this one was opened from.
        this.m_142416_(new BlackButton(this.f_96543_ - 76, 16, 56, 18, Component.m_237115_("gui.reign_mod.textbook.back"),
                button -> this.f_96541_.m_91152_(this.parent)));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);

        int frameLeft = 22;
        int frameTop = 18;
        int frameRight = this.f_96543_ - 22;
        int frameBottom = this.f_96544_ - 18;
        int contentLeft = frameLeft + 10;
        int contentTop = frameTop + 10;
        int contentRight = frameRight - 10;
        int contentBottom = frameBottom - 10;
        // The chapter list takes a quarter of the content width but no less than 160; with
        // f_96543_ = 960 the content runs from 32 to 928, giving 896 / 4 = 224.
        int navWidth = Math.max(160, (contentRight - contentLeft) / 4);
        int navLeft = contentLeft;
        int navRight = navLeft + navWidth;
        int articleLeft = navRight + 12;
        int articleRight = contentRight;
        int sectionTop = contentTop;
        int sectionBottom = contentBottom;
        // The list starts 64 pixels below the section top, leaving room for the crown icon and
        // book title drawn above it.
        int navListTop = sectionTop + 64;

        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF050505);
        guiGraphics.m_280509_(frameLeft, frameTop, frameRight, frameBottom, 0xF00A0A0A);
        this.drawBorder(guiGraphics, frameLeft, frameTop, frameRight, frameBottom, 0xFF3C3C3C);

        guiGraphics.m_280509_(navLeft, sectionTop, navRight, sectionBottom, 0xFF101010);
        guiGraphics.m_280509_(articleLeft, sectionTop, articleRight, sectionBottom, 0xFF0E0E0E);
        this.drawBorder(guiGraphics, navLeft, sectionTop, navRight, sectionBottom, 0xFF303030);
        this.drawBorder(guiGraphics, articleLeft, sectionTop, articleRight, sectionBottom, 0xFF303030);

        guiGraphics.m_280168_().m_85836_();
        // The 16-pixel crown is scaled by 1.6 to about 26 pixels, so the title at navLeft + 48
        // clears it.
        guiGraphics.m_280168_().m_252880_(navLeft + 16, sectionTop + 11, 0.0F);
        guiGraphics.m_280168_().m_85841_(1.6F, 1.6F, 1.0F);
        guiGraphics.m_280163_(CROWN, 0, 0, 0.0F, 0.0F, 16, 16, 16, 16);
        guiGraphics.m_280168_().m_85849_();
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(this.textbook.title), navLeft + 48, sectionTop + 17, 0xFFE7E7E7, false);

        this.renderNavigation(guiGraphics, navLeft, navRight, navListTop, sectionBottom, mouseX, mouseY);
        this.renderArticle(guiGraphics, articleLeft, sectionTop, articleRight, sectionBottom);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    private void renderNavigation(GuiGraphics guiGraphics, int left, int right, int top, int bottom, int mouseX, int mouseY) {
        // First row sits 10 pixels below the list top, moved up by the scroll offset.
        int y = top + 10 - (int) this.navScroll;
        for (int chapterIndex = 0; chapterIndex < this.textbook.chapters.size(); chapterIndex++) {
            Chapter chapter = this.textbook.chapters.get(chapterIndex);
            boolean selected = chapterIndex == this.selectedChapter;

            // Rows scrolled above the list area or below its bottom are skipped, but y still
            // advances so that rows after them keep their positions.
            if (y > top - 18 && y < bottom) {
                int rowColor = selected ? CHAPTER_ROW_COLOR : 0xFF141414;
                guiGraphics.m_280509_(left + 8, y - 3, right - 8, y + 11, rowColor);
                guiGraphics.m_280509_(left + 8, y - 3, left + 11, y + 11, selected ? 0xFFE3C67A : 0xFF555555);
                int color = selected ? 0xFFE3C67A : 0xFFCFCFCF;
                guiGraphics.m_280614_(this.f_96547_, Component.m_237113_((selected ? "v " : "> ") + chapter.title), left + 16, y, color, false);
            }
            y += CHAPTER_ROW_HEIGHT;

            // Only the selected chapter's articles are listed beneath it; the other chapters show
            // just their title row.
            if (selected) {
                for (int articleIndex = 0; articleIndex < chapter.articles.size(); articleIndex++) {
                    Article article = chapter.articles.get(articleIndex);
                    boolean articleSelected = articleIndex == this.selectedArticle;
                    if (y > top - 16 && y < bottom) {
                        int articleRowColor = articleSelected ? 0xFF242424 : 0xFF151515;
                        guiGraphics.m_280509_(left + 8, y - 2, right - 8, y + 10, articleRowColor);
                        this.drawScaledString(guiGraphics, Component.m_237113_(article.title), left + 25, y + 1,
                                articleSelected ? 0xFFFFFFFF : 0xFFAAAAAA, SUBARTICLE_SCALE);
                    }
                    y += ARTICLE_ROW_HEIGHT;
                }
            }
        }

        // The visible height passed in is the list height less 6 pixels of padding top and bottom,
        // against the full list height from getNavigationHeight.
        this.renderScrollbar(guiGraphics, right - 7, top + 6, bottom - 6, this.getNavigationHeight(), bottom - top - 12, this.navScroll);
    }

    private void renderArticle(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
        Article article = this.getSelectedArticle();
        // Text wraps to the panel width less 34 pixels of margins, with 80 as the lower bound on
        // narrow screens.
        int innerWidth = Math.max(80, right - left - 34);
        int y = top + 16 - (int) this.textScroll;

        guiGraphics.m_280588_(left + 1, top + 1, right - 1, bottom - 1);
        // Header is the chapter title, then 16 pixels lower the article title, then 22 more before
        // the first block; getArticleHeight's starting value covers this header.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(this.getSelectedChapter().title), left + 16, y, 0xFF8C8C8C, false);
        y += 16;
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(article.title), left + 16, y, 0xFFE3C67A, false);
        y += 22;

        // Each block advances y by the height renderTextBlock reports, plus an 8-pixel gap.
        for (TextBlock block : article.blocks) {
            y += this.renderTextBlock(guiGraphics, block, left + 16, y, innerWidth);
            y += 8;
        }
        guiGraphics.m_280618_();

        // Scrollbar sits 8 pixels inside the panel's right edge and measures content with the same
        // wrap width used above.
        this.renderScrollbar(guiGraphics, right - 8, top + 8, bottom - 8, this.getArticleHeight(innerWidth), bottom - top - 16, this.textScroll);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Repeats the layout arithmetic from the render method; if the frame or list offsets
        // change there, they must change here too or clicks will hit the wrong rows.
        int frameLeft = 22;
        int frameTop = 18;
        int frameRight = this.f_96543_ - 22;
        int frameBottom = this.f_96544_ - 18;
        int contentLeft = frameLeft + 10;
        int contentTop = frameTop + 10;
        int contentRight = frameRight - 10;
        int navWidth = Math.max(160, (contentRight - contentLeft) / 4);
        int navLeft = contentLeft;
        int navRight = navLeft + navWidth;
        int navTop = contentTop + 64;
        int navBottom = frameBottom - 10;

        // Only left-button presses inside the chapter list are handled here; all other clicks,
        // including on the back button, go to the base class.
        if (button == 0 && mouseX >= navLeft && mouseX <= navRight && mouseY >= navTop && mouseY <= navBottom) {
            // Walks the rows in the same order and with the same y steps as renderNavigation, so
            // each drawn row's band can be matched against the pointer.
            int y = navTop + 10 - (int) this.navScroll;
            for (int chapterIndex = 0; chapterIndex < this.textbook.chapters.size(); chapterIndex++) {
                // Matches the drawn chapter row, which runs from y - 3 to y + 11.
                if (mouseY >= y - 3 && mouseY <= y + 11) {
                    this.selectedChapter = chapterIndex;
                    // A new chapter opens at its first article; clampSelection then adds a
                    // placeholder article if that chapter has none.
                    this.selectedArticle = 0;
                    this.clampSelection();
                    this.textScroll = 0;
                    return true;
                }
                y += CHAPTER_ROW_HEIGHT;

                // Article rows exist only under the selected chapter, so only that chapter's
                // articles are tested; the band y - 2 to y + 10 matches the drawn row.
                if (chapterIndex == this.selectedChapter) {
                    Chapter chapter = this.textbook.chapters.get(chapterIndex);
                    for (int articleIndex = 0; articleIndex < chapter.articles.size(); articleIndex++) {
                        if (mouseY >= y - 2 && mouseY <= y + 10) {
                            this.selectedArticle = articleIndex;
                            this.textScroll = 0;
                            return true;
                        }
                        y += ARTICLE_ROW_HEIGHT;
                    }
                }
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int frameLeft = 22;
        int frameRight = this.f_96543_ - 22;
        int contentLeft = frameLeft + 10;
        int contentRight = frameRight - 10;
        int navWidth = Math.max(160, (contentRight - contentLeft) / 4);
        // The wheel scrolls the chapter list when the pointer is over its column and the article
        // otherwise; a positive delta lowers the offset, moving toward the top.
        if (mouseX >= contentLeft && mouseX <= contentLeft + navWidth) {
            // One wheel step moves the list 18 pixels; the upper bound is content height minus
            // (f_96544_ - 116), e.g. a 200-pixel list with f_96544_ = 300 can scroll at most 16
            // pixels.
            this.navScroll = clamp(this.navScroll - delta * 18.0D, 0, Math.max(0, this.getNavigationHeight() - (this.f_96544_ - 116)));
            return true;
        }

        int articleLeft = contentLeft + navWidth + 12;
        int articleRight = contentRight;
        int innerWidth = Math.max(80, articleRight - articleLeft - 34);
        // The article moves 24 pixels per step, bounded the same way using its wrapped height at
        // the current wrap width.
        this.textScroll = clamp(this.textScroll - delta * 24.0D, 0, Math.max(0, this.getArticleHeight(innerWidth) - (this.f_96544_ - 116)));
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Sums chapter rows plus the selected chapter's article rows, plus 20 pixels of padding; three
     * chapters with four articles under the selected one give 51 + 48 + 20 = 119.
     */
    private int getNavigationHeight() {
        int height = 0;
        for (int i = 0; i < this.textbook.chapters.size(); i++) {
            height += CHAPTER_ROW_HEIGHT;
            if (i == this.selectedChapter) {
                height += this.textbook.chapters.get(i).articles.size() * ARTICLE_ROW_HEIGHT;
            }
        }
        return height + 20;
    }

    private int getArticleHeight(int innerWidth) {
        // The 56 starts the total with the header space before the first block; each block then
        // adds its measured height and the 8-pixel gap, as renderArticle does.
        int height = 56;
        for (TextBlock block : this.getSelectedArticle().blocks) {
            height += this.getTextBlockHeight(block, innerWidth) + 8;
        }
        return height;
    }

    private int renderTextBlock(GuiGraphics guiGraphics, TextBlock block, int x, int y, int width) {
        // A missing type and any unrecognised type both fall through to the plain paragraph style.
        String type = block.type == null ? "paragraph" : block.type;
        int height;
        switch (type) {
            case "stat" -> {
                String label = block.label == null ? "" : block.label;
                // A stat's value falls back to its text when no value is given, and to an empty
                // string when both are null.
                String value = block.value != null ? block.value : block.text == null ? "" : block.text;
                this.drawScaledString(guiGraphics, Component.m_237113_(label), x, y, 0xFF9A9A9A, ARTICLE_SCALE);
                // The value column starts 130 pixels right of the label, or width - 90 on narrower
                // panels, e.g. width 200 gives 110.
                this.drawScaledString(guiGraphics, Component.m_237113_(value), x + Math.min(width - 90, 130), y, 0xFFE3C67A, ARTICLE_SCALE);
                // A stat is always one line tall, however long its label or value.
                height = this.getScaledLineHeight(ARTICLE_SCALE);
            }
            case "quote" -> {
                // The dark backdrop extends 8 pixels to each side, 4 above and 7 below the wrapped
                // text; the second call draws a 3-pixel gold bar along its left edge.
                guiGraphics.m_280509_(x - 8, y - 4, x + width + 8, y + this.getScaledWrappedHeight(Component.m_237113_(block.text), width, ARTICLE_SCALE) + 7, 0xFF151515);
                guiGraphics.m_280509_(x - 8, y - 4, x - 5, y + this.getScaledWrappedHeight(Component.m_237113_(block.text), width, ARTICLE_SCALE) + 7, 0xFFE3C67A);
                // Four extra pixels are reported so the next block clears the backdrop's lower
                // margin.
                height = this.drawScaledWordWrap(guiGraphics, Component.m_237113_(block.text), x, y, width, 0xFFD9C68C, ARTICLE_SCALE) + 4;
            }
            case "note" -> {
                guiGraphics.m_280509_(x - 8, y - 4, x + width + 8, y + this.getScaledWrappedHeight(Component.m_237113_(block.text), width, ARTICLE_SCALE) + 7, 0xFF12202A);
                height = this.drawScaledWordWrap(guiGraphics, Component.m_237113_(block.text), x, y, width, 0xFF9EC9E6, ARTICLE_SCALE) + 4;
            }
            // Bullets are indented 6 pixels and wrapped 6 pixels narrower, keeping the right edge
            // aligned with paragraphs.
            case "bullet" ->
                    height = this.drawScaledWordWrap(guiGraphics, Component.m_237113_("- " + block.text), x + 6, y, width - 6, 0xFFC8C8C8, ARTICLE_SCALE);
            default ->
                    height = this.drawScaledWordWrap(guiGraphics, Component.m_237113_(block.text), x, y, width, 0xFFC8C8C8, ARTICLE_SCALE);
        }
        return height;
    }

    /**
     * Measures without drawing, for scroll limits; each case must match the height renderTextBlock
     * returns for the same block type.
     */
    private int getTextBlockHeight(TextBlock block, int width) {
        String type = block.type == null ? "paragraph" : block.type;
        if ("stat".equals(type)) {
            return this.getScaledLineHeight(ARTICLE_SCALE);
        }
        if ("bullet".equals(type)) {
            return this.getScaledWrappedHeight(Component.m_237113_("- " + block.text), width - 6, ARTICLE_SCALE);
        }
        return this.getScaledWrappedHeight(Component.m_237113_(block.text), width, ARTICLE_SCALE) + ("quote".equals(type) || "note".equals(type) ? 4 : 0);
    }

    private void drawScaledString(GuiGraphics guiGraphics, Component text, int x, int y, int color, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);
        // Coordinates are divided by the scale so the text lands at the given unscaled position
        // once scaled; x = 100 at 0.72 becomes 139, and 139 × 0.72 is about 100.
        guiGraphics.m_280614_(this.f_96547_, text, Math.round(x / scale), Math.round(y / scale), color, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private int drawScaledWordWrap(GuiGraphics guiGraphics, Component text, int x, int y, int width, int color, float scale) {
        // Wrapping works in unscaled font units, so the width is divided by the scale: 300 pixels
        // at 0.72 allows about 416 units per line.
        int scaledWidth = Math.max(1, (int) (width / scale));
        int lineHeight = this.getScaledLineHeight(scale);
        int currentY = y;
        for (FormattedCharSequence line : this.f_96547_.m_92923_(text, scaledWidth)) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);
            guiGraphics.m_280649_(this.f_96547_, line, Math.round(x / scale), Math.round(currentY / scale), color, false);
            guiGraphics.m_280168_().m_85849_();
            currentY += lineHeight;
        }
        // Returns the total height of the wrapped lines; text that wraps to no lines draws nothing
        // and returns 0.
        return currentY - y;
    }

    private int getScaledWrappedHeight(Component text, int width, float scale) {
        int scaledWidth = Math.max(1, (int) (width / scale));
        int lineHeight = this.getScaledLineHeight(scale);
        return this.f_96547_.m_92923_(text, scaledWidth).size() * lineHeight;
    }

    private static int getScaledLineHeight(float scale) {
        // Line pitch is 13 units scaled and rounded up: 9.36 gives 10 at 0.72 and 8.84 gives 9 at
        // 0.68.
        return Math.max(1, (int) Math.ceil(13.0F * scale));
    }

    /**
     * Relies on clampSelection having run, so the index is in range and the list is non-empty.
     */
    private Chapter getSelectedChapter() {
        return this.textbook.chapters.get(this.selectedChapter);
    }

    private Article getSelectedArticle() {
        Chapter chapter = this.getSelectedChapter();
        return chapter.articles.get(this.selectedArticle);
    }

    /**
     * Guarantees that at least one chapter exists and that the selected chapter has an article,
     * inserting placeholders into the live lists when they are empty, then lowers both indices to
     * the last valid entry.
     */
    private void clampSelection() {
        if (this.textbook.chapters.isEmpty()) {
            this.textbook.chapters.add(new Chapter("Basics", List.of(new Article("Reign", List.of("The textbook is empty.")))));
            this.textbook.chapters.get(0).normalize();
        }
        this.selectedChapter = Math.min(this.selectedChapter, this.textbook.chapters.size() - 1);
        if (this.getSelectedChapter().articles.isEmpty()) {
            // The placeholder article is added to the selected chapter only. Other empty chapters
            // are filled when they are selected.
            this.getSelectedChapter().articles.add(new Article("Empty", List.of("This chapter has no articles yet.")));
            this.getSelectedChapter().normalize();
        }
        // Lowering both indices to the last entry covers a book reloaded with fewer chapters or
        // articles than before.
        this.selectedArticle = Math.min(this.selectedArticle, this.getSelectedChapter().articles.size() - 1);
    }

    /**
     * Draws a one-pixel edge along each side, inside the given bounds.
     */
    private static void drawBorder(GuiGraphics guiGraphics, int left, int top, int right, int bottom, int color) {
        guiGraphics.m_280509_(left, top, right, top + 1, color);
        guiGraphics.m_280509_(left, bottom - 1, right, bottom, color);
        guiGraphics.m_280509_(left, top, left + 1, bottom, color);
        guiGraphics.m_280509_(right - 1, top, right, bottom, color);
    }

    private static void renderScrollbar(GuiGraphics guiGraphics, int x, int top, int bottom, int contentHeight, int viewportHeight, double scroll) {
        // No scrollbar is drawn when everything fits.
        if (contentHeight <= viewportHeight) {
            return;
        }

        int trackHeight = bottom - top;
        // Thumb length is the visible share of the track, at least 18; content 400 in a 200 view
        // with a 188 track gives 94.
        int thumbHeight = Math.max(18, viewportHeight * trackHeight / contentHeight);
        int maxThumbTravel = trackHeight - thumbHeight;
        // Thumb position is the scroll fraction of the largest offset times the free travel;
        // scroll 100 of 200 with 94 of travel puts it 47 below the track top.
        int thumbY = top + (int) (maxThumbTravel * (scroll / Math.max(1, contentHeight - viewportHeight)));
        guiGraphics.m_280509_(x, top, x + 3, bottom, 0xFF202020);
        guiGraphics.m_280509_(x, thumbY, x + 3, thumbY + thumbHeight, 0xFF777777);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Tries the client's current language file, then English, then the built-in fallback book.
     */
    private static final class TextbookLoader {
        private static Textbook load() {
            Minecraft minecraft = Minecraft.m_91087_();
            String language = minecraft.m_91102_().m_264236_();
            Textbook loaded = load(language);
            if (loaded == null && !"en_us".equals(language)) {
                loaded = load("en_us");
            }
            return loaded == null ? fallback() : loaded;
        }

        private static Textbook load(String language) {
            // Files are looked up as reign_mod:textbook/<language code>.json, so each language
            // needs its own file.
            ResourceLocation location = new ResourceLocation("reign_mod", "textbook/" + language + ".json");
            Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(location);
            if (resource.isEmpty()) {
                return null;
            }
            try (BufferedReader reader = resource.get().m_215508_()) {
                Textbook textbook = GSON.fromJson(reader, Textbook.class);
                // An empty file parses to null and moves on to the next choice; otherwise the book
                // is normalized before being returned.
                return textbook == null ? null : textbook.normalize();
            } catch (IOException | JsonSyntaxException ignored) {
                return null;
            }
        }

        /**
         * Built from mutable lists because clampSelection may add placeholders to them later.
         */
        private static Textbook fallback() {
            return new Textbook(new ArrayList<>(List.of(
                    new Chapter("Basics", new ArrayList<>(List.of(new Article("Reign", new ArrayList<>(List.of("Could not load the textbook file. Check assets/reign_mod/textbook."))))))))).normalize();
        }
    }

    /**
     * Gson creates these classes without running a constructor, so field initializers do not apply
     * to loaded objects and fields missing from the JSON arrive as null; the normalize methods put
     * defaults back.
     */
    private static final class Textbook {
        private String title = "Textbook";
        private String subtitle = "Chapters and articles";
        private List<Chapter> chapters = new ArrayList<>();

        private Textbook(List<Chapter> chapters) {
            this.chapters = chapters;
        }

        /**
         * Replaces a blank title, a null subtitle and a null chapter list, drops null chapter
         * entries, then normalizes each chapter in turn.
         */
        private Textbook normalize() {
            if (this.title == null || this.title.isBlank()) {
                this.title = "Textbook";
            }
            if (this.subtitle == null) {
                this.subtitle = "";
            }
            if (this.chapters == null) {
                this.chapters = new ArrayList<>();
            }
            // Null entries, e.g. from a JSON null in the chapters array, are removed.
            this.chapters.removeAll(Collections.singleton(null));
            for (Chapter chapter : this.chapters) {
                chapter.normalize();
            }
            return this;
        }
    }

    /**
     * A titled group of articles; the constructor copies the given list into a new one so that
     * placeholders can be added to it.
     */
    private static final class Chapter {
        private String title = "";
        private List<Article> articles = new ArrayList<>();

        private Chapter(String title, List<Article> articles) {
            this.title = title;
            this.articles = new ArrayList<>(articles);
        }

        /**
         * Gives a blank title a default and removes null articles, then normalizes each article so
         * every one has at least one block.
         */
        private void normalize() {
            if (this.title == null || this.title.isBlank()) {
                this.title = "Chapter";
            }
            if (this.articles == null) {
                this.articles = new ArrayList<>();
            }
            this.articles.removeAll(Collections.singleton(null));
            for (Article article : this.articles) {
                article.normalize();
            }
        }
    }

    /**
     * Content can come either as explicit blocks or as plain text lines; blocks take precedence
     * when there are any.
     */
    private static final class Article {
        private String title = "";
        private List<String> text = new ArrayList<>();
        private List<TextBlock> blocks = new ArrayList<>();

        private Article(String title, List<String> text) {
            this.title = title;
            this.text = new ArrayList<>(text);
        }

        private void normalize() {
            if (this.title == null || this.title.isBlank()) {
                this.title = "Article";
            }
            // Plain text lines become paragraph blocks when no blocks are given
            if (this.blocks == null || this.blocks.isEmpty()) {
                this.blocks = new ArrayList<>();
                if (this.text != null) {
                    for (String line : this.text) {
                        this.blocks.add(new TextBlock("paragraph", line, "", ""));
                    }
                }
            }
            // Blocks with no text, label or value are dropped, whatever their type.
            this.blocks.removeIf(block -> block == null || block.isBlank());
            if (this.blocks.isEmpty()) {
                // Ensures renderArticle always has at least one block to draw.
                this.blocks.add(new TextBlock("paragraph", "Description has not been added yet.", "", ""));
            }
        }
    }

    /**
     * One piece of article content: type picks the style in renderTextBlock, label and value are
     * used only by stats, text by all other types.
     */
    private static final class TextBlock {
        private String type = "paragraph";
        private String text = "";
        private String label = "";
        private String value = "";

        private TextBlock(String type, String text, String label, String value) {
            this.type = type;
            this.text = text;
            this.label = label;
            this.value = value;
        }

        /**
         * True only when text, label and value are all null or whitespace; type is ignored.
         */
        private boolean isBlank() {
            return (this.text == null || this.text.isBlank())
                    && (this.label == null || this.label.isBlank())
                    && (this.value == null || this.value.isBlank());
        }
    }
}
