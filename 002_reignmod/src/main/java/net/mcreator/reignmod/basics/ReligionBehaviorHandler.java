package net.mcreator.reignmod.basics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainReligionService;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.ReligionLeadershipService;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Enforces Ascetic and Order/Chaos behavior rules and commits Religious Sins and Virtues.
 *
 *  Ascetic rules:
 *   - active ascetics break blocks twice as fast with stone tools and deal +2 damage
 *     with a stone sword.
 *   - active ascetics gain only half of the new hunger exhaustion.
 *   - Sins: drinking a potion (2), equipping armor with toughness (2), getting hurt
 *     while wearing armor with toughness (1), hitting or breaking a block with a tool
 *     or weapon above the iron tier (1).
 *    Players allowed by ReligionLeadershipService to ignore ascetic sins commit none.
 *
 *  Order rule: killing a Chaos player is a virtue (5) for ORDER.
 *  Chaos rule: killing a player who is not of Chaos is a virtue (5) for CHAOS.
 */
@Mod.EventBusSubscriber(modid = "reign_mod")
public class ReligionBehaviorHandler {
    /**
     * These are the sin weights passed to DomainReligionService. The 5.0 virtue for kills is
     * written inline in onLivingDeath.
     */
    private static final double ASCETIC_TOUGH_ARMOR_EQUIP_SIN = 2.0;
    private static final double ASCETIC_TOUGH_ARMOR_HURT_SIN = 1.0;
    private static final double ASCETIC_BETTER_TOOL_SIN = 1.0;
    private static final double ASCETIC_POTION_SIN = 2.0;

    /** last-seen hunger exhaustion per player, for the Ascetic exhaustion reduction. */
    private static final Map<UUID, Float> LAST_EXHAUSTION = new HashMap<>();

