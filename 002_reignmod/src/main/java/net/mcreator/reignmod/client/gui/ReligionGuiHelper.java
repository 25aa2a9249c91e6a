/*
 * Maps religion identifiers to 16-pixel icons on a shared sheet and builds tooltip lines from
 * translation keys. Identifiers are compared case-insensitively, and null or "none" counts as no
 * religion. Tooltips list a name, then virtue and sin sections that include only keys with a
 * translation.
 */
package net.mcreator.reignmod.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ReligionGuiHelper {
    /**
     * The sheet is 32 by 32 and holds four 16-pixel icons in a two-by-two grid.
     */
    private static final ResourceLocation RELIGION_ICONS = new ResourceLocation("reign_mod:textures/screens/icons_religions.png");
    private static final int ICON_SIZE = 16;
    /**
     * The 16-pixel icon drawn at three times scale, as renderLargeIcon does.
     */
    public static final int LARGE_ICON_SIZE = 48;

    public static boolean hasIcon(String religion) {
        return getIconUv(religion) != null;
    }

    /**
     * Draws nothing when the religion has no icon on the sheet.
     */
    public static void renderLargeIcon(GuiGraphics guiGraphics, String religion, int drawX, int drawY) {
        int[] uv = getIconUv(religion);
        if (uv == null) {
            return;
        }
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(drawX, drawY, 0.0F);
        guiGraphics.m_280168_().m_85841_(3.0F, 3.0F, 1.0F);
        guiGraphics.m_280163_(RELIGION_ICONS, 0, 0, uv[0], uv[1], ICON_SIZE, ICON_SIZE, 32, 32);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The name comes first; each section after it is added only when at least one of its lines is
     * translated.
     */
    public static List<Component> buildTooltip(String religion) {
        List<Component> tooltip = new ArrayList<>();
        String normalized = normalize(religion);
        tooltip.add(religionName(normalized));
        addReligionSection(tooltip, normalized, "virtue", ChatFormatting.GREEN);
        addReligionSection(tooltip, normalized, "sin", ChatFormatting.RED);
        return tooltip;
    }

    public static Component religionName(String religion) {
        String normalized = normalize(religion);
        // No religion gets the name key ending in "none".
        if (normalized.isBlank()) {
            normalized = "none";
        }
        return Component.m_237115_("translation.key.domain_religion." + normalized);
    }

    // UV offsets of each religion icon on the 32x32 icon sheet
    private static int[] getIconUv(String religion) {
        return switch (normalize(religion)) {
            case "asceticism" -> new int[]{0, 0};
            case "order" -> new int[]{16, 0};
            case "chaos" -> new int[]{0, 16};
            case "abundance" -> new int[]{16, 16};
            default -> null;
        };
    }

    /**
     * Returns a lower-case form, or an empty string for null and for "none" in any letter case.
     */
    private static String normalize(String religion) {
        if (religion == null) {
            return "";
        }
        String normalized = religion.toLowerCase(Locale.ROOT);
        return "none".equals(normalized) ? "" : normalized;
    }

    /**
     * Checks numbered keys 1 to 6, e.g. "translation.key.domain_religion.order.virtue_1", keeping
     * each translated line in gray.
     */
    private static void addReligionSection(List<Component> tooltip, String religion, String section, ChatFormatting headerColor) {
        List<Component> lines = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            String key = "translation.key.domain_religion." + religion + "." + section + "_" + i;
            Component line = Component.m_237115_(key);
            // An untranslated key resolves to itself, so only existing lines are kept
            if (!line.getString().equals(key)) {
                lines.add(line.m_6881_().m_130940_(ChatFormatting.GRAY));
            }
        }
        if (lines.isEmpty()) {
            return;
        }
        // A separator entry and a colored header are added before the lines, keyed "virtues" or
        // "sins" by the section.
        tooltip.add(Component.m_237119_());
        tooltip.add(Component.m_237115_("translation.key.domain_religion.tooltip."
                + (section.equals("virtue") ? "virtues" : "sins")).m_130940_(headerColor));
        tooltip.addAll(lines);
    }
}
