/*
 * Stateless checks used by the ascetic rules. One method tests whether a player counts as an
 * active ascetic, and the others sort held item stacks into stone tools, stone swords and items of
 * a higher tier. An empty stack always returns false.
 */
package net.mcreator.reignmod.basics;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainReligionService;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;

/** Vanilla item classification and active-religion checks for the Ascetic rules. */
public final class ReligionItemHelper {
    private ReligionItemHelper() {
    }

    /** Whether the ASCETICISM religion is active for the player. */
    public static boolean isActiveAscetic(Player player) {
        // On the client, read the synced player variables.
        if (player.m_9236_().m_5776_()) {
            // The client side has no server religion data, so it reads the synced capability
            // instead. The religion must match ASCETICISM in any letter case, and zeal must be at
            // least 25; a zeal of 24 fails. A missing capability yields false.
            return player.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(variables -> "ASCETICISM".equalsIgnoreCase(variables.domain_religion)
                            && variables.domain_religious_zeal >= 25)
                    .orElse(false);
        }
        return DomainReligionService.isPlayerReligionActive(player, Domain.Religion.ASCETICISM);
    }

    public static boolean isStoneTool(ItemStack stack) {
        if (stack.m_41619_())
            return false;
        Item item = stack.m_41720_();
        // Besides the items listed, any TieredItem whose tier is STONE or IRON also counts.
        return item == Items.f_42428_ || item == Items.f_42427_ || item == Items.f_42426_
                || item == Items.f_42429_ || item == Items.f_42425_
                || item == Items.f_42386_ || item == Items.f_42385_ || item == Items.f_42384_
                || item == Items.f_42387_ || item == Items.f_42383_
                || item instanceof TieredItem tiered
                        && (tiered.m_43314_() == Tiers.STONE || tiered.m_43314_() == Tiers.IRON);
    }

    public static boolean isStoneSword(ItemStack stack) {
        if (stack.m_41619_())
            return false;
        // This matches either the listed item or any SwordItem of STONE tier.
        return stack.m_41720_() == Items.f_42425_ || stack.m_41720_() instanceof SwordItem sword
                && sword.m_43314_() == Tiers.STONE;
    }

    public static boolean isBetterThanStoneToolOrWeapon(ItemStack stack) {
        if (stack.m_41619_())
            return false;
        // The tier's m_6604_ value must be strictly greater than that of IRON, so an iron item
        // returns false. A stack that is not a TieredItem always returns false.
        if (stack.m_41720_() instanceof TieredItem tiered)
            return tiered.m_43314_().m_6604_() > Tiers.IRON.m_6604_();
        return false;
    }
}
