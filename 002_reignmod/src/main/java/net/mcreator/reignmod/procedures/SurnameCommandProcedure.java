/*
 * Handles the surname commands. Players can view, set or clear their own surname, and callers with
 * permission level 2 can set, clear or lock anyone's. Each change writes the suffix into the
 * player's capability variables and syncs them. It then has HouseManager rebuild that player's
 * prefix and resend prefixes to all players, so the names others see update. The player-facing
 * setter checks config, characters, length, lock and sameness before charging coins, so a rejected
 * request costs nothing. The admin paths skip the config switch, the lock and the cost.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.basics.ConfigLoader;
import net.mcreator.reignmod.basics.PlayerNameFormatter;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class SurnameCommandProcedure {
    /**
     * Reign coins taken for each self-service surname change. Creative players pay nothing, and
     * clearing is free.
     */
    private static final int SURNAME_COST = 3;

    public static void showCurrent(CommandSourceStack source) {
        ServerPlayer player = getPlayer(source);
        if (player == null)
            return;

        // The stored value goes through the same sanitizer used on input, so the reply matches
        // what set() would compare against.
        String currentSurname = PlayerNameFormatter.sanitizeSurname(PlayerNameFormatter.getPlayerSurname(player));
        if (currentSurname.isEmpty())
            source.m_288197_(() -> Component.m_237115_("reign.surname.current.empty"), false);
        else
            source.m_288197_(() -> Component.m_237110_("reign.surname.current.value", new Object[] {currentSurname}), false);
    }

    public static void clear(CommandSourceStack source) {
        ServerPlayer player = getPlayer(source);
        if (player == null)
            return;
        if (!ConfigLoader.isPlayerSurnameEnabled()) {
            source.m_81352_(Component.m_237115_("reign.surname.disabled"));
            return;
        }
        // An empty surname gets a normal reply rather than an error. This check comes before the
        // lock check, so a locked player with no surname sees the empty message.
        if (PlayerNameFormatter.sanitizeSurname(PlayerNameFormatter.getPlayerSurname(player)).isEmpty()) {
            source.m_288197_(() -> Component.m_237115_("reign.surname.current.empty"), false);
            return;
        }
        if (isLocked(player)) {
            source.m_81352_(Component.m_237115_("reign.surname.locked"));
            return;
        }

        player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            ReignModModVariables.PlayerVariables vars = (ReignModModVariables.PlayerVariables) capability;
            vars.player_suffix = "";
            vars.syncPlayerVariables(player);
        });
        // Runs after the capability write so the rebuilt prefix reads the new empty suffix; the
        // packet send then pushes prefixes to every player.
        HouseManager.playerPrefixSynchronize(player);
        HouseManager.allPlayersPrefixPacketSend();
        source.m_288197_(() -> Component.m_237115_("reign.surname.cleared"), false);
    }

    public static void set(CommandSourceStack source, String rawSurname) {
        ServerPlayer player = getPlayer(source);
        if (player == null)
            return;
        if (!ConfigLoader.isPlayerSurnameEnabled()) {
            source.m_81352_(Component.m_237115_("reign.surname.disabled"));
            return;
        }

        String sanitized = PlayerNameFormatter.sanitizeSurname(rawSurname);
        if (sanitized.isEmpty()) {
            source.m_81352_(Component.m_237115_("reign.surname.invalid_chars"));
            return;
        }
        // The limit of 10 is measured on the sanitized form, and the same number is shown in the
        // message.
        if (sanitized.length() > 10) {
            source.m_81352_(Component.m_237110_("reign.surname.too_long", new Object[] {10}));
            return;
        }
        // Rejects input that sanitizing changed beyond trimming. If any character was removed or
        // altered, the result no longer equals the trimmed raw text, so only text that is clean
        // apart from surrounding whitespace passes.
        if (!sanitized.equals(rawSurname.trim())) {
            source.m_81352_(Component.m_237115_("reign.surname.invalid_chars"));
            return;
        }
        if (isLocked(player)) {
            source.m_81352_(Component.m_237115_("reign.surname.locked"));
            return;
        }
        // Both sides are sanitized before comparing, so re-entering the current surname gives a
        // neutral reply and charges no coins.
        if (sanitized.equals(PlayerNameFormatter.sanitizeSurname(PlayerNameFormatter.getPlayerSurname(player)))) {
            source.m_288197_(() -> Component.m_237115_("reign.surname.same"), false);
            return;
        }
        // Charging is the last check before the write. When coins are short, the helper has
        // already sent the failure message.
        if (!consumeSurnameCost(player, source, SURNAME_COST))
            return;

        player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            ReignModModVariables.PlayerVariables vars = (ReignModModVariables.PlayerVariables) capability;
            vars.player_suffix = sanitized;
            vars.syncPlayerVariables(player);
        });
        HouseManager.playerPrefixSynchronize(player);
        HouseManager.allPlayersPrefixPacketSend();
        source.m_288197_(() -> Component.m_237110_("reign.surname.updated", new Object[] {sanitized}), false);
    }

    public static void adminSet(CommandSourceStack source, ServerPlayer target, String rawSurname) {
        if (source == null || target == null)
            return;
        // Requires permission level 2; other callers get the players_only message key.
        if (!source.m_6761_(2)) {
            source.m_81352_(Component.m_237115_("reign.surname.players_only"));
            return;
        }

        String sanitized = PlayerNameFormatter.sanitizeSurname(rawSurname);
        // Validity is judged on the raw text by isSurnameValid, while the error choice uses the
        // sanitized length. Over 10 characters gives the too-long message; anything else gives the
        // invalid-characters one.
        if (!PlayerNameFormatter.isSurnameValid(rawSurname)) {
            if (sanitized.length() > 10)
                source.m_81352_(Component.m_237110_("reign.surname.too_long", new Object[] {10}));
            else
                source.m_81352_(Component.m_237115_("reign.surname.invalid_chars"));
            return;
        }

        // Unlike set(), no config switch, lock or coin cost applies here.
        target.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            ReignModModVariables.PlayerVariables vars = (ReignModModVariables.PlayerVariables) capability;
            vars.player_suffix = sanitized;
            vars.syncPlayerVariables(target);
        });
        HouseManager.playerPrefixSynchronize(target);
        HouseManager.allPlayersPrefixPacketSend();
        // Feedback is sent with true, unlike the player commands, so the change is also broadcast
        // to other operators.
        source.m_288197_(
                () -> Component.m_237110_("reign.surname.admin.updated", new Object[] {target.m_36316_().getName(), sanitized}), true);
    }

    public static void adminClear(CommandSourceStack source, ServerPlayer target) {
        if (source == null || target == null)
            return;
        if (!source.m_6761_(2)) {
            source.m_81352_(Component.m_237115_("reign.surname.players_only"));
            return;
        }
        target.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            ReignModModVariables.PlayerVariables vars = (ReignModModVariables.PlayerVariables) capability;
            vars.player_suffix = "";
            vars.syncPlayerVariables(target);
        });
        HouseManager.playerPrefixSynchronize(target);
        HouseManager.allPlayersPrefixPacketSend();
        source.m_288197_(() -> Component.m_237110_("reign.surname.admin.cleared", new Object[] {target.m_36316_().getName()}), true);
    }

    public static void setLocked(CommandSourceStack source, ServerPlayer target, boolean locked) {
        if (source == null || target == null)
            return;
        if (!source.m_6761_(2)) {
            source.m_81352_(Component.m_237115_("reign.surname.players_only"));
            return;
        }
        // Only the lock flag changes and the suffix stays as it is, so no prefix resync or packet
        // send follows.
        target.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            ReignModModVariables.PlayerVariables vars = (ReignModModVariables.PlayerVariables) capability;
            vars.player_suffix_locked = locked;
            vars.syncPlayerVariables(target);
        });
        source.m_288197_(() -> Component.m_237110_(locked ? "reign.surname.admin.locked" : "reign.surname.admin.unlocked",
                new Object[] {target.m_36316_().getName()}), true);
    }

    private static boolean consumeSurnameCost(ServerPlayer player, CommandSourceStack source, int cost) {
        // Creative-mode players pass without any coin check.
        if (player.m_7500_())
            return true;
        ItemStack costStack = new ItemStack(ReignModModItems.REIGN_COIN.get());
        // Counts reign coins across the inventory. With cost 3 and 2 coins held, this fails and
        // nothing is removed.
        if (player.m_150109_().m_18947_(costStack.m_41720_()) < cost) {
            source.m_81352_(Component.m_237115_("reign.surname.no_coin"));
            return false;
        }
        // Removes exactly cost matching coins, also searching the inventory menu's crafting grid.
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == costStack.m_41720_(), cost, player.f_36095_.m_39730_());
        return true;
    }

    private static boolean isLocked(ServerPlayer player) {
        // A player without the capability counts as unlocked.
        return player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(vars -> vars.player_suffix_locked)
                .orElse(false);
    }

    private static ServerPlayer getPlayer(CommandSourceStack source) {
        // Only a player entity can use the self-service commands. A non-player source gets the
        // players_only error, and a null source returns null with no message.
        if (source != null && source.m_81373_() instanceof ServerPlayer player)
            return player;
        if (source != null)
            source.m_81352_(Component.m_237115_("reign.surname.players_only"));
        return null;
    }
}
