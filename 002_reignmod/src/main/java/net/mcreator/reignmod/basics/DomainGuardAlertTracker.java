/*
 * Remembers, per normalized knight UUID, which intruder UUIDs have already triggered an alert, so
 * shouldNotify answers true only the first time each pair is seen, until clearAll empties the
 * static map.
 */
package net.mcreator.reignmod.basics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DomainGuardAlertTracker {
    private static final Map<String, Set<String>> RECENT_ALERTS = new HashMap<>();

    private DomainGuardAlertTracker() {
    }

    public static boolean shouldNotify(String knightUUID, String playerUUID) {
        String domainKey = normalize(knightUUID);
        String intruderKey = normalize(playerUUID);

        // A null or blank UUID cannot be tracked, so such calls always notify.
        if (domainKey.isEmpty() || intruderKey.isEmpty()) {
            return true;
        }

        Set<String> seenPlayers = RECENT_ALERTS.computeIfAbsent(domainKey, ignored -> new HashSet<>());
        return seenPlayers.add(intruderKey);
    }

    public static void clearAll() {
        RECENT_ALERTS.clear();
    }

    private static String normalize(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }
}
