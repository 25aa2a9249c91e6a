/*
 * Prints the royal court to the command source as a heading and six lines: king, hand of the king,
 * marshal with the royal guard count, clerk, treasurer, and architect with the builder count.
 * Names are resolved from stored UUID strings through HouseManager's offline-name lookup. Any
 * null, blank or unresolved entry shows as "-".
 */
package net.mcreator.reignmod.procedures;

import java.util.UUID;

import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.kingdom.KingdomData.CourtPosition;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class CourtCommandProcedure {
	public static void execute(CommandSourceStack sourceStack) {
		if (sourceStack == null)
			return;

		sourceStack.m_288197_(() -> Component.m_237113_("=== Королевский двор ==="), false);
		sourceStack.m_288197_(() -> Component.m_237113_("👑 Король - " + getKingName()), false);
		sourceStack.m_288197_(() -> Component.m_237113_("🤝 Десница - " + getCourtierName(CourtPosition.HAND_OF_THE_KING)), false);
		sourceStack.m_288197_(() -> Component.m_237113_("⚔ Маршал - " + getCourtierName(CourtPosition.MARSHAL) + " (" + formatCount(KingdomManager.getRoyalGuardCount(), "гвардеец", "гвардейца", "гвардейцев") + ")"), false);
		sourceStack.m_288197_(() -> Component.m_237113_("📜 Канцеляр - " + getCourtierName(CourtPosition.CLERK)), false);
		sourceStack.m_288197_(() -> Component.m_237113_("💰 Казначей - " + getCourtierName(CourtPosition.TREASURER)), false);
		sourceStack.m_288197_(() -> Component.m_237113_("📏 Архитектор - " + getCourtierName(CourtPosition.ARCHITECT) + " (" + formatCount(KingdomManager.getBuilders().size(), "строитель", "строителя", "строителей") + ")"), false);
	}

	/**
	 * The king is stored as a UUID, while courtiers come back as strings, so the UUID is converted
	 * before the shared lookup.
	 */
	private static String getKingName() {
		UUID kingUuid = KingdomManager.getKingUUID();
			if (kingUuid == null) {
				return "-";
			}

			return getNameByUuid(kingUuid.toString());
	}

	private static String getCourtierName(CourtPosition position) {
		return getNameByUuid(KingdomManager.getCourtier(position));
	}

	private static String getNameByUuid(String playerUuid) {
		if (playerUuid == null || playerUuid.isBlank()) {
			return "-";
		}

			String playerName = HouseManager.getOfflinePlayerName(playerUuid);
			if (playerName == null || playerName.isBlank()) {
				return "-";
			}

		return playerName;
	}

	// Russian plural form: one / few (2-4) / many (0, 5-20)
	private static String formatCount(int count, String one, String few, String many) {
		// The sign is ignored when choosing the form: -3 picks the few form, but the count is
		// printed with its sign after "+".
		int abs = Math.abs(count);
		int mod100 = abs % 100;
		int mod10 = abs % 10;
		// Teens are checked first because 11 to 14 end in 1 to 4 but take the many form. Examples:
		// 12 gives "+12 гвардейцев", 21 gives "+21 гвардеец", 23 gives "+23 гвардейца" and 0 gives
		// "+0 гвардейцев".
		if (mod100 >= 11 && mod100 <= 14) {
			return "+" + count + " " + many;
		}
		if (mod10 == 1) {
			return "+" + count + " " + one;
		}
		if (mod10 >= 2 && mod10 <= 4) {
			return "+" + count + " " + few;
		}
		return "+" + count + " " + many;
	}
}
