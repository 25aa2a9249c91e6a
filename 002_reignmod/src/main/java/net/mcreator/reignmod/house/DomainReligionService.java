/*
 * Manages each domain's chosen religion and the game effects that follow from it. setReligion lets
 * only the domain's knight switch faith: it charges a coin and applies a cooldown unless the
 * change is the first one or the player is in creative mode. The effect getters work from two
 * inputs, a domain's religion with its zeal and the religion's world spread percent;
 * getSpreadPercent prefers the SQL-synced global figure and falls back to a local player count.
 * Zeal rises through commitVirtue, falls through commitSin and tickHourlyZeal, and every change
 * marks HouseSavedData dirty.
 */
package net.mcreator.reignmod.house;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public final class DomainReligionService {

    /**
     * Cooldown assigned after every non-creative change; while it is above zero, further changes
     * (other than the free first one) are refused.
     */
    private static final int CHANGE_COOLDOWN_HOURS = 72;
    private static final int CHANGE_COST_REIGN_COINS = 1;

    /**
     * Zeal needed for a religion's effects to apply; a newly converted domain starts exactly here,
     * so it is active at once.
     */
    public static final double ACTIVE_ZEAL_THRESHOLD = 25.0;
    public static final double HOURLY_ZEAL_DECAY = 1.0;
    public static final double SMALL_SIN_WEIGHT = 2.0;
    public static final double VIRTUE_WEIGHT = 5.0;
    public static final double MAJOR_VIRTUE_WEIGHT = 8.0;

    /**
     * Spread percents compared with strict > (dominant) and < (minority), so exactly 50 or 15
     * counts as neither.
     */
    public static final int DOMINANT_SPREAD_THRESHOLD = 50;
    public static final int MINORITY_SPREAD_THRESHOLD = 15;
    public static final int CHAOS_UNSTABLE_SPREAD_THRESHOLD = 40;
    public static final int CHAOS_DOMINANT_SPREAD_THRESHOLD = 60;

    private DomainReligionService() {
    }

    /**
     * The lookup by the player's UUID is re-checked against the knight UUID, so only the domain's
     * own knight gets past the owner-only refusal.
     */
    public static void setReligion(ServerPlayer player, Domain.Religion requested) {
        Domain domain = HouseManager.getDomainByKnightUUID(player.m_20149_());
        if (domain == null || domain.isNull() || !player.m_20149_().equals(domain.getKnightUUID())) {
            player.m_213846_(Component.m_237115_("translation.key.domain_religion.owner_only")
                    .m_130940_(ChatFormatting.RED));
            return;
        }

        // A null request is treated as leaving the faith (NONE), so it still passes through the
        // cost and cooldown checks below.
        Domain.Religion target = requested == null ? Domain.Religion.NONE : requested;
        if (domain.getReligion() == target) {
            player.m_213846_(Component.m_237115_("translation.key.domain_religion.already_selected")
                    .m_130940_(ChatFormatting.YELLOW));
            return;
        }

        boolean creativeOverride = player.f_8941_.m_9290_() == GameType.CREATIVE;
        // Free conversion only applies to a domain that has never had a cooldown set; once someone
        // leaves to NONE and the cooldown runs out, re-joining is charged again.
        boolean firstConversion = domain.getReligion() == Domain.Religion.NONE && domain.getReligionChangeCooldownHours() == 0;

        // Deduct Reign Coins for changing religion
        if (!firstConversion && !creativeOverride) {
            // Cooldown is checked before coins, so a player on cooldown is never charged.
            if (domain.getReligionChangeCooldownHours() > 0) {
                player.m_213846_(Component.m_237110_(
                        "translation.key.domain_religion.cooldown",
                        domain.getReligionChangeCooldownHours()).m_130940_(ChatFormatting.RED));
                return;
            }
            if (player.m_150109_().m_18947_(ReignModModItems.REIGN_COIN.get()) < CHANGE_COST_REIGN_COINS) {
                player.m_213846_(Component.m_237115_("translation.key.domain_religion.no_coin")
                        .m_130940_(ChatFormatting.RED));
                return;
            }
            // Removes exactly CHANGE_COST_REIGN_COINS items matching the reign coin; the count
            // check above guarantees enough are present.
            player.m_150109_().m_36022_(
                    stack -> stack.m_41720_() == ReignModModItems.REIGN_COIN.get(),
                    CHANGE_COST_REIGN_COINS,
                    player.f_36095_.m_39730_());
        }

        Domain.Religion oldReligion = domain.getReligion();
        domain.setReligion(target);
        // NONE gets zero zeal; any real religion starts at the activity threshold.
        domain.setReligiousZeal(target == Domain.Religion.NONE ? 0.0 : ACTIVE_ZEAL_THRESHOLD);
        // Creative changes leave no cooldown, so a creative player can switch again immediately.
        domain.setReligionChangeCooldownHours(creativeOverride ? 0 : CHANGE_COOLDOWN_HOURS);
        // Votes cast under the old religion are dropped so they cannot carry over into the new
        // faith's leadership.
        ReligionLeadershipService.clearVotesForDomain(domain);
        HouseSavedData.getInstance().m_77762_();
        HouseManager.syncDomainReligionForOnlinePlayers(domain);

        House house = HouseManager.getPlayerHouse(player);
        // Chaos conversions are hidden from player-facing titles/messages.
        boolean hiddenConversion = target == Domain.Religion.CHAOS;
        if (!hiddenConversion) {
            ReignEvents.onDomainReligionChanged(
                    house == null || house.isNull() ? "" : house.getHouseTitle(),
                    domain.getDomainTitle().getString(),
                    player.m_5446_().getString(),
                    oldReligion,
                    target);
        }
        if (!hiddenConversion) {
            player.m_213846_(Component.m_237110_(
                    "translation.key.domain_religion.changed",
                    Component.m_237115_("translation.key.domain_religion." + target.getId()))
                    .m_130940_(ChatFormatting.GREEN));
        }
    }

    /**
     * With active Abundance, the multiplier rises with spread up to 50 and then falls: spread 30
     * gives 1.3, 50 gives 1.5, 70 gives 1.5 - 0.2 = 1.3 and 100 gives 1.0; it never drops below
     * 0.5.
     */
    public static double getWorkCoinSellMultiplier(Player player) {
        Domain domain = HouseManager.getPlayerDomain(player);
        if (!isReligionActive(domain, Domain.Religion.ABUNDANCE)) {
            return 1.0;
        }
        int spread = getSpreadPercent(Domain.Religion.ABUNDANCE);
        if (spread <= DOMINANT_SPREAD_THRESHOLD) {
            return 1.0 + (spread / 100.0);
        }
        return Math.max(0.5, 1.5 - ((spread - DOMINANT_SPREAD_THRESHOLD) / 100.0));
    }

    /**
     * Each domain adds at most one bonus, and only when its religion has active zeal: Order 500,
     * Abundance 300, Asceticism 200. For example, one active Order domain and two active Abundance
     * domains give 1100.
     */
    public static int getHouseInfluenceBonus(House house) {
        if (house == null || house.isNull()) {
            return 0;
        }
        int bonus = 0;
        for (Domain domain : house.getDomains().values()) {
            if (isReligionActive(domain, Domain.Religion.ORDER)) {
                bonus += 500;
            } else if (isReligionActive(domain, Domain.Religion.ABUNDANCE)) {
                bonus += 300;
            } else if (isReligionActive(domain, Domain.Religion.ASCETICISM)) {
                bonus += 200;
            }
        }
        return bonus;
    }

    /**
     * Combines the food modifiers and floors the total at zero: three Abundance domains (+0.3)
     * plus gluttony on two other-faith domains (+0.3) give 1.6 before any ascetic reduction.
     */
    public static double getFoodNeedMultiplier(House house) {
        return Math.max(0.0, 1.0 + getAbundanceFoodIncrease(house) - getAsceticNeedReduction(house) + getGluttonyNeedIncrease(house));
    }

    /**
     * One Order and two Chaos domains give 0.25 + 0.3 = 0.55, capped at 0.5, so the multiplier is
     * 1.5 plus any gluttony increase.
     */
    public static double getFuelNeedMultiplier(House house) {
        return Math.max(0.0, 1.0 + getOrderChaosFuelIncrease(house) + getGluttonyNeedIncrease(house));
    }

    public static double getGeneralNeedMultiplier(House house) {
        return Math.max(0.0, 1.0 + getGluttonyNeedIncrease(house));
    }

    public static int getAbundanceJewelryNeed(House house) {
        return countDomainsWithReligion(house, Domain.Religion.ABUNDANCE);
    }

    /**
     * Maintenance shrinks linearly with Order's spread; at 40% spread it is 0.6, and it is floored
     * at zero.
     */
    public static double getOrderCapitalMaintenanceMultiplier() {
        return Math.max(0.0, 1.0 - (getSpreadPercent(Domain.Religion.ORDER) / 100.0));
    }

    public static double getOrderBlockBreakProtectionMultiplier(Domain domain) {
        return isReligionActive(domain, Domain.Religion.ORDER) ? 1.5 : 1.0;
    }

    /**
     * While the Abundance feast is active, Abundance adds no extra food need; otherwise each
     * Abundance domain adds 0.1, up to 0.5.
     */
    private static double getAbundanceFoodIncrease(House house) {
        if (ReligionLeadershipService.isAbundanceFeastActive()) {
            return 0.0;
        }
        return Math.min(0.5, countDomainsWithReligion(house, Domain.Religion.ABUNDANCE) * 0.1);
    }

    /**
     * During Abundance gluttony, every domain in the house with a religion other than NONE or
     * Abundance adds 0.15, with no cap.
     */
    private static double getGluttonyNeedIncrease(House house) {
        if (!ReligionLeadershipService.isAbundanceGluttonyActive() || house == null || house.isNull()) {
            return 0.0;
        }
        int nonAbundance = 0;
        for (Domain domain : house.getDomains().values()) {
            if (domain != null && !domain.isNull()
                    && domain.getReligion() != Domain.Religion.NONE
                    && domain.getReligion() != Domain.Religion.ABUNDANCE) {
                nonAbundance++;
            }
        }
        return nonAbundance * 0.15;
    }

    /**
     * The per-domain rate and the cap both come from ReligionLeadershipService, so leadership
     * state can change this reduction.
     */
    private static double getAsceticNeedReduction(House house) {
        return Math.min(ReligionLeadershipService.getAsceticNeedReductionCap(), countDomainsWithReligion(house, Domain.Religion.ASCETICISM) * ReligionLeadershipService.getAsceticNeedReductionPerDomain());
    }

    private static double getOrderChaosFuelIncrease(House house) {
        double order = countDomainsWithReligion(house, Domain.Religion.ORDER) * 0.25;
        double chaos = countDomainsWithReligion(house, Domain.Religion.CHAOS) * 0.15;
        return Math.min(0.5, order + chaos);
    }

    public static boolean isHouseLedByReligion(House house, Domain.Religion religion) {
        if (house == null || house.isNull()) {
            return false;
        }
        // The lord's own domain is looked up by the lord's UUID; a house whose lord has no domain
        // is never led by any religion.
        Domain lordDomain = house.getDomains().get(house.getLordUUID());
        return lordDomain != null && !lordDomain.isNull() && lordDomain.getReligion() == religion;
    }

    /**
     * Checks only the chosen religion; unlike isReligionActive it ignores zeal, so the counting
     * methods include domains with lapsed zeal.
     */
    public static boolean isDomainReligion(Domain domain, Domain.Religion religion) {
        return domain != null && !domain.isNull() && domain.getReligion() == religion;
    }

    public static boolean isReligionActive(Domain domain, Domain.Religion religion) {
        return isDomainReligion(domain, religion) && domain.getReligiousZeal() >= ACTIVE_ZEAL_THRESHOLD;
    }

    public static boolean isPlayerReligionActive(Player player, Domain.Religion religion) {
        return isReligionActive(HouseManager.getPlayerDomain(player), religion);
    }

    public static int countDomainsWithReligion(House house, Domain.Religion religion) {
        if (house == null || house.isNull()) {
            return 0;
        }
        int count = 0;
        for (Domain domain : house.getDomains().values()) {
            if (isDomainReligion(domain, religion)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A non-null SQL value wins even if it is out of date; the local count is used only when the
     * SQL service returns null.
     */
    public static int getSpreadPercent(Domain.Religion religion) {
        Integer sqlSpread = ReligionSqlSyncService.getGlobalSpreadPercent(religion);
        if (sqlSpread != null) {
            return sqlSpread;
        }
        return getLocalSpreadPercent(religion);
    }

    /**
     * Weights by domain player counts: 3 matching players out of 8 gives 37.5, rounded to 38. With
     * no players at all it returns 0 rather than dividing by zero.
     */
    public static int getLocalSpreadPercent(Domain.Religion religion) {
        int totalPlayers = 0;
        int matchingPlayers = 0;
        for (House house : HouseManager.getHouses()) {
            for (Domain domain : house.getDomains().values()) {
                if (domain == null || domain.isNull()) {
                    continue;
                }
                int count = domain.getPlayers().size();
                totalPlayers += count;
                if (domain.getReligion() == religion) {
                    matchingPlayers += count;
                }
            }
        }
        return totalPlayers <= 0 ? 0 : (int) Math.round((matchingPlayers * 100.0) / totalPlayers);
    }

    public static int getDailyAsceticExperience(Player player) {
        Domain domain = HouseManager.getPlayerDomain(player);
        if (!isReligionActive(domain, Domain.Religion.ASCETICISM)) {
            return 0;
        }
        // Experience is spread times a per-percent rate, clamped to the leadership-provided cap.
        return Math.min(ReligionLeadershipService.getAsceticExperienceCap(), getSpreadPercent(Domain.Religion.ASCETICISM) * ReligionLeadershipService.getAsceticExperiencePerSpreadPercent());
    }

    /**
     * Chance starts at Chaos spread: 10% spread while persecuted gives 0.25, and the doubling
     * effect makes that 0.5; at 60% spread it is halved to 0.3. The spread lookups happen for
     * every player, but the random roll is reached only when the player's domain has active Chaos.
     */
    public static boolean shouldGiveDailyChaosMark(Player player) {
        Domain domain = HouseManager.getPlayerDomain(player);
        int spread = getSpreadPercent(Domain.Religion.CHAOS);
        double chance = spread / 100.0;
        if (isChaosPersecuted()) {
            chance += 0.15;
        }
        if (spread > DOMINANT_SPREAD_THRESHOLD) {
            chance *= 0.5;
        }
        if (ReligionLeadershipService.isChaosBlackMarkChanceDoubled()) {
            chance *= 2.0;
        }
        return isReligionActive(domain, Domain.Religion.CHAOS)
                && Math.random() < Math.min(1.0, chance);
    }

    public static float getChaosSwordDamageBonus(Player player) {
        Domain domain = HouseManager.getPlayerDomain(player);
        if (!isReligionActive(domain, Domain.Religion.CHAOS)) {
            return 0.0F;
        }
        int chaosSpread = getSpreadPercent(Domain.Religion.CHAOS);
        int orderSpread = getSpreadPercent(Domain.Religion.ORDER);
        // A tie in spread still gives the bonus; Order must strictly exceed Chaos to cancel it.
        if (orderSpread > chaosSpread) {
            return 0.0F;
        }
        return isChaosPersecuted() ? 2.0F : 1.0F;
    }

    /**
     * Persecution means present but rare: spread strictly between 0 and 15, so a religion with no
     * followers is not persecuted.
     */
    public static boolean isOrderPersecuted() {
        int orderSpread = getSpreadPercent(Domain.Religion.ORDER);
        return orderSpread > 0 && orderSpread < MINORITY_SPREAD_THRESHOLD;
    }

    public static boolean isChaosPersecuted() {
        int chaosSpread = getSpreadPercent(Domain.Religion.CHAOS);
        return chaosSpread > 0 && chaosSpread < MINORITY_SPREAD_THRESHOLD;
    }

    public static boolean hasDominantReligion() {
        for (Domain.Religion religion : Domain.Religion.values()) {
            if (religion != Domain.Religion.NONE && getSpreadPercent(religion) > DOMINANT_SPREAD_THRESHOLD) {
                return true;
            }
        }
        return false;
    }

    /**
     * Domains with NONE or with zeal already at or below zero are skipped. The decay is not
     * clamped, so zeal can end slightly negative (0.3 - 1.0 = -0.7), and such a domain is then
     * skipped. The save is marked dirty only when at least one domain changed.
     */
    public static void tickHourlyZeal() {
        boolean dirty = false;
        for (House house : HouseManager.getHouses()) {
            for (Domain domain : house.getDomains().values()) {
                if (domain == null || domain.isNull() || domain.getReligion() == Domain.Religion.NONE || domain.getReligiousZeal() <= 0.0) {
                    continue;
                }
                // Decay is computed per domain because it depends on that domain's religion
                // spread.
                domain.setReligiousZeal(domain.getReligiousZeal() - getHourlyZealDecay(domain));
                dirty = true;
            }
        }
        if (dirty) {
            HouseSavedData.getInstance().m_77762_();
        }
    }

    /**
     * Returns false without effect unless the player's domain follows the named religion. The abs
     * makes the change a loss even if a negative weight is passed.
     */
    public static boolean commitSin(Player player, Domain.Religion religion, double weight) {
        Domain domain = HouseManager.getPlayerDomain(player);
        if (!isDomainReligion(domain, religion)) {
            return false;
        }
        adjustZeal(domain, -Math.abs(applySinPressure(domain.getReligion(), weight)));
        // The blasphemy notice is sent only when the player's level is not client-side.
        if (!player.m_9236_().m_5776_()) {
            player.m_5661_(Component.m_237115_("translation.key.domain_religion.blasphemy")
                    .m_130940_(ChatFormatting.RED), true);
        }
        return true;
    }

    /**
     * Mirrors commitSin, but the abs makes the change a gain, which also feeds world zeal through
     * adjustZeal.
     */
    public static boolean commitVirtue(Player player, Domain.Religion religion, double weight) {
        Domain domain = HouseManager.getPlayerDomain(player);
        if (!isDomainReligion(domain, religion)) {
            return false;
        }
        adjustZeal(domain, Math.abs(applyVirtuePressure(domain.getReligion(), weight)));
        return true;
    }

    /**
     * Base decay is 1.0 per hour, and minority religions decay at 0.5: spread 10 gives 0.5, 30
     * gives 1.0 and 55 gives 2.0. For Chaos at 60 or more the result is at least 2.0.
     */
    private static double getHourlyZealDecay(Domain domain) {
        Domain.Religion religion = domain.getReligion();
        int spread = getSpreadPercent(religion);
        double decay = HOURLY_ZEAL_DECAY;
        if (spread < MINORITY_SPREAD_THRESHOLD) {
            decay = 0.5;
        }
        if (spread > DOMINANT_SPREAD_THRESHOLD) {
            decay += HOURLY_ZEAL_DECAY;
        }
        if (religion == Domain.Religion.CHAOS && spread >= CHAOS_DOMINANT_SPREAD_THRESHOLD) {
            decay = Math.max(decay, HOURLY_ZEAL_DECAY * 2.0);
        }
        return decay;
    }

    /**
     * Sins in a dominant religion cost 50% more: a small sin of weight 2 at 60% spread removes 3
     * zeal.
     */
    private static double applySinPressure(Domain.Religion religion, double base) {
        return getSpreadPercent(religion) > DOMINANT_SPREAD_THRESHOLD ? base * 1.5 : base;
    }

    /**
     * Rare faiths gain more per virtue and common faiths gain less: weight 5 at 10% spread gives
     * 7.5, and Chaos at 60% gives 5 × 0.75 × 0.6 = 2.25.
     */
    private static double applyVirtuePressure(Domain.Religion religion, double base) {
        int spread = getSpreadPercent(religion);
        double value = base;
        if (spread < MINORITY_SPREAD_THRESHOLD) {
            value *= 1.5;
        }
        if (spread > DOMINANT_SPREAD_THRESHOLD) {
            value *= 0.75;
        }
        if (religion == Domain.Religion.CHAOS && spread >= CHAOS_UNSTABLE_SPREAD_THRESHOLD) {
            value *= 0.6;
        }
        return value;
    }

    /**
     * Zero deltas and domains without a religion are ignored. Only gains are added to world zeal;
     * losses just lower the domain's own zeal. Each call saves and resyncs the domain for its
     * online players.
     */
    private static void adjustZeal(Domain domain, double delta) {
        if (domain == null || domain.isNull() || domain.getReligion() == Domain.Religion.NONE || delta == 0.0) {
            return;
        }
        domain.setReligiousZeal(domain.getReligiousZeal() + delta);
        if (delta > 0.0) {
            ReligionLeadershipService.addWorldZeal(domain.getReligion(), delta);
        }
        HouseSavedData.getInstance().m_77762_();
        HouseManager.syncDomainReligionForOnlinePlayers(domain);
    }
}
