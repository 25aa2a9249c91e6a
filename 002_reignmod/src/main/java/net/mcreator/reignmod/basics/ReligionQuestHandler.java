/*
 * Runs daily religion quests for players whose domain follows one of four religions, plus timed
 * hunt and defence quests between online players. Each player's active quest lives in their player
 * variables as an id, a numeric progress, a target UUID and name, a deadline in epoch milliseconds
 * and a free-form data string. Forge event handlers and the public notify and tick methods advance
 * progress and finish quests through progressQuest, completeQuest or completeQuestDirect. Every
 * change is followed by syncPlayerVariables. The only state kept outside player variables is the
 * in-memory set of shield quests that failed while their defender was offline.
 */
package net.mcreator.reignmod.basics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainReligionService;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseSavedData;
import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber(modid = "reign_mod")
public final class ReligionQuestHandler {
    /**
     * Quest ids are stored in player variables and appended to translation keys such as
     * "translation.key.religion_quest.assigned.<id>", so renaming one breaks saved quests and
     * their lookups.
     */
    private static final String QUEST_ASCETIC_FAST = "ascetic_fast";
    private static final String QUEST_ASCETIC_ROOTS = "ascetic_roots";
    private static final String QUEST_ASCETIC_BEGINNING = "ascetic_beginning";
    private static final String QUEST_ASCETIC_TO_SOURCE = "ascetic_to_source";
    private static final String QUEST_ORDER_PATROL = "order_patrol";
    private static final String QUEST_ORDER_GUARD = "order_guard";
    private static final String QUEST_ORDER_HELP = "order_help";
    private static final String QUEST_ORDER_SHIELD = "order_shield";
    private static final String QUEST_CHAOS_STRANGER = "chaos_stranger";
    private static final String QUEST_CHAOS_MARK = "chaos_mark";
    private static final String QUEST_CHAOS_SPARK = "chaos_spark";
    private static final String QUEST_CHAOS_SWORD = "chaos_sword";
    private static final String QUEST_ABUNDANCE_INVESTMENTS = "abundance_investments";
    private static final String QUEST_ABUNDANCE_SATIATION = "abundance_satiation";
    private static final String QUEST_ABUNDANCE_DAY_OFF = "abundance_day_off";
    private static final String QUEST_ABUNDANCE_SWEETNESS = "abundance_sweetness";
    /**
     * Counted in player ticks. describeQuestProgress divides by 20 and caps the shown time at 300,
     * so 6000 ticks is shown as 300 seconds.
     */
    private static final int FAST_TARGET_TICKS = 6000;
    private static final int ROOTS_TARGET = 32;
    private static final int BEGINNING_TARGET = 60;
    private static final int ORDER_GUARD_TARGET = 16;
    private static final int CHAOS_STRANGER_TARGET = 5;
    private static final int ABUNDANCE_INVESTMENTS_TARGET = 8;
    private static final int ABUNDANCE_SWEETNESS_TARGET = 3;
    /**
     * Maximum offset in blocks, either way on X and Z, applied to a target's position before it is
     * shown in a hint.
     */
    private static final int PLAYER_LOCATION_HINT_ERROR = 256;
    /**
     * Amount the royal coffers must receive, summed across notifications, to complete the help
     * quest.
     */
    private static final int GOLD_COIN_VALUE = 256;
    /**
     * One hour in milliseconds. Sword quests and the shield quests tied to them get this long
     * before tickDeadline settles them.
     */
    private static final long SWORD_DURATION_MS = 3600000L;
    /**
     * Zeal amounts added to or subtracted from a domain when a quest resolves. questReward shows
     * the success values as whole numbers.
     */
    private static final double QUEST_ZEAL_REWARD = 25.0;
    private static final double SOURCE_QUEST_ZEAL_REWARD = 50.0;
    private static final double CHAOS_SWORD_SUCCESS_REWARD = 40.0;
    private static final double CHAOS_SWORD_OFFLINE_REWARD = 20.0;
    private static final double SWORD_TARGET_SURVIVED_PENALTY = 40.0;
    private static final double SWORD_TARGET_OFFLINE_PENALTY = 20.0;
    private static final double ORDER_SHIELD_SUCCESS_REWARD = 25.0;
    private static final double ORDER_SHIELD_TARGET_KILLED_REWARD = 20.0;
    // Shield quests whose target was killed while the defender was not online to be notified
    private static final Set<String> FAILED_SHIELD_KEYS = new HashSet<>();

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ReligionQuestHandler() {
    }

    /**
     * Rolls at most one daily quest per currentDay. The player must have no active quest, and the
     * chance falls as domain zeal rises. For example, zeal 30 gives a 0.75 chance and zeal 60
     * gives 0.5. Players whose domain has none of the four religions have their quest cleared.
     */
    public static void tryAssignDailyQuest(Player player, double currentDay) {
        // Quest state is changed only on the logical server.
        if (player.m_9236_().m_5776_()) return;
        Domain domain = HouseManager.getPlayerDomain(player);
        // A missing or null domain is treated as having no religion, so the next check clears the
        // quest.
        Domain.Religion religion = domain != null && !domain.isNull() ? domain.getReligion() : Domain.Religion.NONE;
        if (religion != Domain.Religion.ASCETICISM && religion != Domain.Religion.ORDER && religion != Domain.Religion.CHAOS && religion != Domain.Religion.ABUNDANCE) {
            clearQuest(player);
            return;
        }

        ReignModModVariables.PlayerVariables vars = getVars(player);
        // Comparing with the stored day keeps repeated calls on the same day from rolling again.
        if (!vars.religion_quest.isEmpty() || vars.religion_quest_last_roll_day == currentDay) {
            return;
        }

        double zeal = domain.getReligiousZeal();
        double chance = zeal < 25.0D ? 1.0D : (zeal < 50.0D ? 0.75D : 0.5D);
        // The day is stamped before the roll, so a missed roll still uses up that day's chance.
        vars.religion_quest_last_roll_day = currentDay;
        if (Math.random() >= chance) {
            // Syncing on a miss saves the new last-roll day even though no quest was given.
            vars.syncPlayerVariables(player);
            return;
        }

        String quest = switch (religion) {
            case ASCETICISM -> randomAsceticQuest();
            case ORDER -> randomOrderQuest(player);
            case CHAOS -> randomChaosQuest();
            case ABUNDANCE -> randomAbundanceQuest();
            default -> "";
        };
        // Only the default branch can give a blank id here. It is unreachable after the religion
        // check above.
        if (quest.isBlank()) {
            vars.syncPlayerVariables(player);
            return;
        }

        assignQuest(player, vars, quest, 0.0D, "", "", 0L, initialQuestData(player, domain, quest));
    }

