/*
 * Lists the capital's builders to a command source: a header, the architect's name, then one line
 * for each builder. UUIDs are turned into names through HouseManager, and a missing or blank name
 * prints as a dash.
 */
package net.mcreator.reignmod.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.kingdom.KingdomData;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class BuildersCommandProcedure {
    public static void execute(CommandSourceStack source) {
        if (source == null)
            return;

        String architectName = getCourtierName(KingdomData.CourtPosition.ARCHITECT);
        source.m_288197_(() -> Component.m_237113_("=== Столичные строители ==="), false);
        source.m_288197_(() -> Component.m_237113_("Под руководством архитектора: " + architectName), false);

        List<String> sortedBuilders = new ArrayList<>(KingdomManager.getBuilders());
        // Sorting the copied list orders it by UUID string rather than by shown name, and leaves
        // KingdomManager's collection untouched.
        sortedBuilders.sort(Comparator.naturalOrder());

        // With no builders, a single dash line follows the architect line.
        if (sortedBuilders.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("-"), false);
            return;
        }

        for (String uuid : sortedBuilders) {
            String name = HouseManager.getOfflinePlayerName(uuid);
            source.m_288197_(() -> Component.m_237113_("- " + normalizeName(name)), false);
        }
    }

    private static String getCourtierName(KingdomData.CourtPosition position) {
        return normalizeName(HouseManager.getOfflinePlayerName(KingdomManager.getCourtier(position)));
    }

    /**
     * Null or whitespace-only names become "-", so every line has text.
     */
    private static String normalizeName(String value) {
        return value == null || value.isBlank() ? "-" : value;
    }
}
