/*
 * Prints the royal guard roster to the command source. It shows a header, then the marshal's name,
 * then one line per guard. Names are resolved from stored UUID strings through HouseManager's
 * offline-name lookup, and normalizeName turns a missing name into "-".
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

public class GuardsCommandProcedure {
	public static void execute(CommandSourceStack source) {
		if (source == null)
			return;
		String marshalName = getCourtierName(KingdomData.CourtPosition.MARSHAL);
		source.m_288197_(() -> Component.m_237113_("=== Королевская гвардия ==="), false);
		source.m_288197_(() -> Component.m_237113_("Под командованием маршала: " + marshalName), false);

		// Copies the guards into a new list, so the sort below does not reorder KingdomManager's
		// collection.
		List<String> guards = new ArrayList<>(KingdomManager.getRoyalGuards());
		// This sorts the UUID strings, not the names, so the roster is in UUID order.
		guards.sort(Comparator.naturalOrder());
		// With no guards, one "-" line follows the marshal line.
		if (guards.isEmpty()) {
			source.m_288197_(() -> Component.m_237113_("-"), false);
			return;
		}
		for (String guardUuid : guards) {
			String guardName = HouseManager.getOfflinePlayerName(guardUuid);
			source.m_288197_(() -> Component.m_237113_("- " + normalizeName(guardName)), false);
		}
	}

	private static String getCourtierName(KingdomData.CourtPosition position) {
		return normalizeName(HouseManager.getOfflinePlayerName(KingdomManager.getCourtier(position)));
	}

	private static String normalizeName(String value) {
		// A null or blank name becomes "-", so an unresolved player still gets a visible entry.
		return value == null || value.isBlank() ? "-" : value;
	}
}
