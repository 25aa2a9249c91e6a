/*
 * Opens the caravan screen on the client. The single static method builds a CaravanScreen from the
 * source table position, the pass, trade-house and cargo flags, the cargo error text, the blocked
 * items, the destinations and the claims, then hands it to the Minecraft client instance to
 * display. The class keeps no state.
 */
package net.mcreator.reignmod.client.network;

import java.util.List;

import net.mcreator.reignmod.client.gui.CaravanScreen;
import net.mcreator.reignmod.house.CaravanService;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public final class CaravanClientPacketHandler {
    /**
     * The private constructor keeps this a static-only holder.
     */
    private CaravanClientPacketHandler() {
    }

    public static void openCaravanScreen(BlockPos sourceTable,
                                         boolean hasPass,
                                         boolean tradeHouse,
                                         boolean hasCargo,
                                         String cargoError,
                                         List<Component> blockedItems,
                                         List<CaravanService.Destination> destinations,
                                         List<CaravanService.Claim> claims) {
        // A new screen is built on each call, and the lists are passed on as given without being
        // copied here.
        Minecraft.m_91087_().m_91152_(new CaravanScreen(sourceTable, hasPass, tradeHouse, hasCargo, cargoError,
                blockedItems, destinations, claims));
    }
}
