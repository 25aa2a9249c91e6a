/*
 * Creates a crown through a ritual gated by influence. createCrown runs a chain of guard checks,
 * and each failing check sends an error message and returns 0. The last check needs online ritual
 * lords to hold at least two thirds of all house influence, as computed by
 * calculateInfluenceStats. On success it stamps the current calendar month into the shared map
 * variables as a once-per-month limit, syncs them, summons the storm, runs CreateCrownProcedure
 * and broadcasts the totals, then returns 1.
 */
package net.mcreator.reignmod.kingdom;

import java.util.Calendar;
import java.util.HashSet;

import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.procedures.CreateCrownProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class CrownCreationService {
    /**
     * Share needed, about 0.6667. With a total of 90, a ritual influence of 59 (0.656) fails and
     * 60 passes.
     */
    public static final double REQUIRED_UNYIELDING_INFLUENCE_SHARE = 2.0 / 3.0;

    /**
     * Distance in blocks from the centre of the fund block. It is compared squared (25), so no
     * square root is needed.
     */
    private static final double FUND_RITUAL_RADIUS = 5.0;

    public static int createCrown(CommandSourceStack source, LevelAccessor world, ServerPlayer player) {
        if (ReligionLeadershipService.isCrownCreationBlocked()) {
            source.m_81352_(Component.m_237115_("translation.key.crown_create_order_blocked"));
            return 0;
        }

        if (!HouseManager.isPlayerLord(player)) {
            source.m_81352_(Component.m_237115_("translation.key.crown_create_lord_only"));
            return 0;
        }

        House house = HouseManager.getPlayerHouse(player);
        // A lord check can pass while the house lookup still yields a null house, so the same
        // message is reused here.
        if (house.isNull()) {
            source.m_81352_(Component.m_237115_("translation.key.crown_create_lord_only"));
            return 0;
        }

        if (house.isOathToKingTaken()) {
            source.m_81352_(Component.m_237115_("translation.key.crown_create_oath_forbidden"));
            return 0;
        }

        ReignModModVariables.MapVariables map = ReignModModVariables.MapVariables.get(world);
        // Uses the real wall clock in the JVM's default time zone, not game time. Only an exact
        // year-and-month match blocks a new crown, so a crown made on the last day of a month
        // allows another on the next day.
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        if (map.last_lord_crown_year == currentYear && map.last_lord_crown_month == currentMonth) {
            source.m_81352_(Component.m_237115_("translation.key.crown_create_month_cooldown"));
            return 0;
        }

        InfluenceStats stats = calculateInfluenceStats(world);
        // Rejecting a total of zero prevents the division below from dividing by zero.
        if (stats.totalInfluence <= 0) {
            source.m_81352_(Component.m_237115_("translation.key.crown_create_no_influence"));
            return 0;
        }

        double share = stats.ritualInfluence / (double) stats.totalInfluence;
        // small tolerance for floating-point rounding
        if (share + 1.0E-6 < REQUIRED_UNYIELDING_INFLUENCE_SHARE) {
            // The percent is floored for the message, so a share of 0.6655 shows as 66.
            int percent = (int) Math.floor(share * 100.0);
            source.m_81352_(Component.m_237110_("translation.key.crown_create_not_enough",
                    percent,
                    stats.ritualInfluence, stats.totalInfluence));
            return 0;
        }

        // The cooldown stamp is written and synced before the storm and the crown procedure run.
        map.last_lord_crown_year = currentYear;
        map.last_lord_crown_month = currentMonth;
        map.syncData(world);

        summonStorm(world);

        CreateCrownProcedure.execute(world);

        // The broadcast is skipped on the client side or when there is no server.
        if (!world.m_5776_() && world.m_7654_() != null) {
            world.m_7654_().m_6846_().m_240416_(Component.m_237110_(
                    "translation.key.crown_create_success",
                    stats.ritualLordCount,
                    stats.ritualInfluence, stats.totalInfluence), false);
        }

        return 1;
    }

    /**
     * The total covers every house, including ones whose lords are offline or sworn. Ritual
     * influence comes only from online players who pass every filter below. Without a server,
     * ritual influence stays 0.
     */
    public static InfluenceStats calculateInfluenceStats(LevelAccessor world) {
        int totalInfluence = 0;
        int ritualInfluence = 0;
        HashSet<String> countedLords = new HashSet<>();

        for (House h : HouseManager.getHouses()) {
            int influence = h.getInfluence();
            totalInfluence += influence;
        }

        if (world.m_7654_() == null) {
            return new InfluenceStats(totalInfluence, ritualInfluence, countedLords.size());
        }

        for (ServerPlayer serverPlayer : world.m_7654_().m_6846_().m_11314_()) {
            House h = HouseManager.getPlayerHouse(serverPlayer);
            if (h.isNull()) {
                continue;
            }
            // Only the house's lord counts; other members of the house are skipped.
            if (!h.getLordUUID().equals(serverPlayer.m_20149_())) {
                continue;
            }
            if (h.isOathToKingTaken()) {
                continue;
            }
            if (!hasAccursedMarkInHand(serverPlayer)) {
                continue;
            }
            if (!isNearFund(serverPlayer)) {
                continue;
            }
            // The set deduplicates by lord UUID, so each house adds its influence once. Its size
            // becomes ritualLordCount.
            if (countedLords.add(h.getLordUUID())) {
                ritualInfluence += h.getInfluence();
            }
        }

        return new InfluenceStats(totalInfluence, ritualInfluence, countedLords.size());
    }

    private static boolean hasAccursedMarkInHand(ServerPlayer player) {
        return isAccursedMark(player.m_21205_()) || isAccursedMark(player.m_21206_());
    }

    private static boolean isAccursedMark(ItemStack stack) {
        return stack.m_41720_() == ReignModModItems.ACCURSED_BLACK_MARK.get();
    }

    private static boolean isNearFund(ServerPlayer player) {
        int[] fund = KingdomManager.getFundCoordinates();
        // The +0.5 offsets centre the check on the block. For a fund at (10,64,10) and a player at
        // (13.5,64.5,14.5): dx=3, dy=0, dz=4, giving 25 ≤ 25, which passes.
        double dx = player.m_20185_() - (fund[0] + 0.5);
        double dy = player.m_20186_() - (fund[1] + 0.5);
        double dz = player.m_20189_() - (fund[2] + 0.5);
        return dx * dx + dy * dy + dz * dz <= FUND_RITUAL_RADIUS * FUND_RITUAL_RADIUS;
    }

    private static void summonStorm(LevelAccessor world) {
        // The level-data flag is set for any level, but lightning is spawned only when the world
        // is a ServerLevel.
        world.m_6106_().m_5565_(true);

        if (world instanceof ServerLevel serverLevel) {
            int[] fund = KingdomManager.getFundCoordinates();
            LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
            if (lightning != null) {
                // The bolt is placed at the horizontal centre of the fund block and at its
                // unshifted y.
                lightning.m_6027_(fund[0] + 0.5, fund[1], fund[2] + 0.5);
                lightning.m_20874_(true);
                serverLevel.m_7967_(lightning);
            }
        }
    }

    public record InfluenceStats(int totalInfluence, int ritualInfluence, int ritualLordCount) {
    }
}