    /**
     * Gives each online chaos follower with no active quest a chance to get a sword hunt against a
     * random eligible player. The base chance is 0.15 times the leadership multiplier, so a
     * multiplier of 2 gives 0.3. Each new hunt may also start a shield quest for an order follower
     * that ends at the same deadline.
     */
    public static void tickHourlySwordQuests() {
        ServerLevel level = HouseSavedData.getServerInstance();
        if (level == null) return;

        List<ServerPlayer> players = level.m_7654_().m_6846_().m_11314_();
        for (ServerPlayer chaosPlayer : players) {
            ReignModModVariables.PlayerVariables vars = getVars(chaosPlayer);
            // Recomputed for every player, so a change to the multiplier is picked up within the
            // same pass.
            double swordChance = 0.15D * ReligionLeadershipService.getChaosSwordQuestChanceMultiplier();
            if (!vars.religion_quest.isEmpty()) continue;
            if (!DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(chaosPlayer), Domain.Religion.CHAOS)) continue;
            if (Math.random() >= swordChance) continue;

            // Null when no online player passes the target filters. The hunter then keeps having
            // no quest.
            ServerPlayer target = randomTargetForSword(chaosPlayer, players);
            if (target == null) continue;

            long deadline = System.currentTimeMillis() + SWORD_DURATION_MS;
            // The victim's UUID string and profile name go into the target fields.
            // handlePlayerKillQuest matches the kill on the UUID.
            assignQuest(chaosPlayer, vars, QUEST_CHAOS_SWORD, 0.0D, target.m_20149_(), target.m_36316_().getName(), deadline, "");
            sendSwordLocationHint(chaosPlayer, target);
            maybeAssignShieldQuest(players, chaosPlayer, target, deadline);
        }
    }

    /**
     * Finishes the spark quest for every online chaos follower who holds it. Followers who are
     * offline or who have no chaos domain keep the quest until a later call.
     */
    public static void completeSparkForOnlineChaos() {
        ServerLevel level = HouseSavedData.getServerInstance();
        if (level == null) return;

        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            ReignModModVariables.PlayerVariables vars = getVars(player);
            if (QUEST_CHAOS_SPARK.equals(vars.religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.CHAOS)) {
                completeQuest(player, vars, Domain.Religion.CHAOS, QUEST_ZEAL_REWARD);
            }
        }
    }

    /**
     * Adds each coffers deposit to the progress of every online order follower on the help quest.
     * Zero and negative amounts are ignored.
     */
    public static void notifyRoyalCoffersChanged(double addedValue) {
        if (addedValue <= 0.0D) return;
        ServerLevel level = HouseSavedData.getServerInstance();
        if (level == null) return;

        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            ReignModModVariables.PlayerVariables vars = getVars(player);
            if (!QUEST_ORDER_HELP.equals(vars.religion_quest) || !DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ORDER)) continue;

            // Worked out from the rounded total before the addition is stored. For example,
            // progress 100 plus 50.4 gives 256 - 150 = 106 remaining, clamped below at zero for
            // display.
            long remaining = GOLD_COIN_VALUE - Math.round(vars.religion_quest_progress + addedValue);
            vars.religion_quest_progress += addedValue;
            if (vars.religion_quest_progress >= GOLD_COIN_VALUE) {
                completeQuest(player, vars, Domain.Religion.ORDER, QUEST_ZEAL_REWARD);
            } else {
                vars.syncPlayerVariables(player);
                player.m_5661_(Component.m_237110_("translation.key.religion_quest.help_progress", Math.max(0L, remaining)).m_130940_(ChatFormatting.GRAY), false);
            }
        }
    }

    /**
     * Counts sold work coins toward the investments quest. The amount is the number sold, and a
     * sale of 3 at progress 6 reaches the target of 8 and completes.
     */
    public static void notifyWorkCoinSold(Player player, int amount) {
        if (player == null || player.m_9236_().m_5776_() || amount <= 0) return;
        ReignModModVariables.PlayerVariables vars = getVars(player);
        if (QUEST_ABUNDANCE_INVESTMENTS.equals(vars.religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ABUNDANCE)) {
            // Passes announceEvery 1, so every sale that does not complete the quest sends a
            // progress message.
            progressQuest(player, vars, ABUNDANCE_INVESTMENTS_TARGET, amount, 1, "translation.key.religion_quest.investments_progress", Domain.Religion.ABUNDANCE, QUEST_ZEAL_REWARD);
        }
    }

    /**
     * Runs once per player tick, at the end phase, to handle deadlines and the two quests measured
     * over time.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;
        ReignModModVariables.PlayerVariables vars = getVars(player);
        if (vars.religion_quest.isEmpty()) return;

        // Runs before the quest-specific ticks, so a quest settled by its deadline is already
        // cleared when the branches below compare the id.
        tickDeadline(player, vars);
        if (QUEST_ASCETIC_FAST.equals(vars.religion_quest)) {
            tickFast(player, vars);
        } else if (QUEST_ORDER_PATROL.equals(vars.religion_quest)) {
            tickPatrol(player, vars);
        }
    }

    /**
     * While an ascetic is on the fast quest, cancels hurt events whose damage source has the
     * checked damage type.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) return;
        if (event.getSource().m_276093_(DamageTypes.f_268441_) && QUEST_ASCETIC_FAST.equals(getVars(player).religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ASCETICISM)) {
            event.setCanceled(true);
        }
    }

    /**
     * LOWEST priority lets handlers with higher priority act on the bonemeal event first.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBonemeal(BonemealEvent event) {
        Player player = event.getEntity();
        if (player == null || player.m_9236_().m_5776_()) return;
        ReignModModVariables.PlayerVariables vars = getVars(player);
        if (!QUEST_ASCETIC_ROOTS.equals(vars.religion_quest)) return;
        // Holding the roots quest without an ascetic domain drops the quest at the first bonemeal
        // use.
        if (!DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ASCETICISM)) {
            clearQuest(player);
            return;
        }

        BlockState state = event.getBlock();
        // Only blocks in the checked tag, or the one extra block, count toward the quest.
        if (!state.m_204336_(BlockTags.f_13104_) && !state.m_60713_(Blocks.f_220831_)) return;
        // Counts 1 per use and announces every 8. With a target of 32, messages appear at 8, 16
        // and 24, and the 32nd use completes.
        progressQuest(player, vars, ROOTS_TARGET, 8, "translation.key.religion_quest.roots_progress", Domain.Religion.ASCETICISM, QUEST_ZEAL_REWARD);
    }

    /**
     * Handles the two quests that count broken blocks.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.m_9236_().m_5776_()) return;
        ReignModModVariables.PlayerVariables vars = getVars(player);

        if (QUEST_ASCETIC_BEGINNING.equals(vars.religion_quest)) {
            if (!DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ASCETICISM)) {
                clearQuest(player);
                return;
            }
            // Counts only one block type broken while holding one item type. Announcing every 15
            // gives messages at 15, 30 and 45, and the 60th break completes.
            if (event.getState().m_60734_() == Blocks.f_50069_ && player.m_21205_().m_41720_() == Items.f_42422_) {
                progressQuest(player, vars, BEGINNING_TARGET, 15, "translation.key.religion_quest.beginning_progress", Domain.Religion.ASCETICISM, QUEST_ZEAL_REWARD);
            }
        } else if (QUEST_CHAOS_STRANGER.equals(vars.religion_quest) && isForeignHouseChunk(player, event.getPos())) {
            // This branch checks only the quest id and the chunk owner, not the player's current
            // religion.
            progressQuest(player, vars, CHAOS_STRANGER_TARGET, 1, "translation.key.religion_quest.stranger_progress", Domain.Religion.CHAOS, QUEST_ZEAL_REWARD);
        }
    }

    /**
     * Finishes quests that need the player to finish using a particular item, for example drinking
     * the source bottle.
     */
    @SubscribeEvent
    public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) return;
        ReignModModVariables.PlayerVariables vars = getVars(player);

        if (QUEST_ASCETIC_TO_SOURCE.equals(vars.religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ASCETICISM)) {
            if (event.getItem().m_41720_() == ReignModModItems.SOURCE_BOTTLE.get()) {
                // The source quest pays SOURCE_QUEST_ZEAL_REWARD (50) instead of the usual 25.
                completeQuest(player, vars, Domain.Religion.ASCETICISM, SOURCE_QUEST_ZEAL_REWARD);
            }
        } else if (QUEST_ABUNDANCE_SATIATION.equals(vars.religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ABUNDANCE)) {
            if (event.getItem().m_41720_() == Items.f_42436_) {
                completeQuest(player, vars, Domain.Religion.ABUNDANCE, QUEST_ZEAL_REWARD);
            }
        }
    }

    /**
     * Completes the day-off quest the moment the one checked effect is applied to an abundance
     * follower.
     */
    @SubscribeEvent
    public static void onMobEffectAdded(MobEffectEvent.Added event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) return;
        // Effects of any other type are ignored before the player variables are read.
        if (event.getEffectInstance() == null || event.getEffectInstance().m_19544_() != MobEffects.f_19604_) return;
        ReignModModVariables.PlayerVariables vars = getVars(player);
        if (!QUEST_ABUNDANCE_DAY_OFF.equals(vars.religion_quest) || !DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ABUNDANCE)) return;
        completeQuest(player, vars, Domain.Religion.ABUNDANCE, QUEST_ZEAL_REWARD);
    }

    /**
     * Completes the mark quest for a crafted black mark of either kind, or counts crafted items
     * toward the sweetness quest.
     */
    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) return;
        ReignModModVariables.PlayerVariables vars = getVars(player);

        if (QUEST_CHAOS_MARK.equals(vars.religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.CHAOS) && isBlackMark(event.getCrafting().m_41720_())) {
            completeQuest(player, vars, Domain.Religion.CHAOS, QUEST_ZEAL_REWARD);
        } else if (QUEST_ABUNDANCE_SWEETNESS.equals(vars.religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ABUNDANCE) && event.getCrafting().m_41720_() == Items.f_42502_) {
            // Counts the crafted stack's size, at least 1. A single craft yielding 3 or more meets
            // the target of 3 at once.
            progressQuest(player, vars, ABUNDANCE_SWEETNESS_TARGET, Math.max(1, event.getCrafting().m_41613_()), 1, "translation.key.religion_quest.sweetness_progress", Domain.Religion.ABUNDANCE, QUEST_ZEAL_REWARD);
        }
    }

    /**
     * Credits a death to a player killer. The causing entity is tried first and the direct entity
     * only when the first is not a player, so each death is handled at most once.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        Entity killer = event.getSource().m_7639_();
        if (killer instanceof Player playerKiller) {
            handlePlayerKillQuest(playerKiller, event);
        }
        if (!(killer instanceof Player) && event.getSource().m_7640_() instanceof Player directKiller) {
            handlePlayerKillQuest(directKiller, event);
        }
    }

    /**
     * All sixteen quest ids in one immutable list. adminAssignQuest validates against it.
     */
    public static List<String> getQuestIds() {
        return List.of(QUEST_ASCETIC_FAST, QUEST_ASCETIC_ROOTS, QUEST_ASCETIC_BEGINNING, QUEST_ASCETIC_TO_SOURCE, QUEST_ORDER_PATROL, QUEST_ORDER_GUARD, QUEST_ORDER_HELP, QUEST_ORDER_SHIELD, QUEST_CHAOS_STRANGER, QUEST_CHAOS_MARK, QUEST_CHAOS_SPARK, QUEST_CHAOS_SWORD, QUEST_ABUNDANCE_INVESTMENTS, QUEST_ABUNDANCE_SATIATION, QUEST_ABUNDANCE_DAY_OFF, QUEST_ABUNDANCE_SWEETNESS);
    }

    /**
     * Assigns any known quest with no target and empty data. Sword and shield quests still get the
     * one-hour deadline, so tickDeadline settles them with an empty target UUID.
     */
    public static boolean adminAssignQuest(ServerPlayer player, String quest) {
        if (!getQuestIds().contains(quest)) return false;
        long deadline = QUEST_CHAOS_SWORD.equals(quest) || QUEST_ORDER_SHIELD.equals(quest) ? System.currentTimeMillis() + SWORD_DURATION_MS : 0L;
        assignQuest(player, getVars(player), quest, 0.0D, "", "", deadline, "");
        return true;
    }

    public static void adminClearQuest(ServerPlayer player) {
        clearQuest(player);
    }

    /**
     * Short admin summary of the form "<id> <whole progress>", followed by " -> <target>" only
     * when a target name is set.
     */
    public static Component describeQuest(ServerPlayer player) {
        ReignModModVariables.PlayerVariables vars = getVars(player);
        if (vars.religion_quest.isEmpty()) {
            return Component.m_237115_("translation.key.religion_quest.admin.none");
        }
        return Component.m_237113_(vars.religion_quest + " " + (int) vars.religion_quest_progress)
                .m_7220_(vars.religion_quest_target_name.isBlank() ? Component.m_237119_() : Component.m_237113_(" -> " + vars.religion_quest_target_name));
    }

    /**
     * Sends the player their quest: a title, the assigned text, progress when the quest type has a
     * counter, time left for timed quests, and the success reward.
     */
    public static void showActiveQuest(ServerPlayer player) {
        ReignModModVariables.PlayerVariables vars = getVars(player);
        if (vars.religion_quest.isEmpty()) {
            player.m_213846_(Component.m_237115_("translation.key.religion_quest.player.none").m_130940_(ChatFormatting.GRAY));
            return;
        }

        player.m_213846_(Component.m_237115_("translation.key.religion_quest.player.title").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
        player.m_213846_(Component.m_237110_("translation.key.religion_quest.assigned." + vars.religion_quest, vars.religion_quest_target_name).m_130940_(ChatFormatting.YELLOW));
        Component progress = describeQuestProgress(vars);
        if (!progress.getString().isBlank()) {
            player.m_213846_(progress);
        }
        if (vars.religion_quest_deadline > 0.0D) {
            // Milliseconds are turned into whole seconds, never negative. For example, 125 seconds
            // is sent as 2 and 5 for minutes and seconds.
            long secondsLeft = Math.max(0L, ((long) vars.religion_quest_deadline - System.currentTimeMillis()) / 1000L);
            player.m_213846_(Component.m_237110_("translation.key.religion_quest.player.time_left", secondsLeft / 60L, secondsLeft % 60L).m_130940_(ChatFormatting.GRAY));
        }
        player.m_213846_(Component.m_237110_("translation.key.religion_quest.reward", questReward(vars.religion_quest)).m_130940_(ChatFormatting.GREEN));
    }

    /**
     * Builds the progress line for quests that count toward a target. Other quests get an empty
     * component, which showActiveQuest skips because its text is blank.
     */
    private static Component describeQuestProgress(ReignModModVariables.PlayerVariables vars) {
        int progress = Math.max(0, (int) vars.religion_quest_progress);
        MutableComponent component = switch (vars.religion_quest) {
            // Turns ticks into seconds out of 300. For example, 2450 ticks shows as 122.
            case QUEST_ASCETIC_FAST -> Component.m_237110_("translation.key.religion_quest.player.progress_time", Math.min(300, progress / 20), 300).m_130940_(ChatFormatting.GRAY);
            case QUEST_ASCETIC_ROOTS -> Component.m_237110_("translation.key.religion_quest.player.progress_count", progress, ROOTS_TARGET).m_130940_(ChatFormatting.GRAY);
            case QUEST_ASCETIC_BEGINNING -> Component.m_237110_("translation.key.religion_quest.player.progress_count", progress, BEGINNING_TARGET).m_130940_(ChatFormatting.GRAY);
            // The patrol target is recalculated from current claims on each call, so the number
            // shown can change while the quest is active.
            case QUEST_ORDER_PATROL -> Component.m_237110_("translation.key.religion_quest.player.progress_count", progress, getPatrolTarget()).m_130940_(ChatFormatting.GRAY);
            case QUEST_ORDER_GUARD -> Component.m_237110_("translation.key.religion_quest.player.progress_count", progress, ORDER_GUARD_TARGET).m_130940_(ChatFormatting.GRAY);
            case QUEST_ORDER_HELP -> Component.m_237110_("translation.key.religion_quest.player.progress_coins", progress, GOLD_COIN_VALUE).m_130940_(ChatFormatting.GRAY);
            case QUEST_CHAOS_STRANGER -> Component.m_237110_("translation.key.religion_quest.player.progress_count", progress, CHAOS_STRANGER_TARGET).m_130940_(ChatFormatting.GRAY);
            case QUEST_ABUNDANCE_INVESTMENTS -> Component.m_237110_("translation.key.religion_quest.player.progress_count", progress, ABUNDANCE_INVESTMENTS_TARGET).m_130940_(ChatFormatting.GRAY);
            case QUEST_ABUNDANCE_SWEETNESS -> Component.m_237110_("translation.key.religion_quest.player.progress_count", progress, ABUNDANCE_SWEETNESS_TARGET).m_130940_(ChatFormatting.GRAY);
            default -> Component.m_237119_();
        };
        return component;
    }

    /**
     * A guard-quest monster kill returns before the sword check, so one kill never advances both
     * quests.
     */
    private static void handlePlayerKillQuest(Player killer, LivingDeathEvent event) {
        if (killer.m_9236_().m_5776_()) return;
        ReignModModVariables.PlayerVariables vars = getVars(killer);
        // Only kills of monster-category entities count for the guard quest.
        if (QUEST_ORDER_GUARD.equals(vars.religion_quest) && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(killer), Domain.Religion.ORDER) && event.getEntity().m_6095_().m_20674_() == MobCategory.MONSTER) {
            progressQuest(killer, vars, ORDER_GUARD_TARGET, 1, "translation.key.religion_quest.guard_progress", Domain.Religion.ORDER, QUEST_ZEAL_REWARD);
            return;
        }

        if (!(event.getEntity() instanceof ServerPlayer victim)) return;
        // The kill counts only while the current time is still at or before the stored deadline.
        if (QUEST_CHAOS_SWORD.equals(vars.religion_quest) && victim.m_20149_().equals(vars.religion_quest_target_uuid) && System.currentTimeMillis() <= (long) vars.religion_quest_deadline) {
            // The hunter receives an accursed black mark along with the zeal reward.
            ItemHandlerHelper.giveItemToPlayer(killer, new ItemStack(ReignModModItems.ACCURSED_BLACK_MARK.get()));
            completeQuestDirect(killer, vars, Domain.Religion.CHAOS, CHAOS_SWORD_SUCCESS_REWARD);
            // Marks the shield quest guarding this victim against this hunter as failed.
            failMatchingShieldQuests(victim.m_20149_(), killer.m_20149_());
        }
    }

    /**
     * Counts one tick of the fast only while the player's food level is 0 or lower. Every 6000th
     * counted tick completes the fast.
     */
    private static void tickFast(Player player, ReignModModVariables.PlayerVariables vars) {
        if (!DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ASCETICISM)) {
            clearQuest(player);
            return;
        }
        if (player.m_36324_().m_38702_() > 0) return;
        vars.religion_quest_progress += 1.0D;
        if (vars.religion_quest_progress >= FAST_TARGET_TICKS) {
            completeQuest(player, vars, Domain.Religion.ASCETICISM, QUEST_ZEAL_REWARD);
        } else if ((int) vars.religion_quest_progress % 1200 == 0) {
            vars.syncPlayerVariables(player);
        }
    }

    /**
     * Patrol progress is the number of different claim owners whose non-capital domain claims the
     * player has stood in, within the checked dimension. Leaving that dimension drops the quest.
     */
    private static void tickPatrol(Player player, ReignModModVariables.PlayerVariables vars) {
        if (!DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ORDER) || !player.m_9236_().m_46472_().equals(Level.f_46428_)) {
            clearQuest(player);
            return;
        }
        Optional<ClaimData> claim = ChunkClaimSavedData.getInstance().getClaimByChunk(new ChunkPos(player.m_20183_()).m_45588_());
        if (claim.isEmpty() || claim.get().getClaimType() == ClaimType.CAPITAL || !isDomainLikeClaim(claim.get())) return;

        // Each distinct claim owner visited counts once
        String owner = claim.get().getOwnerId();
        // religion_quest_data holds the owners already visited as comma-separated ids, so
        // revisiting an owner, even in another chunk, adds nothing.
        if (containsToken(vars.religion_quest_data, owner)) return;

        vars.religion_quest_data = addToken(vars.religion_quest_data, owner);
        // Progress is recounted from the token list instead of being incremented, which keeps the
        // two in step.
        vars.religion_quest_progress = countTokens(vars.religion_quest_data);
        // The target counts domain-like claims, while progress counts distinct owners visited.
        int target = getPatrolTarget();
        if (vars.religion_quest_progress >= target) {
            completeQuest(player, vars, Domain.Religion.ORDER, QUEST_ZEAL_REWARD);
        } else {
            vars.syncPlayerVariables(player);
            player.m_5661_(Component.m_237110_("translation.key.religion_quest.patrol_progress", Math.max(0, target - (int) vars.religion_quest_progress)).m_130940_(ChatFormatting.GRAY), false);

        }
    }

    /**
     * Settles sword and shield quests once the current time passes the stored deadline. Quests
     * with a deadline of zero or less are never settled here.
     */
    private static void tickDeadline(Player player, ReignModModVariables.PlayerVariables vars) {
        if (vars.religion_quest_deadline <= 0.0D || System.currentTimeMillis() <= (long) vars.religion_quest_deadline) return;

        if (QUEST_ORDER_SHIELD.equals(vars.religion_quest)) {
            // A key left in the failed set means the target died while this defender was offline.
            // Removing it makes the failure count once, and the defender still gets
            // ORDER_SHIELD_TARGET_KILLED_REWARD (20).
            if (FAILED_SHIELD_KEYS.remove(shieldKey(vars.religion_quest_target_uuid, vars.religion_quest_data))) {
                player.m_213846_(Component.m_237110_("translation.key.religion_quest.failed.order_shield", vars.religion_quest_target_name).m_130940_(ChatFormatting.RED));
                completeQuestDirect(player, vars, Domain.Religion.ORDER, ORDER_SHIELD_TARGET_KILLED_REWARD);
            } else if (isTargetOffline(vars.religion_quest_target_uuid)) {
                player.m_213846_(Component.m_237110_("translation.key.religion_quest.failed.order_shield_offline", vars.religion_quest_target_name).m_130940_(ChatFormatting.RED));
                clearQuest(player);
            } else {
                completeQuestDirect(player, vars, Domain.Religion.ORDER, ORDER_SHIELD_SUCCESS_REWARD);
            }
        } else if (QUEST_CHAOS_SWORD.equals(vars.religion_quest)) {
            // When the target has logged off, the target's domain loses 20 zeal and the hunter's
            // chaos domain gains 20.
            if (isTargetOffline(vars.religion_quest_target_uuid)) {
                adjustDomainZealByPlayerUuid(vars.religion_quest_target_uuid, -SWORD_TARGET_OFFLINE_PENALTY);
                completeQuestDirect(player, vars, Domain.Religion.CHAOS, CHAOS_SWORD_OFFLINE_REWARD);
                player.m_213846_(Component.m_237115_("translation.key.religion_quest.partial.chaos_sword").m_130940_(ChatFormatting.DARK_PURPLE));
            } else {
                // A target who survives the hour while online costs their own domain 40 zeal. The
                // hunter gets nothing.
                adjustDomainZealByPlayerUuid(vars.religion_quest_target_uuid, -SWORD_TARGET_SURVIVED_PENALTY);
                player.m_213846_(Component.m_237115_("translation.key.religion_quest.failed.chaos_sword").m_130940_(ChatFormatting.RED));
                clearQuest(player);
            }
        }
    }

    /**
     * Convenience overload that counts one unit per event.
     */
    private static void progressQuest(Player player, ReignModModVariables.PlayerVariables vars, int target, int announceEvery, String progressKey, Domain.Religion religion, double reward) {
        progressQuest(player, vars, target, 1, announceEvery, progressKey, religion, reward);
    }

    /**
     * Adds amount to progress and completes once the target is reached. Otherwise it syncs and
     * sometimes posts the remaining count to the action bar: always for batches larger than 1, and
     * for single steps only when progress lands on a multiple of announceEvery.
     */
    private static void progressQuest(Player player, ReignModModVariables.PlayerVariables vars, int target, int amount, int announceEvery, String progressKey, Domain.Religion religion, double reward) {
        if (amount <= 0) return;
        vars.religion_quest_progress += amount;
        if (vars.religion_quest_progress >= target) {
            completeQuest(player, vars, religion, reward);
        } else {
            vars.syncPlayerVariables(player);
            if (announceEvery > 0 && (amount > 1 || (int) vars.religion_quest_progress % announceEvery == 0)) {
                player.m_5661_(Component.m_237110_(progressKey, Math.max(0, target - (int) vars.religion_quest_progress)).m_130940_(ChatFormatting.GRAY), false);
            }
        }
    }

    /**
     * Fields are cleared and synced before the reward is committed, so an event arriving during
     * the reward finds no active quest to complete again.
     */
    private static void completeQuest(Player player, ReignModModVariables.PlayerVariables vars, Domain.Religion religion, double reward) {
        clearQuestFields(vars);
        vars.syncPlayerVariables(player);
        DomainReligionService.commitVirtue(player, religion, reward);
        player.m_213846_(Component.m_237110_("translation.key.religion_quest.completed", formatReward(reward)).m_130940_(ChatFormatting.GREEN));
    }

    /**
     * Unlike completeQuest, skips commitVirtue and changes the player's domain zeal directly, and
     * only when that domain's religion matches the one given.
     */
    private static void completeQuestDirect(Player player, ReignModModVariables.PlayerVariables vars, Domain.Religion religion, double reward) {
        clearQuestFields(vars);
        vars.syncPlayerVariables(player);
        adjustDomainZeal(HouseManager.getPlayerDomain(player), religion, reward);
        player.m_213846_(Component.m_237110_("translation.key.religion_quest.completed", formatReward(reward)).m_130940_(ChatFormatting.GREEN));
    }

    /**
     * Skips the sync when the id, progress, target UUID and data are already empty. The target
     * name and deadline are not part of that check.
     */
    private static void clearQuest(Player player) {
        ReignModModVariables.PlayerVariables vars = getVars(player);
        if (vars.religion_quest.isEmpty() && vars.religion_quest_progress == 0.0D && vars.religion_quest_target_uuid.isEmpty() && vars.religion_quest_data.isEmpty()) {
            return;
        }
        clearQuestFields(vars);
        vars.syncPlayerVariables(player);
    }

    private static void clearQuestFields(ReignModModVariables.PlayerVariables vars) {
        vars.religion_quest = "";
        vars.religion_quest_progress = 0.0D;
        vars.religion_quest_target_uuid = "";
        vars.religion_quest_target_name = "";
        vars.religion_quest_deadline = 0.0D;
        vars.religion_quest_data = "";
    }

    /**
     * Overwrites any active quest, replaces null strings with empty ones, syncs, and then
     * announces the quest in chat.
     */
    private static void assignQuest(Player player, ReignModModVariables.PlayerVariables vars, String quest, double progress, String targetUuid, String targetName, long deadline, String data) {
        vars.religion_quest = quest;
        vars.religion_quest_progress = progress;
        vars.religion_quest_target_uuid = targetUuid == null ? "" : targetUuid;
        vars.religion_quest_target_name = targetName == null ? "" : targetName;
        vars.religion_quest_deadline = deadline;
        vars.religion_quest_data = data == null ? "" : data;
        vars.syncPlayerVariables(player);
        player.m_213846_(Component.m_237115_("translation.key.religion_quest.header").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
        player.m_213846_(Component.m_237110_("translation.key.religion_quest.assigned." + quest, vars.religion_quest_target_name).m_130940_(ChatFormatting.YELLOW));
        player.m_213846_(Component.m_237110_("translation.key.religion_quest.reward", questReward(quest)).m_130940_(ChatFormatting.GREEN));

        // Only quests with a named target get the full-screen title, which is the sword and shield
        // quests assigned with a victim.
        if (player instanceof ServerPlayer serverPlayer && !vars.religion_quest_target_name.isBlank()) {
            if (QUEST_CHAOS_SWORD.equals(quest)) {
                sendQuestTitle(serverPlayer, "translation.key.religion_quest.title.chaos_sword", vars.religion_quest_target_name, ChatFormatting.DARK_RED);
            } else if (QUEST_ORDER_SHIELD.equals(quest)) {
                sendQuestTitle(serverPlayer, "translation.key.religion_quest.title.order_shield", vars.religion_quest_target_name, ChatFormatting.BLUE);
            }
        }
    }

    /**
     * Returns an empty string for every input, so daily quests start with empty data.
     */
    private static String initialQuestData(Player player, Domain domain, String quest) {
        return "";
    }

    private static String randomAsceticQuest() {
        // Math.random() * 4 truncated gives 0 to 3, so each ascetic quest has a one in four
        // chance.
        return switch ((int) (Math.random() * 4.0D)) {
            case 0 -> QUEST_ASCETIC_FAST;
            case 1 -> QUEST_ASCETIC_ROOTS;
            case 2 -> QUEST_ASCETIC_BEGINNING;
            default -> QUEST_ASCETIC_TO_SOURCE;
        };
    }

    /**
     * Only the patrol, guard and help quests can be rolled here. Shield quests come only from the
     * sword flow or an admin.
     */
    private static String randomOrderQuest(Player player) {
        List<String> quests = new ArrayList<>();
        quests.add(QUEST_ORDER_PATROL);
        quests.add(QUEST_ORDER_GUARD);
        quests.add(QUEST_ORDER_HELP);
        return quests.get((int) (Math.random() * quests.size()));
    }

    private static String randomChaosQuest() {
        return switch ((int) (Math.random() * 3.0D)) {
            case 0 -> QUEST_CHAOS_STRANGER;
            case 1 -> QUEST_CHAOS_MARK;
            default -> QUEST_CHAOS_SPARK;
        };
    }

    private static String randomAbundanceQuest() {
        return switch ((int) (Math.random() * 4.0D)) {
            case 0 -> QUEST_ABUNDANCE_INVESTMENTS;
            case 1 -> QUEST_ABUNDANCE_SATIATION;
            case 2 -> QUEST_ABUNDANCE_DAY_OFF;
            default -> QUEST_ABUNDANCE_SWEETNESS;
        };
    }

    /**
     * Picks a random online player as the victim. Excluded are the hunter, players whose house has
     * the same lord UUID, operators, and anyone whose domain follows chaos.
     */
    private static ServerPlayer randomTargetForSword(ServerPlayer chaosPlayer, List<ServerPlayer> players) {
        List<ServerPlayer> candidates = new ArrayList<>();
        House chaosHouse = HouseManager.getPlayerHouse(chaosPlayer);
        String chaosHouseLord = chaosHouse != null && !chaosHouse.isNull() ? chaosHouse.getLordUUID() : "";

        // Exclude the hunter, members of the same house, operators and other chaos followers
        for (ServerPlayer player : players) {
            Domain targetDomain = HouseManager.getPlayerDomain(player);
            House targetHouse = HouseManager.getPlayerHouse(player);
            String targetHouseLord = targetHouse != null && !targetHouse.isNull() ? targetHouse.getLordUUID() : "";
            // A hunter without a house lord never counts as sharing a house, so nobody is excluded
            // by that rule alone.
            boolean sameHouse = !chaosHouseLord.isBlank() && chaosHouseLord.equals(targetHouseLord);
            boolean operator = player.m_20194_() != null && player.m_20194_().m_6846_().m_11303_(player.m_36316_());
            if (player != chaosPlayer && !sameHouse && !operator && !DomainReligionService.isDomainReligion(targetDomain, Domain.Religion.CHAOS)) {
                candidates.add(player);
            }
        }
        return candidates.isEmpty() ? null : candidates.get((int) (Math.random() * candidates.size()));
    }

    /**
     * True only when the UUID parses and no online player has it. A blank UUID, a missing server
     * or an unparsable string all return false, so the caller treats the target as online.
     */
    private static boolean isTargetOffline(String targetUuid) {
        if (targetUuid == null || targetUuid.isBlank()) return false;
        ServerLevel level = HouseSavedData.getServerInstance();
        if (level == null) return false;
        try {
            return level.m_7654_().m_6846_().m_11259_(UUID.fromString(targetUuid)) == null;
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    /**
     * With a one in two chance, asks a random online order follower with no active quest to defend
     * the sword target. The shield quest stores the target in its target fields and the hunter's
     * UUID in its data, and shares the sword's deadline.
     */
    private static void maybeAssignShieldQuest(List<ServerPlayer> players, ServerPlayer chaosPlayer, ServerPlayer target, long deadline) {
        if (Math.random() >= 0.5D) return;
        List<ServerPlayer> candidates = new ArrayList<>();
        for (ServerPlayer player : players) {
            ReignModModVariables.PlayerVariables vars = getVars(player);
            if (player != chaosPlayer && player != target && vars.religion_quest.isEmpty() && DomainReligionService.isDomainReligion(HouseManager.getPlayerDomain(player), Domain.Religion.ORDER)) {
                candidates.add(player);
            }
        }
        if (candidates.isEmpty()) return;
        ServerPlayer defender = candidates.get((int) (Math.random() * candidates.size()));
        assignQuest(defender, getVars(defender), QUEST_ORDER_SHIELD, 0.0D, target.m_20149_(), target.m_36316_().getName(), deadline, chaosPlayer.m_20149_());
        sendShieldLocationHint(defender, target);
    }

    /**
     * Sends the hunter the victim's name and an X and Z that are each shifted by up to 256 blocks.
     */
    private static void sendSwordLocationHint(ServerPlayer chaosPlayer, ServerPlayer target) {
        int hintX = approximateCoordinate(target.m_146903_());
        int hintZ = approximateCoordinate(target.m_146907_());
        chaosPlayer.m_213846_(Component.m_237110_("translation.key.religion_quest.sword_hint", target.m_36316_().getName(), hintX, hintZ).m_130940_(ChatFormatting.DARK_PURPLE));
    }

    private static void sendShieldLocationHint(ServerPlayer defender, ServerPlayer target) {
        int hintX = approximateCoordinate(target.m_146903_());
        int hintZ = approximateCoordinate(target.m_146907_());
        defender.m_213846_(Component.m_237110_("translation.key.religion_quest.shield_hint", target.m_36316_().getName(), hintX, hintZ).m_130940_(ChatFormatting.BLUE));
    }

    // Random offset within +/- PLAYER_LOCATION_HINT_ERROR blocks
    private static int approximateCoordinate(int value) {
        // The random term covers 0 to 512, so the result is value - 256 to value + 256. For
        // example, 1000 becomes 744 to 1256.
        return value + (int) (Math.random() * (PLAYER_LOCATION_HINT_ERROR * 2 + 1)) - PLAYER_LOCATION_HINT_ERROR;
    }

    /**
     * Sends the title timing first (10 ticks fade-in, 70 held, 20 fade-out), then the title text
     * and the subtitle.
     */
    private static void sendQuestTitle(ServerPlayer player, String key, String targetName, ChatFormatting color) {
        player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 70, 20));
        player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237110_(key, targetName).m_130944_(color, ChatFormatting.BOLD)));
        player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(Component.m_237115_("translation.key.religion_quest.title.subtitle").m_130940_(ChatFormatting.GRAY)));
    }

    /**
     * The key is recorded first, then removed again for each online defender whose shield quest
     * matches and is cleared here. It stays only for defenders who were offline, for tickDeadline
     * to consume later.
     */
    private static void failMatchingShieldQuests(String targetUuid, String chaosUuid) {
        FAILED_SHIELD_KEYS.add(shieldKey(targetUuid, chaosUuid));
        ServerLevel level = HouseSavedData.getServerInstance();
        if (level == null) return;
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            ReignModModVariables.PlayerVariables vars = getVars(player);
            if (QUEST_ORDER_SHIELD.equals(vars.religion_quest) && targetUuid.equals(vars.religion_quest_target_uuid) && chaosUuid.equals(vars.religion_quest_data)) {
                player.m_213846_(Component.m_237110_("translation.key.religion_quest.failed.order_shield", vars.religion_quest_target_name).m_130940_(ChatFormatting.RED));
                clearQuest(player);
                FAILED_SHIELD_KEYS.remove(shieldKey(targetUuid, chaosUuid));
            }
        }
    }

    /**
     * Joins the target and hunter UUIDs with "|", so one shield key can exist for each pair of
     * target and hunter.
     */
    private static String shieldKey(String targetUuid, String chaosUuid) {
        return targetUuid + "|" + chaosUuid;
    }

    /**
     * Passes no expected religion, so the zeal change applies whatever religion the target's
     * domain has.
     */
    private static void adjustDomainZealByPlayerUuid(String playerUuid, double delta) {
        Domain domain = getDomainByPlayerUuid(playerUuid);
        adjustDomainZeal(domain, null, delta);
    }

    /**
     * Does nothing for a null domain, a domain that isNull() reports, or a zero delta. Changes are
     * pushed to online players through syncDomainReligionForOnlinePlayers.
     */
    private static void adjustDomainZeal(Domain domain, Domain.Religion expectedReligion, double delta) {
        if (domain == null || domain.isNull() || delta == 0.0D) return;
        if (expectedReligion != null && domain.getReligion() != expectedReligion) return;
        domain.setReligiousZeal(domain.getReligiousZeal() + delta);
        HouseManager.syncDomainReligionForOnlinePlayers(domain);
    }

    /**
     * Resolves the player's suzerain and then the domain under it. A blank UUID or an unresolved
     * suzerain falls back to a new Domain, which is then passed to the isNull check.
     */
    private static Domain getDomainByPlayerUuid(String playerUuid) {
        if (playerUuid == null || playerUuid.isBlank()) return new Domain();
        String suzerain = HouseManager.resolvePlayerSuzerain(playerUuid);
        if (suzerain == null || suzerain.isBlank()) return new Domain();
        return HouseSavedData.getInstance().getPlayerDomain(playerUuid, suzerain);
    }

    /**
     * Both the ordinary and the accursed black mark count for the mark quest.
     */
    private static boolean isBlackMark(Item item) {
        return item == ReignModModItems.BLACKMARK.get() || item == ReignModModItems.ACCURSED_BLACK_MARK.get();
    }

    private static boolean isCoin(Item item) {
        return item == ReignModModItems.COPPER_COIN.get()
                || item == ReignModModItems.SILVER_COIN.get()
                || item == ReignModModItems.GOLD_COIN.get()
                || item == ReignModModItems.PLATINUM_COIN.get();
    }

    /**
     * True within 1 block of the fund's coordinates on X and Z and within 2 on Y.
     */
    private static boolean isNearFund(BlockPos pos) {
        int[] fund = KingdomManager.getFundCoordinates();
        return Math.abs(pos.m_123341_() - fund[0]) <= 1
                && Math.abs(pos.m_123342_() - fund[1]) <= 2
                && Math.abs(pos.m_123343_() - fund[2]) <= 1;
    }

    /**
     * Success rewards as whole numbers for display. Every quest without its own constant shows 25.
     */
    private static int questReward(String quest) {
        if (QUEST_ASCETIC_TO_SOURCE.equals(quest)) return (int) SOURCE_QUEST_ZEAL_REWARD;
        if (QUEST_CHAOS_SWORD.equals(quest)) return (int) CHAOS_SWORD_SUCCESS_REWARD;
        if (QUEST_ORDER_SHIELD.equals(quest)) return (int) ORDER_SHIELD_SUCCESS_REWARD;
        return (int) QUEST_ZEAL_REWARD;
    }

    /**
     * True when the broken block lies in a non-capital claim, within the checked dimension, whose
     * domain lord differs from the lord of the player's house. Unclaimed chunks and claims with no
     * resolvable domain do not count.
     */
    private static boolean isForeignHouseChunk(Player player, BlockPos pos) {
        if (!(player instanceof ServerPlayer sp) || !sp.m_9236_().m_46472_().equals(Level.f_46428_)) return false;
        Optional<ClaimData> claim = ChunkClaimSavedData.getInstance().getClaimByChunk(new ChunkPos(pos).m_45588_());
        if (claim.isEmpty() || claim.get().getClaimType() == ClaimType.CAPITAL) return false;
        House playerHouse = HouseManager.getPlayerHouse(player);
        String claimLord = getClaimLord(claim.get());
        return !playerHouse.isNull() && !claimLord.isBlank() && !playerHouse.getLordUUID().equals(claimLord);
    }

    private static boolean isDomainLikeClaim(ClaimData claim) {
        return getClaimDomain(claim) != null;
    }

    /**
     * Looks up the owner as a knight first. Otherwise it treats the owner as a house lord and
     * returns the domain stored under that lord's UUID. Capital claims always give null.
     */
    private static Domain getClaimDomain(ClaimData claim) {
        if (claim.getClaimType() == ClaimType.CAPITAL) return null;
        Domain domain = HouseManager.getDomainByKnightUUID(claim.getOwnerId());
        if (domain != null && !domain.isNull()) {
            return domain;
        }

        House house = HouseManager.getHouseByLordUUID(claim.getOwnerId());
        return house != null && !house.isNull() ? house.getDomains().get(house.getLordUUID()) : null;
    }

    private static String getClaimLord(ClaimData claim) {
        Domain domain = getClaimDomain(claim);
        return domain != null && !domain.isNull() ? domain.getLordUUID() : "";
    }

    /**
     * Half the number of non-capital domain claims, rounded up and never below 1. For example, 7
     * claims give a target of 4, and 0 claims give 1.
     */
    private static int getPatrolTarget() {
        int total = 0;
        for (ClaimData claim : ChunkClaimSavedData.getInstance().getClaims().values()) {
            if (claim.getClaimType() != ClaimType.CAPITAL && isDomainLikeClaim(claim)) {
                total++;
            }
        }
        return Math.max(1, (int) Math.ceil(total * 0.5D));
    }

    /**
     * Exact matching on comma-separated parts, so "ab" does not match within "abc".
     */
    private static boolean containsToken(String csv, String token) {
        if (csv == null || csv.isBlank()) return false;
        for (String part : csv.split(",")) {
            if (part.equals(token)) return true;
        }
        return false;
    }

    /**
     * Appends without checking for duplicates. tickPatrol checks containsToken first.
     */
    private static String addToken(String csv, String token) {
        return csv == null || csv.isBlank() ? token : csv + "," + token;
    }

    private static int countTokens(String csv) {
        // Counts the parts left by split. Trailing empty parts are dropped, so "a,b," counts 2.
        return csv == null || csv.isBlank() ? 0 : csv.split(",").length;
    }

    /**
     * Returns fallback instead of throwing for text that is not a number.
     */
    private static long parseLong(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    /**
     * Whole rewards print without decimals and others with one, using Locale.ROOT so the decimal
     * point does not depend on the server locale. For example, 25.0 gives "25" and 12.5 gives
     * "12.5".
     */
    private static String formatReward(double reward) {
        return reward == Math.rint(reward) ? String.valueOf((int) reward) : String.format(Locale.ROOT, "%.1f", reward);
    }

    private static ReignModModVariables.PlayerVariables getVars(Player player) {
        // When the capability is absent, a fresh default PlayerVariables is returned. That object
        // is stored nowhere, so writes to it are lost.
        return player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
    }
}
