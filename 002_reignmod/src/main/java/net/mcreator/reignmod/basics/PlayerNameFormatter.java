package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.player.Player;

/**
 * Утилиты для построения отображаемого имени игрока.
 *
 * Формат: [префикс][значок лидера][Ник] [Фамилия]
 * Пример: §r[§4Н§r] §f[§6¤§f]§r ExampleNick
 *
 * Везде, где нужно показать имя игрока (чат, таб, сообщения),
 * используй {@link #buildDisplayName(Player, String)} или
 * {@link #buildDisplayName(String, String, String)}.
 */
public class PlayerNameFormatter {
    /**
     * Enforced only by isSurnameValid; formatSurname does not truncate. Length counts UTF-16
     * chars, so a letter outside the BMP counts as two.
     */
    public static final int MAX_SURNAME_LENGTH = 10;

    private PlayerNameFormatter() {
    }

    /**
     * Формирует строку отображаемого имени.
     *
     * @param prefix      Префикс статуса.
     *                    Если null, будет использована пустая строка.
     * @param baseName    Базовое имя (обычно player.getName() или display name).
     * @param surname     Фамилия игрока (из PlayerVariables). Если пустая — без пробела.
     * @return            Готовая строка имени для отображения.
     */
    public static String buildDisplayName(String prefix, String baseName, String surname) {
        // This public form adds no leader badge; the Player overloads add it.
        String safePrefix = prefix == null ? "" : prefix;
        String safeBaseName = baseName == null ? "" : baseName;
        return safePrefix + safeBaseName + formatSurname(surname);
    }

    /**
     * Возвращает фамилию игрока из capability.
     * Если capability не инициализирована — вернёт пустую строку.
     */
    public static String getPlayerSurname(Player player) {
        if (player == null) {
            return "";
        }
        return player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(cap -> cap.player_suffix).orElse("");
    }

    /**
     * Перегрузка: принимает префикс, извлекает фамилию игрока из capability,
     * собирает отображаемое имя.
     * Префикс уже содержит статус;
     * значок отмечает только религиозных лидеров.
     *
     * @param player  Игрок, чьё имя формируем
     * @param prefix  Префикс статуса
     * @return        Готовое имя: [Префикс][Значок][Ник] [Фамилия]
     */
    public static String buildDisplayName(Player player, String prefix) {
        if (player == null) {
            return "";
        }
        // The order is prefix, badge, nickname, surname. The surname comes from the capability,
        // not from the caller.
        return buildDisplayName(prefix, getLeaderBadge(player), player.m_36316_().getName(), getPlayerSurname(player));
    }

    /**
     * Компактный вариант имени для списка игроков.
     * Заменяет длинные префиксы вроде [§4Нареченный§r] на §r[§4Н§r].
     */
    public static String buildTabDisplayName(Player player, String prefix) {
        if (player == null) {
            return "";
        }
        return buildDisplayName(
                abbreviateBetrothedPrefix(prefix),
                getLeaderBadge(player),
                player.m_36316_().getName(),
                getPlayerSurname(player));
    }

    /**
     * Собирает имя по явно заданным частям. Значок лидера всё ещё
     * определяется самим игроком, независимо от переданного префикса.
     */
    public static String buildDisplayName(Player player, String prefix, String baseName, String surname) {
        // A null player only drops the badge; the explicit parts are still used.
        return buildDisplayName(prefix, getLeaderBadge(player), baseName, surname);
    }

    private static String buildDisplayName(String prefix, String leaderBadge, String baseName, String surname) {
        String safePrefix = prefix == null ? "" : prefix;
        String safeBadge = leaderBadge == null ? "" : leaderBadge;
        String safeBaseName = baseName == null ? "" : baseName;
        return safePrefix + safeBadge + safeBaseName + formatSurname(surname);
    }

    /**
     * Значок религиозного лидера для религий ORDER, ASCETICISM и ABUNDANCE.
     * Возвращает пустую строку, если игрок не лидер.
     */
    private static String getLeaderBadge(Player player) {
        if (player == null) {
            return "";
        }
        ReignModModVariables.PlayerVariables variables = player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new ReignModModVariables.PlayerVariables());
        if (!variables.religion_leader) {
            return "";
        }
        // Unknown religion ids give no badge. Each badge ends with a reset and a space, so the
        // nickname needs no separator.
        return switch (Domain.Religion.byId(variables.religion_leader_religion)) {
            case ORDER -> "§f[§e☀§f]§r ";
            case ASCETICISM -> "§f[§a🕯§f]§r ";
            case ABUNDANCE -> "§f[§6¤§f]§r ";
            default -> "";
        };
    }

    public static String abbreviateBetrothedPrefix(String prefix) {
        if (prefix == null || prefix.isEmpty()) {
            return "";
        }
        // Only these exact strings, including colour codes and the trailing space, are shortened.
        // Both spellings, with е and with ё, are covered; other prefixes pass unchanged.
        return prefix
                .replace("§r[§4Нареченный§r] ", "§r[§4Н§r] ")
                .replace("§r[§4Наречённый§r] ", "§r[§4Н§r] ")
                .replace("§r[§4Betrothed§r] ", "§r[§4Н§r] ");
    }

    // ============= Valid Surname Utilities =============
    // Extracts letter, digit, underscore, and dash characters from a raw surname;
    // returns an empty string for blank or null input.
    public static String sanitizeSurname(String rawSurname) {
        if (rawSurname == null) {
            return "";
        }

        String trimmed = rawSurname.trim();
        if (trimmed.isEmpty()) {
            return "";
        }

        StringBuilder sanitized = new StringBuilder();
        // Iterating by code point keeps characters outside the BMP whole, and Unicode letters such
        // as Cyrillic pass. Example: " Ivan ov! " becomes "Ivanov", with the inner space dropped.
        trimmed.codePoints().forEach(codePoint -> {
            if (Character.isLetterOrDigit(codePoint) || codePoint == '_' || codePoint == '-') {
                sanitized.appendCodePoint(codePoint);
            }
        });

        return sanitized.toString();
    }

    // Checks whether a surname is non-empty, within length limits, and already "clean"
    // (matches its sanitized version after trimming whitespace).
    public static boolean isSurnameValid(String surname) {
        String sanitized = sanitizeSurname(surname);
        // A null surname gives false before trim is reached. Example: " Ivan " is valid, but "Ivan
        // ov" is not, because its sanitized form differs.
        return !sanitized.isEmpty() && sanitized.length() <= MAX_SURNAME_LENGTH && sanitized.equals(surname.trim());
    }

    // Formats a surname for appending after a player name;
    // returns an empty string when surnames are disabled or the input is blank.
    public static String formatSurname(String surname) {
        // With surnames disabled, every name is built without one.
        if (!ConfigLoader.isPlayerSurnameEnabled()) {
            return "";
        }

        String sanitized = sanitizeSurname(surname);
        if (sanitized.isEmpty()) {
            return "";
        }

        // The surname is shown in grey (§7), followed by a reset so that later text keeps default
        // formatting.
        return " §7" + sanitized + "§r";
    }

    // Same logic as formatSurname but omits the leading space.
    public static String formatSurnameTag(String surname) {
        if (!ConfigLoader.isPlayerSurnameEnabled()) {
            return "";
        }

        String sanitized = sanitizeSurname(surname);
        if (sanitized.isEmpty()) {
            return "";
        }

        return "§7" + sanitized + "§r";
    }
}
