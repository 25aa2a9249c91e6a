/*
 * Handles a lord's choice of house doctrine at their own incubator, and decides when a stored
 * doctrine takes effect. chooseDoctrine runs a fixed chain of checks, then charges coins, stores
 * the doctrine and cooldown on the House, and announces the change. isDoctrineActive is the read
 * side, so a doctrine can be saved and still be inactive until the house has enough base
 * influence.
 */
package net.mcreator.reignmod.house;

import net.mcreator.reignmod.basics.ReignEvents;
import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class HouseDoctrineService {
    /**
     * Inclusive threshold shared by both methods: base influence 10000 activates the doctrine,
     * while 9999 leaves it stored but inactive.
     */
    public static final int REQUIRED_INFLUENCE = 10000;
    private static final int CHANGE_COOLDOWN_HOURS = 72;
    private static final int CHANGE_COST_REIGN_COINS = 64;

    private HouseDoctrineService() {
    }

    /**
     * NONE never counts as active even when stored, and a null or isNull house is always inactive.
     */
    public static boolean isDoctrineActive(House house, House.Doctrine doctrine) {
        return house != null && !house.isNull()
                && house.getDoctrine() == doctrine
                && doctrine != House.Doctrine.NONE
                && house.getBaseInfluence() >= REQUIRED_INFLUENCE;
    }

    public static boolean chooseDoctrine(ServerPlayer player, BlockPos incubatorPos, House.Doctrine doctrine) {
        // Only proceeds when the player's level is the same object the server returns from
        // m_129783_; any other level fails with no message.
        if (player.m_284548_() != player.m_20194_().m_129783_()) {
            return false;
        }
        ServerLevel level = player.m_284548_();
        if (!level.m_46805_(incubatorPos)) {
            return false;
        }

        House house = HouseManager.getHouseByLordUUID(player.m_20149_());
        if (house == null || house.isNull()) {
            player.m_213846_(Component.m_237115_("translation.key.house_doctrine.owner_only")
                    .m_130940_(ChatFormatting.RED));
            return false;
        }

        // The incubator must belong to the player choosing the doctrine
        BlockEntity blockEntity = level.m_7702_(incubatorPos);
        // A missing block entity, or a stored UUID string that differs from the player's, fails
        // without a message.
        if (blockEntity == null || !player.m_20149_().equals(blockEntity.getPersistentData().m_128461_("UUID"))) {
            return false;
        }

        // A null doctrine becomes NONE, so both null and NONE are refused here without a message.
        House.Doctrine selected = doctrine == null ? House.Doctrine.NONE : doctrine;
        if (selected == House.Doctrine.NONE) {
            return false;
        }
        if (house.getDoctrine() == selected) {
            player.m_213846_(Component.m_237115_("translation.key.house_doctrine.already_selected")
                    .m_130940_(ChatFormatting.YELLOW));
            return false;
        }
        // When player.m_7500_() is true, the cooldown check, the coin check and the coin removal
        // are all skipped.
        if (house.getDoctrineCooldownHours() > 0 && !player.m_7500_()) {
            player.m_213846_(Component.m_237110_("translation.key.house_doctrine.cooldown", house.getDoctrineCooldownHours())
                    .m_130940_(ChatFormatting.RED));
            return false;
        }
        // Coins are counted before any are removed, so a player with fewer than 64 is refused and
        // loses nothing.
        if (!player.m_7500_() && player.m_150109_().m_18947_(ReignModModItems.REIGN_COIN.get()) < CHANGE_COST_REIGN_COINS) {
            player.m_213846_(Component.m_237110_("translation.key.house_doctrine.no_coin", CHANGE_COST_REIGN_COINS)
                    .m_130940_(ChatFormatting.RED));
            return false;
        }

        if (!player.m_7500_()) {
            player.m_150109_().m_36022_(stack -> stack.m_41720_() == ReignModModItems.REIGN_COIN.get(),
                    CHANGE_COST_REIGN_COINS, player.f_36095_.m_39730_());
        }

        House.Doctrine previous = house.getDoctrine();
        house.setDoctrine(selected);
        // Each paid change restarts a 72-hour cooldown, and the m_7500_ path sets it to 0.
        house.setDoctrineCooldownHours(player.m_7500_() ? 0 : CHANGE_COOLDOWN_HOURS);
        house.updateIncubatorInfo();
        ReignEvents.onHouseDoctrineChanged(house.getHouseTitle(), player.m_5446_().getString(), previous, selected);
        player.m_213846_(Component.m_237110_("translation.key.house_doctrine.changed",
                Component.m_237115_("translation.key.house_doctrine." + selected.getId()))
                .m_130940_(ChatFormatting.GREEN));
        // The doctrine stays saved below the threshold, and this warning only says it will not
        // apply yet.
        if (house.getBaseInfluence() < REQUIRED_INFLUENCE) {
            player.m_213846_(Component.m_237110_("translation.key.house_doctrine.inactive_warning", REQUIRED_INFLUENCE)
                    .m_130940_(ChatFormatting.YELLOW));
        }
        return true;
    }
}