    /**
     * This multiplies the speed left by earlier handlers, so it stacks with them. isStoneTool also
     * accepts iron-tier items, so those get the doubling too.
     */
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (ReligionItemHelper.isActiveAscetic(player) && ReligionItemHelper.isStoneTool(player.m_21205_())) {
            // stone tools break blocks twice as fast for ascetics
            event.setNewSpeed(event.getNewSpeed() * 2.0F);
        }
    }

    /**
     * Only a finished use counts, so an interrupted drink commits nothing. The exemption is
     * checked only after the item matches.
     */
    @SubscribeEvent
    public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player))
            return;
        ItemStack stack = event.getItem();
        // impious potions: 2 sins per drink
        if (stack.m_41720_() == Items.f_42589_) {
            if (ReligionLeadershipService.canAsceticIgnoreSins(player))
                return;
            DomainReligionService.commitSin(player, Domain.Religion.ASCETICISM, ASCETIC_POTION_SIN);
        }
    }

    /**
     * Self-kills and kills by non-players give no virtue. Both checks below run independently, and
     * the victim's religion is read once from their domain.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer victim))
            return;
        Entity source = event.getSource().m_7639_();
        if (!(source instanceof ServerPlayer attacker) || attacker == victim)
            return;
        Domain victimDomain = HouseManager.getPlayerDomain(victim);
        boolean victimIsChaos = DomainReligionService.isDomainReligion(victimDomain, Domain.Religion.CHAOS);
        Domain attackerDomain = HouseManager.getPlayerDomain(attacker);
        // Order: killing a follower of Chaos.
        if (DomainReligionService.isDomainReligion(attackerDomain, Domain.Religion.ORDER) && victimIsChaos) {
            DomainReligionService.commitVirtue(attacker, Domain.Religion.ORDER, 5.0);
        }
        // Chaos: killing someone who is not of Chaos.
        if (DomainReligionService.isDomainReligion(attackerDomain, Domain.Religion.CHAOS) && !victimIsChaos) {
            DomainReligionService.commitVirtue(attacker, Domain.Religion.CHAOS, 5.0);
        }
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;
        EquipmentSlot slot = event.getSlot();
        // Only the newly equipped stack is checked. Each swap into a tough piece commits another
        // sin, and taking one off commits none. Non-armor slots never count. A change that only
        // wears the piece down commits none.
        if (!isArmorSlot(slot) || !hasArmorToughness(event.getTo(), slot))
            return;
        ItemStack worn = event.getFrom().m_41777_();
        worn.m_41721_(event.getTo().m_41773_());
        if (ItemStack.m_150942_(worn, event.getTo()))
            return;
        // ascetic sin: equipping armor with toughness
        if (ReligionLeadershipService.canAsceticIgnoreSins(player))
            return;
        DomainReligionService.commitSin(player, Domain.Religion.ASCETICISM, ASCETIC_TOUGH_ARMOR_EQUIP_SIN);
    }

    /**
     * Three independent checks run here: the attacker's stone-sword bonus, the attacker's tool sin
     * and the victim's armor sin. The tool sin does not check isActiveAscetic, only the exemption.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        Entity attackerEntity = event.getSource().m_7639_();
        if (attackerEntity instanceof Player attacker
                && ReligionItemHelper.isActiveAscetic(attacker)
                && ReligionItemHelper.isStoneSword(attacker.m_21205_())) {
            // the stone sword deals +2 damage for ascetics
            event.setAmount(event.getAmount() + 2.0F);
        }
        if (attackerEntity instanceof Player attacker
                && ReligionItemHelper.isBetterThanStoneToolOrWeapon(attacker.m_21205_())) {
            // ascetic sin: a weapon or tool above the iron tier
            if (!ReligionLeadershipService.canAsceticIgnoreSins(attacker))
                DomainReligionService.commitSin(attacker, Domain.Religion.ASCETICISM, ASCETIC_BETTER_TOOL_SIN);
        }
        if (event.getEntity() instanceof Player player) {
            // ascetic sin: getting hurt while wearing armor with toughness
            if (hasAnyEquippedArmorToughness(player)) {
                // This return ends the whole handler, so any step added below this block would be
                // skipped for exempt players.
                if (ReligionLeadershipService.canAsceticIgnoreSins(player))
                    return;
                DomainReligionService.commitSin(player, Domain.Religion.ASCETICISM, ASCETIC_TOUGH_ARMOR_HURT_SIN);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null)
            return;
        // sin: breaking blocks with a tool or weapon above the iron tier
        if (ReligionItemHelper.isBetterThanStoneToolOrWeapon(player.m_21205_())) {
            if (ReligionLeadershipService.canAsceticIgnoreSins(player))
                return;
            DomainReligionService.commitSin(player, Domain.Religion.ASCETICISM, ASCETIC_BETTER_TOOL_SIN);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs on the server at the end of the tick only. The first tick seen for a player only
        // records a baseline.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_())
            return;
        Player player = event.player;
        UUID id = player.m_20148_();
        float current = player.m_36324_().m_150380_();
        Float previous = LAST_EXHAUSTION.get(id);
        // Only increases are halved. When exhaustion drops, the new lower value is simply stored.
        if (previous != null && ReligionItemHelper.isActiveAscetic(player) && current > previous) {
            // ascetics keep only half of the exhaustion gained since the last tick
            float reduced = previous + (current - previous) * 0.5F;
            player.m_36324_().m_150378_(reduced);
            current = reduced;
        }
        // The reduced value is stored, so the next tick measures the gain from what was kept, not
        // from the raw value.
        LAST_EXHAUSTION.put(id, current);
    }

    private static boolean isArmorSlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.HEAD || slot == EquipmentSlot.CHEST
                || slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
    }

    private static boolean hasAnyEquippedArmorToughness(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET }) {
            if (hasArmorToughness(player.m_6844_(slot), slot))
                return true;
        }
        return false;
    }

    /**
     * An empty stack returns before the modifier lookup. Any positive modifier counts, zero or
     * negative ones do not. Modifiers are read for the given slot, so the slot must be where the
     * stack is worn.
     */
    private static boolean hasArmorToughness(ItemStack stack, EquipmentSlot slot) {
        if (stack.m_41619_())
            return false;
        Collection<AttributeModifier> modifiers = stack.m_41638_(slot).get(Attributes.f_22285_);
        for (AttributeModifier modifier : modifiers) {
            if (modifier.m_22218_() > 0.0)
                return true;
        }
        return false;
    }
}
