/*
 * Keeps player name tags and chat in sync with house, kingdom and status data. The client handlers
 * pass incoming chat to ReignChatEvent and redraw each other player's name tag. The tag shows the
 * bare name, with a status and surname line drawn above it. On the server, changes to game mode,
 * head-slot items and respawns recompute prefixes and broadcast every player's prefix. The client
 * reads the per-player display names it gets back through ClientPlayerData. Putting on the crown
 * can also make a lord the new king.
 */
package net.mcreator.reignmod.basics;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;
import java.util.regex.Pattern;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseSavedData;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.networking.ClientPlayerData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

import virtuoel.pehkui.api.ScaleTypes;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ReignChatEventSubscriber {
    /**
     * Matches a leading "§r[", a section code and at least two more characters taken lazily up to
     * "§r]", then any whitespace. For example, "§r[§6Lord§r] Steve" becomes "Steve".
     */
    private static final Pattern COLORED_PREFIX_AT_START =
            Pattern.compile("^§r\\[§.{3,}?§r]\\s*");
    /**
     * Matches each two-character formatting code: a section sign followed by any single character.
     */
    private static final Pattern FORMATTING_CODES =
            Pattern.compile("§.");

    /**
     * Returns an empty string for null or empty input, and removes at most one prefix, only at the
     * start.
     */
    public static String stripColoredPrefix(String name) {
        if (name == null || name.isEmpty()) return "";
        return COLORED_PREFIX_AT_START.matcher(name).replaceFirst("");
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onClientChat(ClientChatReceivedEvent e) {
        Component originalMessage = e.getMessage();
        Component newMessage = ReignChatEvent.onClientChat(null, e.getMessage(),
                e.getSender());
        // Compares by reference, so the event message is replaced only when ReignChatEvent
        // returned a different object.
        if (originalMessage != newMessage) e.setMessage(newMessage);
    }

    /**
     * Runs at lowest priority, so the content it sets is applied after other handlers have acted.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderNameTag(RenderNameTagEvent e) {
        // Only players are handled, and the two checks after the cast leave the tag unchanged when
        // they return early.
        if (!(e.getEntity() instanceof Player p)) return;
        Minecraft mc = Minecraft.m_91087_();
        if (p.m_21124_(MobEffects.f_19609_) != null) return;
        if (mc.f_91074_ != null && p.m_20177_(mc.f_91074_)) return;

        // Falls back to the raw name when no synced display name exists. For example,
        // "§r[§6Lord§r] Steve §7Smith" is cut after "Steve" and then loses its prefix, so the tag
        // reads "Steve".
        String fullDisplayName = ClientPlayerData.getPlayersPrefixes()
                .getOrDefault(p.m_20149_(), p.m_7755_().getString());
        e.setContent(Component.m_237113_(stripColoredPrefix(removeSurnameFromDisplayName(fullDisplayName, p.m_7755_().getString()))));

        Component topLine = getPlayerTopLine(p);
        if (topLine.getString().isEmpty()) return;
        // The local player still gets the rewritten content above, but never gets the extra line.
        if (p == mc.f_91074_) return;

        Font font = mc.f_91062_;
        PoseStack ps = e.getPoseStack();
        MultiBufferSource buf = e.getMultiBufferSource();
        int light = e.getPackedLight();
        EntityRenderDispatcher erd = mc.m_91290_();
        if (!ForgeHooksClient.isNameplateInRenderDistance(p,
                p.m_20238_(erd.f_114358_.m_90583_()))) return;

        float modelScale = 1f;
        if (ModList.get().isLoaded("pehkui")) {
            modelScale = ScaleTypes.MODEL_HEIGHT.getScaleData(p).getScale();
        }
        // Height is divided by the Pehkui model-height scale when that mod is loaded, otherwise by
        // 1, and the line is raised 0.5 above that.
        float nameY = p.m_20206_() / modelScale + 0.5f;
        // Pushes a pose that must be matched by the pop at the end, or the shared pose stack would
        // stay shifted for later rendering.
        ps.m_85836_();
        ps.m_252880_(0f, nameY, 0f);
        ps.m_252781_(erd.m_253208_());
        // The negative x and y scale flips the text to face the camera upright, and 0.025 shrinks
        // font units to world size.
        ps.m_85841_(-0.025f, -0.025f, 0.025f);
        // Centres the line horizontally and places it one font line plus 2 units above the default
        // tag.
        float x = -font.m_92852_(topLine) / 2f;
        float y = -(font.f_92710_ + 2f);
        // The value returned for 0.25 is scaled to 0–255 and shifted into the top byte as the
        // background alpha.
        int bg = (int)(mc.f_91066_.m_92141_(0.25f) * 255f) << 24;
        font.m_272077_(
                topLine,
                x, y,
                -1,
                false,
                ps.m_85850_().m_252922_(),
                buf,
                Font.DisplayMode.NORMAL,
                bg,
                light
        );
        ps.m_85849_();
    }

    @NotNull
    private static Component getPlayerTopLine(Player p) {
        Component status =
                getPlayerStatusComponent(p);   // «Betrothed» / «Traveler» / пусто
        String   surname  = getPlayerSurnameClient(p); // чистая фамилия без §

        // The surname is drawn in grey (0xAAAAAA); an empty surname gives an empty component, so
        // the emptiness checks below work.
        Component surnameComponent = surname.isEmpty()
                ? Component.m_237119_()
                : Component.m_237113_(surname)
                .m_130938_(st -> st.m_178520_(0xAAAAAA));

        if (status.getString().isEmpty())        return surnameComponent;   // без статуса
        if (surnameComponent.getString().isEmpty()) return status;           // без фамилии

        // и статус, и фамилия - «Status Surname»
        return status.m_6881_()
                .m_7220_(Component.m_237113_(" "))
                .m_7220_(surnameComponent);
    }

    @NotNull
    private static Component getPlayerStatusComponent(Player p) {
        // A red bracketed betrothed label takes precedence; otherwise a grey traveler label is
        // shown only when the tab-list entry reports adventure mode.
        if (p.m_7500_())
            return Component.m_237113_("[")
                    .m_7220_(Component.m_237115_("translation.key.betrothed")
                    .m_130938_(s -> s.m_178520_(0xAA0000)))
                    .m_7220_(Component.m_237113_("]"));
        Minecraft mc = Minecraft.m_91087_();

        ClientPacketListener conn = mc.m_91403_();

        if (conn != null) {
            PlayerInfo info = conn.m_104949_(p.m_20148_());
            if (info != null && info.m_105325_() == GameType.ADVENTURE)
                return Component.m_237113_("[")
                        .m_7220_(Component.m_237115_("translation.key.traveler")
                        .m_130938_(s -> s.m_178520_(0xAAAAAA)))
                        .m_7220_(Component.m_237113_("]"));
        }
        return Component.m_237119_();
    }

    /**
     * A server-side player reads the surname from its capability suffix. A client-side player
     * takes the text after the first occurrence of the raw name in the synced display name,
     * without codes and trimmed. For example, " §7Smith" gives "Smith".
     */
    private static String getPlayerSurnameClient(Player p) {
        if (p instanceof ServerPlayer) {
            return p.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(v -> PlayerNameFormatter.sanitizeSurname(v.player_suffix))
                    .orElse("");
        }

        String displayName = ClientPlayerData.getPlayersPrefixes()
                .getOrDefault(p.m_20149_(), "");

        String rawName = p.m_7755_().getString();
        int rawNameIndex = displayName.indexOf(rawName);
        // Returns no surname when the display name lacks the raw name, including when no synced
        // entry exists.
        if (rawNameIndex < 0) return "";

        String tail = displayName.substring(rawNameIndex + rawName.length());
        return stripFormattingCodes(tail).trim();
    }

    /**
     * Keeps everything up to and including the first occurrence of the raw name, and returns the
     * input unchanged when the name is absent.
     */
    private static String removeSurnameFromDisplayName(String displayName, String rawName) {
        int rawNameIndex = displayName.indexOf(rawName);
        if (rawNameIndex < 0) return displayName;
        return displayName.substring(0, rawNameIndex + rawName.length());
    }

    private static String stripFormattingCodes(String text) {
        if (text == null || text.isEmpty()) return "";
        return FORMATTING_CODES.matcher(text).replaceAll("");
    }

    @SubscribeEvent
    public static void onGameModeChange(PlayerEvent.PlayerChangeGameModeEvent event){
        if (event.getEntity() instanceof ServerPlayer) {
            // Passes the new game mode explicitly, then sends every player's prefix to all
            // clients.
            HouseManager.playerPrefixSynchronize((ServerPlayer)event.getEntity(), event.getNewGameMode());
            HouseManager.allPlayersPrefixPacketSend();
        }
    }

    @SubscribeEvent
    public static void onHelmetChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only head-slot changes where the crown is put on or taken off trigger a resync.
        if (event.getSlot() != EquipmentSlot.HEAD) return;

        Item crownHelmet = ReignModModItems.CROWN_HELMET.get();

        boolean isOldItemCrown = (event.getFrom().m_41720_()).equals(crownHelmet);
        boolean isNewItemCrown = (event.getTo().m_41720_()).equals(crownHelmet);

        if (!isOldItemCrown && !isNewItemCrown) return;

        HouseManager.playerPrefixSynchronize(player);
        HouseManager.allPlayersPrefixPacketSend();

        if (isNewItemCrown) {
            UUID playerUUID = player.m_20148_();
            UUID currentKingUUID = KingdomManager.getKingUUID();

            // A lord who puts on the crown and is not already king becomes king. All house oaths
            // are cleared first and only then is the new king's house enabled, so that house ends
            // up holding the only enabled oath.
            if (!playerUUID.equals(currentKingUUID) && HouseManager.isPlayerLord(player)) {
                KingdomManager.setKingUUID(playerUUID);
                HouseSavedData.getInstance()
                        .getHouseData()
                        .getHouses()
                        .values()
                        .forEach(House::disableOathToKing);

                HouseManager.getPlayerHouse(player).enableOathToKing();
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event){
        if (event.getEntity() instanceof ServerPlayer) {
            // Recomputes this player's prefix after respawn and broadcasts all prefixes.
            HouseManager.playerPrefixSynchronize((ServerPlayer) event.getEntity());
            HouseManager.allPlayersPrefixPacketSend();
        }
    }
}
