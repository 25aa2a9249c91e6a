/*
 * Decides who may govern a house or a domain, and performs the two appointments that grant that
 * power. appointDomainElder lets a domain's knight spend one copper key to make a bowing serf the
 * domain's elder. appointHouseRegent lets a lord spend REGENT_COST reign coins to make a bowing
 * knight of the house its regent. Both record the change through HouseSavedData. The remaining
 * queries derive permissions from these roles (treasury access for knight or elder, house and
 * incubator access for lord or regent), returning a freshly built Domain or House, or an empty
 * string, instead of null when nothing matches.
 */
package net.mcreator.reignmod.house;

import java.util.Objects;

import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class HouseRoleService {
    /**
     * Coins charged for each regent appointment, counted in and removed from the lord's inventory.
     */
    public static final int REGENT_COST = 16;

    private HouseRoleService() {
    }

    public static boolean appointDomainElder(ServerPlayer owner, ServerPlayer target) {
        Domain domain = HouseManager.getDomainByKnightUUID(owner.m_20149_());
        // The domain found by knight UUID is checked again against the owner's UUID. Refusals here
        // and below go through m_5661_ with true, while successes use m_213846_.
        if (domain == null || domain.isNull() || !Objects.equals(domain.getKnightUUID(), owner.m_20149_())) {
            owner.m_5661_(Component.m_237115_("translation.key.domain_elder.owner_only")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }
        if (!isBowingWithEmptyHands(target)) {
            owner.m_5661_(Component.m_237115_("translation.key.domain_elder.target_pose")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }
        // The target must be listed among the domain's players and must not be the knight.
        if (!domain.getPlayers().contains(target.m_20149_()) || Objects.equals(domain.getKnightUUID(), target.m_20149_())) {
            owner.m_5661_(Component.m_237115_("translation.key.domain_elder.serf_only")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }

        ItemStack heldItem = owner.m_21205_();
        // The key is checked again before it is spent; this refusal sends no message.
        if (heldItem.m_41720_() != ReignModModItems.COPPER_KEY.get()) {
            return false;
        }
        // Exactly one key is consumed per appointment.
        heldItem.m_41774_(1);
        domain.setElderUUID(target.m_20149_());
        HouseSavedData.getInstance().m_77762_();
        // Runs after setElderUUID, so the configured safe is refreshed with the new elder already
        // in place.
        DomainTreasuryService.refreshConfiguredSafe(owner.m_284548_(), domain);
        owner.m_213846_(Component.m_237110_("translation.key.domain_elder.appointed_owner", target.m_5446_())
                .m_130940_(ChatFormatting.GREEN));
        target.m_213846_(Component.m_237110_("translation.key.domain_elder.appointed_target", domain.getDomainTitle())
                .m_130940_(ChatFormatting.GOLD));
        return true;
    }

    public static boolean appointHouseRegent(ServerPlayer lord, ServerPlayer target) {
        House house = HouseManager.getHouseByLordUUID(lord.m_20149_());
        if (house == null || house.isNull() || !Objects.equals(house.getLordUUID(), lord.m_20149_())) {
            lord.m_5661_(Component.m_237115_("translation.key.house_regent.lord_only")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }
        if (!isBowingWithEmptyHands(target)) {
            lord.m_5661_(Component.m_237115_("translation.key.house_regent.target_pose")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }

        Domain targetDomain = HouseManager.getDomainByKnightUUID(target.m_20149_());
        // Example: with lord L, a target K whose domain has knight K and lord L is eligible. A
        // domain whose knight is L, or whose lord is some other UUID, is refused.
        boolean eligibleKnight = targetDomain != null
                && !targetDomain.isNull()
                && !Objects.equals(targetDomain.getKnightUUID(), house.getLordUUID())
                && Objects.equals(targetDomain.getLordUUID(), house.getLordUUID());
        if (!eligibleKnight) {
            lord.m_5661_(Component.m_237115_("translation.key.house_regent.knight_only")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }
        // Coins are counted before removal, so a lord with fewer than 16 pays nothing.
        if (lord.m_150109_().m_18947_(ReignModModItems.REIGN_COIN.get()) < REGENT_COST) {
            lord.m_5661_(Component.m_237110_("translation.key.house_regent.no_coins", REGENT_COST)
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }

        lord.m_150109_().m_36022_(stack -> stack.m_41720_() == ReignModModItems.REIGN_COIN.get(),
                REGENT_COST, lord.f_36095_.m_39730_());
        house.setRegentUUID(target.m_20149_());
        HouseSavedData.getInstance().m_77762_();
        lord.m_213846_(Component.m_237110_("translation.key.house_regent.appointed_lord", target.m_5446_())
                .m_130940_(ChatFormatting.GREEN));
        target.m_213846_(Component.m_237110_("translation.key.house_regent.appointed_target", house.getHouseTitleWithColor())
                .m_130940_(ChatFormatting.GOLD));
        return true;
    }

    /**
     * Either the domain's knight or its elder passes; a null or isNull domain never does.
     */
    public static boolean canManageDomainTreasury(String playerUUID, Domain domain) {
        return domain != null
                && !domain.isNull()
                && (Objects.equals(domain.getKnightUUID(), playerUUID) || domain.isElder(playerUUID));
    }

    /**
     * Owning a domain as its knight takes precedence over being an elder. Otherwise all houses and
     * their domains are scanned in iteration order, and the first domain naming the player as
     * elder is returned.
     */
    public static Domain getManagedTreasuryDomain(String playerUUID) {
        Domain owned = HouseManager.getDomainByKnightUUID(playerUUID);
        if (owned != null && !owned.isNull() && Objects.equals(owned.getKnightUUID(), playerUUID)) {
            return owned;
        }
        for (House house : HouseManager.getHouses()) {
            for (Domain domain : house.getDomains().values()) {
                if (domain.isElder(playerUUID)) {
                    return domain;
                }
            }
        }
        return new Domain();
    }

    public static boolean isHouseRegent(String playerUUID, House house) {
        return house != null && !house.isNull() && house.isRegent(playerUUID);
    }

    /**
     * Lordship is checked first; only then are houses scanned for the first one naming the player
     * as regent.
     */
    public static House getGovernedHouse(String playerUUID) {
        House lordHouse = HouseManager.getHouseByLordUUID(playerUUID);
        if (lordHouse != null && !lordHouse.isNull() && playerUUID.equals(lordHouse.getLordUUID())) {
            return lordHouse;
        }
        for (House house : HouseManager.getHouses()) {
            if (isHouseRegent(playerUUID, house)) {
                return house;
            }
        }
        return new House();
    }

    /**
     * Yields an empty string when getGovernedHouse finds no house.
     */
    public static String getGovernedLordUUID(String playerUUID) {
        House house = getGovernedHouse(playerUUID);
        return house.isNull() ? "" : house.getLordUUID();
    }

    public static boolean canManageHouseCrisis(String playerUUID, String lordUUID) {
        // Null or blank inputs always fail, so two blank UUIDs never count as the same player.
        if (playerUUID == null || playerUUID.isBlank() || lordUUID == null || lordUUID.isBlank()) {
            return false;
        }
        // A player always passes for their own lord UUID without any house lookup; anyone else
        // must be regent of that lord's house.
        if (playerUUID.equals(lordUUID)) {
            return true;
        }
        return isHouseRegent(playerUUID, HouseManager.getHouseByLordUUID(lordUUID));
    }

    /**
     * Returns the UUID string from the block entity's persistent data. It returns an empty string
     * when the world is null, m_46805_ fails for the position, or no block entity is there.
     */
    public static String getIncubatorLordUUID(Level world, BlockPos pos) {
        if (world == null || !world.m_46805_(pos)) {
            return "";
        }
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? "" : blockEntity.getPersistentData().m_128461_("UUID");
    }

    /**
     * A blank incubator owner is refused here, and a blank player UUID is refused inside
     * canManageHouseCrisis.
     */
    public static boolean canOpenIncubator(String playerUUID, String incubatorLordUUID) {
        if (playerUUID == null || incubatorLordUUID == null || incubatorLordUUID.isBlank()) {
            return false;
        }
        return canManageHouseCrisis(playerUUID, incubatorLordUUID);
    }

    // Sneaking, looking steeply down, with nothing in either hand
    public static boolean isBowingWithEmptyHands(ServerPlayer player) {
        // The angle bound is inclusive: an m_146909_ of exactly 70.0 passes, while 69.9 fails.
        return player != null
                && player.m_6144_()
                && player.m_146909_() >= 70.0F
                && player.m_21205_().m_41619_()
                && player.m_21206_().m_41619_();
    }
}
