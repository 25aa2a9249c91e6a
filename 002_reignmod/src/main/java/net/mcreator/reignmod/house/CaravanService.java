/*
 * Runs a cross-server caravan service. A player at a barrel near the world border can send its
 * contents to another server through a shared SQL database, and a recipient or returning sender
 * can claim them into an empty barrel. Game-state work (barrel checks, snapshots, payment, placing
 * items) runs on the server thread. The database steps run in CompletableFuture tasks that hand
 * their results back through the server's execute queue. A dispatch takes a snapshot and hash,
 * prices the cargo and finds the route off-thread, then rechecks and charges on the server thread
 * before writing a local outbox entry that is uploaded, and retried until the insert succeeds.
 * Shipment status moves through IN_TRANSIT, ARRIVED or LOST, RETURNING, RETURNED, EXPIRED and the
 * claim states whenever advance runs.
 */
package net.mcreator.reignmod.house;

import io.netty.buffer.Unpooled;

import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.configuration.ReignCommonConfiguration;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.networking.ReignNetworking;
import net.mcreator.reignmod.networking.packet.S2C.CaravanOpenS2CPacket;
import net.mcreator.reignmod.procedures.WalletPayProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "reign_mod")
public final class CaravanService {
    /**
     * Table names used in the CREATE TABLE statements and some queries; several SQL strings spell
     * the same names literally, so a rename has to change both.
     */
    private static final String SHIPMENTS = "reign_transport_shipments";
    private static final String ROUTES = "reign_transport_routes";
    private static final String SERVERS = "reign_transport_servers";
    private static final String NAMESPACES = "reign_transport_allowed_namespaces";
    /**
     * Coin values in the copper units of the price_copper column: a gold coin counts as 256 and a
     * silver coin as 16. GOLD_VALUE is also the per-hour route charge in totalPrice.
     */
    private static final int GOLD_VALUE = 256;
    private static final int SILVER_VALUE = 16;
    /**
     * Flat surcharge for a guarded caravan; calculatePrice also uses it as the per-coin value of
     * platinum coins.
     */
    private static final int GUARD_COST = 4096;
    /**
     * Largest distance in blocks from the border, on the nearer axis, that isNearBorder accepts;
     * it is also shown in the border_required message.
     */
    private static final int BORDER_DISTANCE = 16;
    private static final long HOUR_MS = 3_600_000L;
    /**
     * Set while a maintenance task runs, so ticks that come due meanwhile don't start another one;
     * that task's finally block clears it.
     */
    private static final AtomicBoolean SYNCING = new AtomicBoolean(false);
    /**
     * Wall-clock time before which ticks skip maintenance; it starts at 0, so the first END tick
     * after start runs maintenance.
     */
    private static volatile long nextMaintenanceAt;
    /**
     * Last failure text, written by fail from any thread and reset to empty only by a successful
     * initialization or maintenance run; volatile so readers on other threads see the latest
     * value.
     */
    private static volatile String lastError = "";

    private CaravanService() {
    }

    /**
     * Both the shared SQL sync service and the caravan config flag must be on; requestOpen,
     * showList and the event handlers check this before doing anything.
     */
    public static boolean isEnabled() {
        return ReligionSqlSyncService.isEnabled() && ReignCommonConfiguration.CARAVAN_ENABLED.get();
    }

    /**
     * Returns the text from the latest fail call, or an empty string after a successful
     * initialization or maintenance run.
     */
    public static String getLastError() {
        return lastError;
    }

    /**
     * Tests whether a block position lies close enough to the world border for caravan use.
     */
    public static boolean isNearBorder(ServerPlayer player, BlockPos pos) {
        // Only the level identified by ServerLevel.f_46428_ counts; any other level returns false.
        if (!(player.m_9236_() instanceof ServerLevel level) || level.m_46472_() != ServerLevel.f_46428_)
            return false;
        double border = level.m_6857_().m_61959_() / 2.0;
        // Half the border's width is its reach from the centre. With a width of 1000 centred at 0,
        // border is 500, and a block at x=490 gives distance 500 - 490.5 = 9.5.
        double distance = border - Math.abs(pos.m_123341_() + 0.5 - level.m_6857_().m_6347_());
        double distanceZ = border - Math.abs(pos.m_123343_() + 0.5 - level.m_6857_().m_6345_());
        // The position counts when the nearer axis is within 16 blocks and neither axis lies more
        // than one block past the edge. So x=490 with z=0 (distanceZ 499.5) passes, while x=502
        // (distance -2.5) fails.
        return Math.min(distance, distanceZ) <= BORDER_DISTANCE && distance >= -1.0 && distanceZ >= -1.0;
    }

    /**
     * Gathers what the open screen needs. The barrel snapshot, the pass flag from the barrel's
     * persistent data and the trade tradition are read here on the server thread. A background
     * task then advances shipments, prices the snapshot, lists reachable destinations and this
     * player's claims, and sends one CaravanOpenS2CPacket back through the server queue.
     */
    public static void requestOpen(ServerPlayer player, BlockPos pos) {
        if (!isEnabled()) {
            player.m_213846_(Component.m_237115_("translation.key.caravan.disabled").m_130940_(ChatFormatting.RED));
            return;
        }
        // validateBarrel sends its own error message, so a false result just stops here; content
        // isn't required, so an empty barrel can still open the screen to claim.
        if (!validateBarrel(player, pos, false)) return;
        CompoundTag snapshot = snapshotBarrel(player.m_284548_(), pos);
        boolean permit = getBarrel(player.m_284548_(), pos).getPersistentData().m_128471_("reign_caravan_pass");
        boolean trade = hasTradeTradition(player);
        // Everything the task uses was captured above, so the background thread never reads the
        // level.
        CompletableFuture.runAsync(() -> {
            try (Connection connection = connection()) {
                ensureTables(connection);
                // Advancing first makes the claim list include arrivals and returns that are due
                // by now.
                advance(connection);
                Set<String> namespaces = readAllowedNamespaces(connection);
                Price price = calculatePrice(snapshot, namespaces);
                List<Destination> destinations = readDestinations(connection, price, permit, trade);
                List<Claim> claims = readClaims(connection, player);
                // The packet is sent from the server thread, not from the pool thread.
                player.f_8924_.execute(() -> ReignNetworking.sendToPlayer(
                        new CaravanOpenS2CPacket(pos, permit, trade, price.valid, price.errorKey,
                                price.blockedItems, destinations, claims), player));
            } catch (Exception exception) {
                // The failure is recorded in lastError, and the player sees the exception text.
                fail("open", exception);
                player.f_8924_.execute(() -> player.m_213846_(
                        Component.m_237110_("translation.key.caravan.sql_error", safeMessage(exception))
                                .m_130940_(ChatFormatting.RED)));
            }
        });
    }

    /**
     * Starts sending the barrel's contents. The barrel (which must be non-empty) and the recipient
     * are checked on the server thread, the slots are snapshotted and hashed, and pricing is
     * handed to prepareDispatch off-thread. The hash lets finalizeDispatch detect any change to
     * the barrel while the database was being queried.
     */
    public static void dispatch(ServerPlayer player, BlockPos pos, String destination,
                                String recipient, boolean fast, boolean guarded) {
        if (!validateBarrel(player, pos, true) || recipient == null || recipient.isBlank()) {
            // validateBarrel already reports its own failures, so only a missing or blank
            // recipient is reported here; when both checks fail the player gets two messages.
            if (recipient == null || recipient.isBlank())
                player.m_213846_(Component.m_237115_("translation.key.caravan.recipient_required")
                        .m_130940_(ChatFormatting.RED));
            return;
        }
        CompoundTag payload = snapshotBarrel(player.m_284548_(), pos);
        String snapshotHash = hash(payload);
        boolean permit = getBarrel(player.m_284548_(), pos).getPersistentData().m_128471_("reign_caravan_pass");
        boolean trade = hasTradeTradition(player);
        // The recipient is trimmed before it is stored; the destination stays raw here and is
        // normalized in findRoute and finalizeDispatch.
        CompletableFuture.runAsync(() -> prepareDispatch(player, pos, destination, recipient.trim(),
                fast, guarded, permit, trade, payload, snapshotHash));
    }

    /**
     * Runs on a pool thread. It loads the allowed namespaces, prices the snapshot and looks up the
     * route, then precomputes everything finalizeDispatch needs, including the shipment id and the
     * loss roll. Chat output goes through message so it is queued on the server thread.
     */
    private static void prepareDispatch(ServerPlayer player, BlockPos pos, String destination,
                                        String recipient, boolean fast, boolean guarded,
                                        boolean permit, boolean trade, CompoundTag payload, String expectedHash) {
        try (Connection connection = connection()) {
            ensureTables(connection);
            Set<String> namespaces = readAllowedNamespaces(connection);
            Price price = calculatePrice(payload, namespaces);
            // A rejected cargo reports the reason and one line per blocked item id; nothing is
            // charged.
            if (!price.valid) {
                message(player, Component.m_237115_(price.errorKey).m_130940_(ChatFormatting.RED));
                price.blockedItems.forEach(name -> message(player, Component.m_237113_("- ")
                        .m_7220_(name).m_130940_(ChatFormatting.RED)));
                return;
            }
            // Routes match in either direction, so a route stored as (a,b) serves dispatches from
            // a to b and from b to a.
            Route route = findRoute(connection, currentServerId(), destination);
            if (route == null) {
                message(player, Component.m_237115_("translation.key.caravan.route_missing").m_130940_(ChatFormatting.RED));
                return;
            }
            // Fast travel halves the hours, rounding up with a minimum of 1. For a 5-hour route,
            // fast takes 3 hours at risk 5*2=10%, while normal takes 5 hours at 5%.
            int hours = fast ? Math.max(1, (int) Math.ceil(route.hours / 2.0)) : route.hours;
            int risk = Math.min(100, route.hours * (fast ? 2 : 1));
            // Guards cut risk to a quarter, rounded up: 10% becomes ceil(2.5)=3%, and a 60-hour
            // fast route capped at 100% becomes 25%.
            if (guarded) risk = (int) Math.ceil(risk / 4.0);
            // Copied into an effectively final local so the lambda below can capture it.
            int finalRisk = risk;
            // The price uses route.hours whether or not fast is chosen, so fast and normal cost
            // the same.
            int total = totalPrice(price, route.hours, permit, guarded, trade);
            byte[] encoded = encode(payload);
            String id = UUID.randomUUID().toString();
            long now = Instant.now().toEpochMilli();
            // hours is an int but HOUR_MS is a long, so the product is computed in long
            // arithmetic.
            long arrival = now + hours * HOUR_MS;
            // The loss roll happens at dispatch time and is stored with the shipment
            boolean lost = ThreadLocalRandom.current().nextInt(100) < finalRisk;
            player.f_8924_.execute(() -> finalizeDispatch(player, pos, destination, recipient,
                    fast, guarded, permit, trade, payload, expectedHash, id, encoded, total, finalRisk, now, arrival, lost));
        } catch (Exception exception) {
            fail("dispatch preparation", exception);
            message(player, Component.m_237110_("translation.key.caravan.sql_error", safeMessage(exception))
                    .m_130940_(ChatFormatting.RED));
        }
    }

    /**
     * Runs on the server thread and commits the dispatch. It revalidates the barrel, compares a
     * fresh snapshot hash with the one taken in dispatch, and rechecks the trade tradition,
     * because the quoted total was computed from those values. If any of them changed, nothing is
     * charged.
     */
    private static void finalizeDispatch(ServerPlayer player, BlockPos pos, String destination,
                                         String recipient, boolean fast, boolean guarded,
                                         boolean permit, boolean trade, CompoundTag payload,
                                         String expectedHash, String id, byte[] encoded, int total,
                                         int risk, long now, long arrival, boolean lost) {
        if (!validateBarrel(player, pos, true) || !hash(snapshotBarrel(player.m_284548_(), pos)).equals(expectedHash)
                || hasTradeTradition(player) != trade) {
            player.m_213846_(Component.m_237115_("translation.key.caravan.barrel_changed")
                    .m_130940_(ChatFormatting.RED));
            return;
        }
        BarrelBlockEntity barrel = getBarrel(player.m_284548_(), pos);
        // The pass flag is read again from the barrel's persistent data; adding or removing a pass
        // since dispatch would change the discount.
        if (barrel.getPersistentData().m_128471_("reign_caravan_pass") != permit) {
            player.m_213846_(Component.m_237115_("translation.key.caravan.barrel_changed")
                    .m_130940_(ChatFormatting.RED));
            return;
        }
        // Payment is the last check. If it fails, nothing has been changed; once it succeeds, the
        // remaining steps run without further checks.
        if (!WalletPayProcedure.execute(player, total)) {
            player.m_213846_(Component.m_237110_("translation.key.caravan.not_enough_money", total)
                    .m_130940_(ChatFormatting.RED));
            return;
        }
        // Kept locally until the SQL upload succeeds
        CompoundTag pending = new CompoundTag();
        // These tag keys are the ones uploadOutboxEntry reads back, so both sides must use the
        // same names.
        pending.m_128359_("id", id);
        // Stored normalized, so destination_server_id in SQL has the same form findRoute matched.
        pending.m_128359_("destination", normalize(destination));
        pending.m_128359_("recipient", recipient);
        pending.m_128359_("sender_uuid", player.m_20149_());
        pending.m_128359_("sender_name", player.m_36316_().getName());
        pending.m_128379_("fast", fast);
        pending.m_128379_("guarded", guarded);
        pending.m_128379_("pass", permit);
        pending.m_128405_("price", total);
        pending.m_128405_("risk", risk);
        pending.m_128356_("created_at", now);
        pending.m_128356_("arrives_at", arrival);
        pending.m_128379_("lost", lost);
        pending.m_128382_("payload", encoded);
        // The entry is saved before the barrel is touched, so a failed upload after this point
        // leaves the shipment in the outbox for retryOutbox to send again.
        CaravanSavedData.get(player.f_8924_.m_129783_()).put(pending);
        // These level and item calls run only after payment and the outbox save, so a failure in
        // any earlier step leaves the barrel as it was.
        barrel.m_6211_();
        player.m_284548_().m_7471_(pos, false);
        player.m_21205_().m_41622_(1, player, owner -> owner.m_21190_(player.m_7655_()));
        player.m_213846_(Component.m_237110_("translation.key.caravan.sent", recipient, total, risk)
                .m_130940_(ChatFormatting.GREEN));
        // The upload is tried at once; if it fails, the entry stays saved and the next maintenance
        // tick retries it.
        uploadOutboxEntry(player.f_8924_, pending);
    }

    /**
     * Entry point for taking a shipment into a barrel. The barrel must pass validation and be
     * empty, because the payload is written slot by slot over it; the database reservation runs
     * off-thread.
     */
    public static void claim(ServerPlayer player, BlockPos pos, String id) {
        if (!validateBarrel(player, pos, false)) return;
        BarrelBlockEntity barrel = getBarrel(player.m_284548_(), pos);
        if (!barrel.m_7983_()) {
            player.m_213846_(Component.m_237115_("translation.key.caravan.claim_empty_barrel")
                    .m_130940_(ChatFormatting.RED));
            return;
        }
        CompletableFuture.runAsync(() -> reserveClaim(player, pos, id));
    }

    /**
     * Reserves a shipment for this player in one transaction. SELECT ... FOR UPDATE locks the row
     * if this player can claim it on this server. The UPDATE then moves it to CLAIM_RESERVED with
     * a fresh token and saves the previous status so the reservation can be undone. The token ties
     * the later finishClaim and releaseReservation calls to this attempt.
     */
    private static void reserveClaim(ServerPlayer player, BlockPos pos, String id) {
        String token = UUID.randomUUID().toString();
        try (Connection connection = connection()) {
            ensureTables(connection);
            // Autocommit is off so the row lock taken by FOR UPDATE is held until commit or
            // rollback.
            connection.setAutoCommit(false);
            String previousStatus = "";
            byte[] payloadBytes = null;
            // The eligibility test matches readClaims: an ARRIVED shipment on its destination
            // server, for the named recipient (case-insensitive) or its sender, or a RETURNED one
            // on its source server for its sender, with the claim deadline not yet passed.
            try (PreparedStatement statement = connection.prepareStatement("""
                    SELECT status, payload FROM reign_transport_shipments
                    WHERE id=? AND claim_deadline>?
                    AND ((status='ARRIVED' AND destination_server_id=? AND (LOWER(recipient_name)=? OR sender_uuid=?))
                      OR (status='RETURNED' AND source_server_id=? AND sender_uuid=?)) FOR UPDATE""")) {
                statement.setString(1, id);
                statement.setLong(2, System.currentTimeMillis());
                statement.setString(3, currentServerId());
                statement.setString(4, player.m_36316_().getName().toLowerCase(Locale.ROOT));
                statement.setString(5, player.m_20149_());
                statement.setString(6, currentServerId());
                statement.setString(7, player.m_20149_());
                try (ResultSet rows = statement.executeQuery()) {
                    if (rows.next()) {
                        previousStatus = rows.getString("status");
                        payloadBytes = rows.getBytes("payload");
                    }
                }
            }
            // payloadBytes stays null when no row matched, which covers unknown ids, the wrong
            // player or server, passed deadlines and shipments already reserved or claimed.
            if (payloadBytes == null) {
                connection.rollback();
                message(player, Component.m_237115_("translation.key.caravan.claim_unavailable")
                        .m_130940_(ChatFormatting.RED));
                return;
            }
            try (PreparedStatement statement = connection.prepareStatement("""
                    UPDATE reign_transport_shipments SET reservation_previous_status=status,
                    status='CLAIM_RESERVED', reservation_token=?, reservation_until=?
                    WHERE id=? AND status=?""")) {
                statement.setString(1, token);
                // The reservation lasts two minutes (120,000 ms); if it is neither finished nor
                // released by then, advance puts the shipment back in its previous status.
                statement.setLong(2, System.currentTimeMillis() + 120_000L);
                statement.setString(3, id);
                // The update is conditioned on the status that was read, so it affects zero rows
                // if another attempt changed it; any count other than one rolls back.
                statement.setString(4, previousStatus);
                if (statement.executeUpdate() != 1) {
                    connection.rollback();
                    message(player, Component.m_237115_("translation.key.caravan.claim_unavailable")
                            .m_130940_(ChatFormatting.RED));
                    return;
                }
            }
            connection.commit();
            // Decoding happens after commit, still off the server thread; the tag then goes to
            // deliverClaim on the server thread.
            CompoundTag payload = decode(payloadBytes);
            player.f_8924_.execute(() -> deliverClaim(player, pos, id, token, payload));
        } catch (Exception exception) {
            fail("claim reservation", exception);
            message(player, Component.m_237110_("translation.key.caravan.sql_error", safeMessage(exception))
                    .m_130940_(ChatFormatting.RED));
        }
    }

    /**
     * Marks the shipment CLAIMED before the items are placed, so a failed update delivers nothing.
     * If the barrel no longer qualifies, the reservation is released so the shipment becomes
     * claimable again.
     */
    private static void deliverClaim(ServerPlayer player, BlockPos pos, String id,
                                     String token, CompoundTag payload) {
        // finishClaim does blocking SQL, so it runs in another pool task even though this method
        // is entered on the server thread.
        CompletableFuture.runAsync(() -> {
            if (!finishClaim(id, token)) {
                message(player, Component.m_237115_("translation.key.caravan.claim_unavailable")
                        .m_130940_(ChatFormatting.RED));
                return;
            }
            player.f_8924_.execute(() -> {
                // The barrel is checked again because it may have changed during the two database
                // round trips; on failure the CLAIMED status is reverted using the same token.
                if (!validateBarrel(player, pos, false)) {
                    releaseReservation(id, token);
                    return;
                }
                BarrelBlockEntity barrel = getBarrel(player.m_284548_(), pos);
                if (!barrel.m_7983_()) {
                    player.m_213846_(Component.m_237115_("translation.key.caravan.claim_empty_barrel")
                            .m_130940_(ChatFormatting.RED));
                    releaseReservation(id, token);
                    return;
                }
                // Items are loaded into a list sized to this barrel and written slot by slot;
                // ContainerHelper places each stored stack at its saved slot index.
                NonNullList<ItemStack> items = NonNullList.m_122780_(barrel.m_6643_(), ItemStack.f_41583_);
                ContainerHelper.m_18980_(payload, items);
                for (int slot = 0; slot < items.size(); slot++) barrel.m_6836_(slot, items.get(slot));
                barrel.m_6596_();
                player.m_21205_().m_41622_(1, player, owner -> owner.m_21190_(player.m_7655_()));
                player.m_213846_(Component.m_237115_("translation.key.caravan.claimed")
                        .m_130940_(ChatFormatting.GREEN));
            });
        });
    }

    /**
     * Prints the player's claimable shipments in chat, advancing statuses first so newly arrived
     * ones are included.
     */
    public static void showList(ServerPlayer player) {
        if (!isEnabled()) {
            player.m_213846_(Component.m_237115_("translation.key.caravan.disabled")
                    .m_130940_(ChatFormatting.RED));
            return;
        }
        CompletableFuture.runAsync(() -> {
            try (Connection connection = connection()) {
                ensureTables(connection);
                advance(connection);
                List<Claim> claims = readClaims(connection, player);
                player.f_8924_.execute(() -> {
                    player.m_213846_(Component.m_237115_("translation.key.caravan.list_title")
                            .m_130940_(ChatFormatting.GOLD));
                    if (claims.isEmpty()) {
                        player.m_213846_(Component.m_237115_("translation.key.caravan.list_empty")
                                .m_130940_(ChatFormatting.GRAY));
                        return;
                    }
                    long now = System.currentTimeMillis();
                    for (Claim claim : claims) {
                        // Remaining time is shown in whole hours, rounded up and never below 1: 90
                        // minutes left shows 2, and 10 minutes shows 1.
                        long hours = Math.max(1, (long) Math.ceil((claim.expiresAt - now) / (double) HOUR_MS));
                        player.m_213846_(Component.m_237110_("translation.key.caravan.list_entry",
                                claim.sourceName, claim.senderName, hours).m_130940_(ChatFormatting.YELLOW));
                    }
                });
            } catch (Exception exception) {
                fail("list", exception);
                message(player, Component.m_237110_("translation.key.caravan.sql_error", safeMessage(exception))
                        .m_130940_(ChatFormatting.RED));
            }
        });
    }

    /**
     * On start, creates the tables and seeds the configuration in the background, then retries any
     * outbox entries left from before the restart.
     */
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        if (!isEnabled()) return;
        initializeSql();
        retryOutbox(event.getServer());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is used, so the check runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END || !isEnabled()) return;
        long now = System.currentTimeMillis();
        if (now < nextMaintenanceAt) return;
        // The next run is scheduled before the work starts, so maintenance and outbox retries
        // happen at most once per 60 seconds of wall-clock time.
        nextMaintenanceAt = now + 60_000L;
        MinecraftServer server = event.getServer();
        maintainAsync();
        // Outbox retries run on every due tick, even while a maintenance task is still running,
        // since SYNCING guards only maintainAsync.
        retryOutbox(server);
    }

    /**
     * Tells a joining player how many shipments wait for them here; failures are recorded and
     * logged but not shown to the player.
     */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !isEnabled()) return;
        CompletableFuture.runAsync(() -> {
            try (Connection connection = connection()) {
                ensureTables(connection);
                advance(connection);
                int ready = countReady(connection, player);
                // No message is sent when the count is zero.
                if (ready > 0) player.f_8924_.execute(() -> player.m_213846_(
                        Component.m_237110_("translation.key.caravan.login_ready", ready).m_130940_(ChatFormatting.GOLD)));
            } catch (Exception exception) {
                fail("login check", exception);
            }
        });
    }

    /**
     * Background setup at start; success clears lastError.
     */
    private static void initializeSql() {
        CompletableFuture.runAsync(() -> {
            try (Connection connection = connection()) {
                ensureTables(connection);
                seedConfiguration(connection);
                advance(connection);
                lastError = "";
            } catch (Exception exception) {
                fail("initialization", exception);
            }
        });
    }

    private static void maintainAsync() {
        // compareAndSet lets only one maintenance task run at a time; a tick that finds one
        // running returns without waiting.
        if (!SYNCING.compareAndSet(false, true)) return;
        CompletableFuture.runAsync(() -> {
            try (Connection connection = connection()) {
                ensureTables(connection);
                seedConfiguration(connection);
                advance(connection);
                lastError = "";
            } catch (Exception exception) {
                fail("maintenance", exception);
            } finally {
                SYNCING.set(false);
            }
        });
    }

    private static void retryOutbox(MinecraftServer server) {
        // Loops over a copy of the saved entries, because each successful upload removes its entry
        // from the saved data.
        for (CompoundTag pending : new ArrayList<>(CaravanSavedData.get(server.m_129783_()).entries()))
            uploadOutboxEntry(server, pending);
    }

    /**
     * Inserts one pending shipment as IN_TRANSIT, with no claim deadline or reservation, then
     * removes it from the outbox on the server thread. ON DUPLICATE KEY UPDATE id=id makes a
     * repeated insert of the same id a no-op. So an entry uploaded twice, once at dispatch and
     * again by a retry before removal, still yields one row.
     */
    private static void uploadOutboxEntry(MinecraftServer server, CompoundTag pending) {
        CompletableFuture.runAsync(() -> {
            try (Connection connection = connection()) {
                ensureTables(connection);
                String sql = """
                        INSERT INTO reign_transport_shipments
                        (id,source_server_id,source_server_name,destination_server_id,sender_uuid,sender_name,
                         recipient_name,status,created_at,arrives_at,claim_deadline,return_arrives_at,fast_route,
                         guarded,used_pass,price_copper,risk_percent,will_be_lost,payload,reservation_token,reservation_until)
                        VALUES (?,?,?,?,?,?,?,'IN_TRANSIT',?,?,0,0,?,?,?,?,?,?,?,'',0)
                        ON DUPLICATE KEY UPDATE id=id""";
                try (PreparedStatement statement = connection.prepareStatement(sql)) {
                    statement.setString(1, pending.m_128461_("id"));
                    statement.setString(2, currentServerId());
                    statement.setString(3, currentServerName());
                    statement.setString(4, pending.m_128461_("destination"));
                    statement.setString(5, pending.m_128461_("sender_uuid"));
                    statement.setString(6, pending.m_128461_("sender_name"));
                    statement.setString(7, pending.m_128461_("recipient"));
                    statement.setLong(8, pending.m_128454_("created_at"));
                    statement.setLong(9, pending.m_128454_("arrives_at"));
                    statement.setBoolean(10, pending.m_128471_("fast"));
                    statement.setBoolean(11, pending.m_128471_("guarded"));
                    statement.setBoolean(12, pending.m_128471_("pass"));
                    statement.setInt(13, pending.m_128451_("price"));
                    statement.setInt(14, pending.m_128451_("risk"));
                    statement.setBoolean(15, pending.m_128471_("lost"));
                    statement.setBytes(16, pending.m_128463_("payload"));
                    statement.executeUpdate();
                }
                // Removal follows only a successful executeUpdate; any exception leaves the entry
                // for the next retry.
                server.execute(() -> CaravanSavedData.get(server.m_129783_()).remove(pending.m_128461_("id")));
            } catch (Exception exception) {
                fail("outbox upload", exception);
            }
        });
    }

    /**
     * Undoes a reservation held by this token, from either CLAIM_RESERVED or CLAIMED. It restores
     * the status saved by reserveClaim and clears the reservation fields and claimed_at. Because
     * of the token condition, a release never touches another attempt's reservation.
     */
    private static void releaseReservation(String id, String token) {
        CompletableFuture.runAsync(() -> {
            try (Connection connection = connection();
                 PreparedStatement statement = connection.prepareStatement("""
                         UPDATE reign_transport_shipments SET status=reservation_previous_status,
                         reservation_previous_status='',reservation_token='',reservation_until=0,claimed_at=0
                         WHERE id=? AND status IN ('CLAIM_RESERVED','CLAIMED') AND reservation_token=?""")) {
                statement.setString(1, id);
                statement.setString(2, token);
                statement.executeUpdate();
            } catch (Exception exception) {
                fail("reservation release", exception);
            }
        });
    }

    /**
     * Called from an async task already, so it runs on the calling thread. Returns true only when
     * this token's reservation was marked CLAIMED.
     */
    private static boolean finishClaim(String id, String token) {
        // Requiring CLAIM_RESERVED and the matching token means that a reservation already
        // reverted by advance, or one held by another attempt, updates zero rows and returns
        // false.
        try (Connection connection = connection();
             PreparedStatement statement = connection.prepareStatement("""
                     UPDATE reign_transport_shipments SET status='CLAIMED',claimed_at=?,reservation_until=0
                     WHERE id=? AND status='CLAIM_RESERVED' AND reservation_token=?""")) {
            statement.setLong(1, System.currentTimeMillis());
            statement.setString(2, id);
            statement.setString(3, token);
            return statement.executeUpdate() == 1;
        } catch (Exception exception) {
            fail("claim completion", exception);
            return false;
        }
    }

    // Moves shipments through arrival, return, expiry and stale reservation release
    private static void advance(Connection connection) throws SQLException {
        // The statements run in order and each sees the changes of the ones before it, so with
        // CARAVAN_CLAIM_HOURS at 0 a shipment can arrive and start returning in the same call.
        long now = System.currentTimeMillis();
        // Claim window for shipments that arrive or return in this pass; with CARAVAN_CLAIM_HOURS
        // at 48 it is now plus 172,800,000 ms.
        long claimDeadline = now + ReignCommonConfiguration.CARAVAN_CLAIM_HOURS.get() * HOUR_MS;
        // A shipment past arrives_at becomes LOST if its dispatch-time roll said so, and otherwise
        // ARRIVED with a fresh claim deadline.
        try (PreparedStatement statement = connection.prepareStatement("""
                UPDATE reign_transport_shipments
                SET status=IF(will_be_lost,'LOST','ARRIVED'),claim_deadline=?
                WHERE status='IN_TRANSIT' AND arrives_at<=?""")) {
            statement.setLong(1, claimDeadline);
            statement.setLong(2, now);
            statement.executeUpdate();
        }
        // An ARRIVED shipment whose deadline has passed starts back to its source, using the
        // route's current hours. The join accepts a route stored in either direction, and a
        // shipment with no matching route row stays ARRIVED.
        try (PreparedStatement statement = connection.prepareStatement("""
                UPDATE reign_transport_shipments s
                JOIN reign_transport_routes r ON ((r.source_server_id=s.source_server_id AND r.target_server_id=s.destination_server_id)
                OR (r.source_server_id=s.destination_server_id AND r.target_server_id=s.source_server_id))
                SET s.status='RETURNING',s.return_arrives_at=? + r.hours*3600000
                WHERE s.status='ARRIVED' AND s.claim_deadline<=?""")) {
            statement.setLong(1, now);
            statement.setLong(2, now);
            statement.executeUpdate();
        }
        // Returning shipments become RETURNED once return_arrives_at passes, and they get a new
        // claim window for the sender.
        try (PreparedStatement statement = connection.prepareStatement("""
                UPDATE reign_transport_shipments SET status='RETURNED',claim_deadline=?
                WHERE status='RETURNING' AND return_arrives_at<=?""")) {
            statement.setLong(1, claimDeadline);
            statement.setLong(2, now);
            statement.executeUpdate();
        }
        // RETURNED shipments left unclaimed past their deadline become EXPIRED; no statement here
        // moves them any further.
        try (PreparedStatement statement = connection.prepareStatement("""
                UPDATE reign_transport_shipments SET status='EXPIRED'
                WHERE status='RETURNED' AND claim_deadline<=?""")) {
            statement.setLong(1, now);
            statement.executeUpdate();
        }
        // Only CLAIM_RESERVED rows are touched here, so a shipment that finishClaim already marked
        // CLAIMED is never reverted by this step.
        try (PreparedStatement statement = connection.prepareStatement("""
                UPDATE reign_transport_shipments SET status=reservation_previous_status,
                reservation_previous_status='',reservation_token='',reservation_until=0
                WHERE status='CLAIM_RESERVED' AND reservation_until<=?""")) {
            statement.setLong(1, now);
            statement.executeUpdate();
        }
    }

    /**
     * Builds one Destination for each enabled route that touches this server. The other endpoint
     * becomes the destination, its display name comes from the servers table (falling back to its
     * id), and the hours, risks and prices are the ones the screen shows.
     */
    private static List<Destination> readDestinations(Connection connection, Price price,
                                                      boolean permit, boolean trade) throws SQLException {
        Map<String, String> names = readServerNames(connection);
        List<Destination> result = new ArrayList<>();
        try (PreparedStatement statement = connection.prepareStatement("""
                SELECT source_server_id,target_server_id,hours FROM reign_transport_routes
                WHERE enabled=1 AND (source_server_id=? OR target_server_id=?)""")) {
            statement.setString(1, currentServerId());
            statement.setString(2, currentServerId());
            try (ResultSet rows = statement.executeQuery()) {
                while (rows.next()) {
                    String source = rows.getString("source_server_id");
                    String target = rows.getString("target_server_id");
                    // A route is stored once for both directions, so the destination is whichever
                    // endpoint isn't this server.
                    String destination = currentServerId().equals(source) ? target : source;
                    int hours = rows.getInt("hours");
                    // Risk is one percent per hour, capped at 100, and doubled for fast: a 3-hour
                    // route gives 3% and 6%.
                    int normalRisk = Math.min(100, hours);
                    int fastRisk = Math.min(100, hours * 2);
                    // The guarded price adds GUARD_COST before the trade discount; the fast-price
                    // slot receives the normal price.
                    int normal = totalPrice(price, hours, permit, false, trade);
                    int guarded = totalPrice(price, hours, permit, true, trade);
                    result.add(new Destination(destination, names.getOrDefault(destination, destination),
                            hours, Math.max(1, (int) Math.ceil(hours / 2.0)), normalRisk, fastRisk,
                            normal, normal, guarded));
                }
            }
        }
        return result;
    }

    /**
     * Lists the shipments this player can claim on this server, soonest deadline first; returned
     * is true for RETURNED rows, which only their sender sees here.
     */
    private static List<Claim> readClaims(Connection connection, ServerPlayer player) throws SQLException {
        Map<String, String> names = readServerNames(connection);
        List<Claim> result = new ArrayList<>();
        String sql = """
                SELECT id,source_server_id,sender_name,claim_deadline,status FROM reign_transport_shipments
                WHERE claim_deadline>? AND ((status='ARRIVED' AND destination_server_id=?
                AND (LOWER(recipient_name)=? OR sender_uuid=?)) OR (status='RETURNED' AND source_server_id=? AND sender_uuid=?))
                ORDER BY claim_deadline""";
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setLong(1, System.currentTimeMillis());
            statement.setString(2, currentServerId());
            // The player's name is lowercased to compare with LOWER(recipient_name), so the case
            // of the typed recipient doesn't matter.
            statement.setString(3, player.m_36316_().getName().toLowerCase(Locale.ROOT));
            statement.setString(4, player.m_20149_());
            statement.setString(5, currentServerId());
            statement.setString(6, player.m_20149_());
            try (ResultSet rows = statement.executeQuery()) {
                while (rows.next()) {
                    result.add(new Claim(rows.getString("id"), names.getOrDefault(rows.getString("source_server_id"),
                            rows.getString("source_server_id")), rows.getString("sender_name"),
                            rows.getLong("claim_deadline"), "RETURNED".equals(rows.getString("status"))));
                }
            }
        }
        return result;
    }

    /**
     * Counts by running the full readClaims query, including the server-name lookup.
     */
    private static int countReady(Connection connection, ServerPlayer player) throws SQLException {
        return readClaims(connection, player).size();
    }

    /**
     * Returns the hours of an enabled route between the two servers in either direction, or null
     * when there is none; LIMIT 1 takes the first row if both directions are stored.
     */
    private static Route findRoute(Connection connection, String current, String destination) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement("""
                SELECT hours FROM reign_transport_routes
                WHERE enabled=1 AND ((source_server_id=? AND target_server_id=?)
                OR (source_server_id=? AND target_server_id=?)) LIMIT 1""")) {
            statement.setString(1, current);
            // The destination is normalized the same way as configured route endpoints, so an id
            // with spaces or symbols matches its stored form.
            statement.setString(2, normalize(destination));
            statement.setString(3, normalize(destination));
            statement.setString(4, current);
            try (ResultSet row = statement.executeQuery()) {
                return row.next() ? new Route(row.getInt("hours")) : null;
            }
        }
    }

    /**
     * Splits the cargo cost into a discountable part (16 per used slot plus value for armor,
     * swords and damage modifiers) and a non-discountable part from coins. Wallets and nested
     * containers reject the cargo at once. Items from namespaces outside the allowed set are
     * gathered instead, so every blocked id can be listed.
     */
    private static Price calculatePrice(CompoundTag payload, Set<String> namespaces) {
        // The encoded snapshot may be at most 2,097,152 bytes (2 MiB).
        if (encode(payload).length > 2_097_152) return Price.invalid("translation.key.caravan.payload_too_large");
        // Reads the payload into a fixed 27-slot list; ContainerHelper skips stored slots whose
        // index falls outside it.
        NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        ContainerHelper.m_18980_(payload, items);
        int discountable = 0;
        int nonDiscountable = 0;
        int slots = 0;
        Map<ResourceLocation, Component> blocked = new LinkedHashMap<>();
        for (ItemStack item : items) {
            if (item.m_41619_()) continue;
            // Each non-empty slot is counted, including slots that later turn out to be blocked.
            slots++;
            if (item.m_41720_() == ReignModModItems.WALLET.get())
                return Price.invalid("translation.key.caravan.wallet_forbidden");
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(item.m_41720_());
            // Items with no registry key, or whose namespace isn't enabled in SQL, are collected
            // rather than rejected at once. The keys dedupe, so each item type is listed once in
            // first-seen order, and all unknown-key items share one minecraft:unknown entry.
            if (key == null || !namespaces.contains(key.m_135827_())) {
                blocked.putIfAbsent(key == null ? new ResourceLocation("minecraft", "unknown") : key,
                        item.m_41786_().m_6881_());
                continue;
            }
            // Block items whose default block state passes m_155947_, and stacks with an
            // ITEM_HANDLER capability, count as containers and are refused.
            if (isNestedContainer(item)) return Price.invalid("translation.key.caravan.nested_container");
            int itemValue = 0;
            // Armor adds its m_40404_ value times 16 plus its m_40405_ value times 64 (rounded),
            // all multiplied by the stack size.
            if (item.m_41720_() instanceof ArmorItem armor) itemValue += (armor.m_40404_() * SILVER_VALUE
                    + Math.round(armor.m_40405_() * 4.0f * SILVER_VALUE)) * item.m_41613_();
            // A sword adds its m_43299_ value (floored at 0) times 32 per item, truncated to int.
            // Other items add the summed main-hand modifiers for Attributes.f_22281_, when
            // positive, times 32 per item, rounded up. A sum of 3.0 on a stack of 2 adds
            // ceil(3*2*16*2)=192.
            if (item.m_41720_() instanceof SwordItem sword) itemValue = (int) (itemValue + Math.max(0.0f,
                    sword.m_43299_()) * 2.0f * SILVER_VALUE * item.m_41613_());
            else {
                double damage = item.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)
                        .stream().mapToDouble(modifier -> modifier.m_22218_()).sum();
                if (damage > 0.0) itemValue += (int) Math.ceil(damage * 2.0 * SILVER_VALUE * item.m_41613_());
            }
            // Stacks passing m_41793_ have their value raised by half, rounded up: 192 becomes
            // 288.
            if (item.m_41793_()) itemValue = (int) Math.ceil(itemValue * 1.5);
            discountable += itemValue;
            // Coins add 20% of their copper value, rounded up per stack: 10 copper coins add 2, 3
            // silver coins add ceil(9.6)=10, and one gold coin adds ceil(51.2)=52. Reign coins add
            // a flat 16 each.
            if (item.m_41720_() == ReignModModItems.COPPER_COIN.get())
                nonDiscountable += (int) Math.ceil(item.m_41613_() * 0.20);
            if (item.m_41720_() == ReignModModItems.SILVER_COIN.get())
                nonDiscountable += (int) Math.ceil(item.m_41613_() * SILVER_VALUE * 0.20);
            if (item.m_41720_() == ReignModModItems.GOLD_COIN.get())
                nonDiscountable += (int) Math.ceil(item.m_41613_() * GOLD_VALUE * 0.20);
            if (item.m_41720_() == ReignModModItems.PLATINUM_COIN.get())
                nonDiscountable += (int) Math.ceil(item.m_41613_() * GUARD_COST * 0.20);
            if (item.m_41720_() == ReignModModItems.REIGN_COIN.get())
                nonDiscountable += item.m_41613_() * 16;
        }
        if (!blocked.isEmpty())
            return Price.invalid("translation.key.caravan.item_not_allowed", List.copyOf(blocked.values()));
        // With 3 used slots and an item value of 100, discountable is 3*16 + 100 = 148.
        return new Price(true, "", slots * SILVER_VALUE + discountable, nonDiscountable, List.of());
    }

    // The pass discount applies only to route and cargo costs; the trade house discount applies to the whole total
    private static int totalPrice(Price price, int hours, boolean permit, boolean guarded, boolean trade) {
        // The route costs 256 per hour. For 3 hours and a cargo discountable of 100 that gives
        // 868; a pass keeps 67%, ceil(581.56)=582. Adding 20 from coins and 4096 for guards gives
        // 4698, and the trade discount then keeps ceil(3147.66)=3148.
        int discountable = hours * GOLD_VALUE + price.discountable;
        if (permit) discountable = keepAfterDiscount(discountable, 33);
        int total = discountable + price.nonDiscountable + (guarded ? GUARD_COST : 0);
        if (trade) total = keepAfterDiscount(total, 33);
        // The total never drops below 1.
        return Math.max(1, total);
    }

    /**
     * Keeps (100 - percent)% of the value, rounding up: 10 at 33% gives ceil(6.7)=7.
     */
    private static int keepAfterDiscount(int value, int percent) {
        return (int) Math.ceil(value * (100 - percent) / 100.0);
    }

    /**
     * True only when the player belongs to a house that is neither null nor isNull and whose
     * tradition is TRADE.
     */
    private static boolean hasTradeTradition(ServerPlayer player) {
        House house = HouseManager.getPlayerHouse(player);
        return house != null && !house.isNull() && house.getTradition() == House.Tradition.TRADE;
    }

    private static boolean isNestedContainer(ItemStack item) {
        if (item.m_41720_() instanceof BlockItem block && block.m_40614_().m_49966_().m_155947_())
            return true;
        return item.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent();
    }

    /**
     * Checks border distance, then a barrel block with a barrel block entity, then content,
     * stopping at the first failure after sending its own red message; callers send nothing more
     * on false.
     */
    private static boolean validateBarrel(ServerPlayer player, BlockPos pos, boolean requireContent) {
        if (!isNearBorder(player, pos)) {
            player.m_213846_(Component.m_237110_("translation.key.caravan.border_required", BORDER_DISTANCE)
                    .m_130940_(ChatFormatting.RED));
            return false;
        }
        // Both the block and the block entity must be barrels; the pattern binding supplies barrel
        // for the content check below.
        if (!(player.m_284548_().m_8055_(pos).m_60734_() instanceof BarrelBlock)
                || !(player.m_284548_().m_7702_(pos) instanceof BarrelBlockEntity barrel)) {
            player.m_213846_(Component.m_237115_("translation.key.caravan.barrel_required")
                    .m_130940_(ChatFormatting.RED));
            return false;
        }
        if (requireContent && barrel.m_7983_()) {
            player.m_213846_(Component.m_237115_("translation.key.caravan.empty").m_130940_(ChatFormatting.RED));
            return false;
        }
        return true;
    }

    /**
     * Unchecked cast; every caller shown runs validateBarrel on the same tick first, which
     * confirms a barrel block entity.
     */
    private static BarrelBlockEntity getBarrel(ServerLevel level, BlockPos pos) {
        return (BarrelBlockEntity) level.m_7702_(pos);
    }

    /**
     * Builds an item tag from every slot of the barrel; it serves as the shipped payload and,
     * through hash, as the way to detect changes between dispatch and finalizeDispatch.
     */
    private static CompoundTag snapshotBarrel(ServerLevel level, BlockPos pos) {
        BarrelBlockEntity barrel = getBarrel(level, pos);
        NonNullList<ItemStack> items = NonNullList.m_122780_(barrel.m_6643_(), ItemStack.f_41583_);
        for (int slot = 0; slot < barrel.m_6643_(); slot++) items.set(slot, barrel.m_8020_(slot).m_41777_());
        CompoundTag result = new CompoundTag();
        ContainerHelper.m_18973_(result, items);
        return result;
    }

    /**
     * Serializes the tag through FriendlyByteBuf into a byte array and releases the buffer; this
     * same form is stored in the payload column, hashed, and checked against the size limit.
     */
    private static byte[] encode(CompoundTag tag) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130079_(tag);
        byte[] result = new byte[buffer.readableBytes()];
        buffer.readBytes(result);
        buffer.release();
        return result;
    }

    /**
     * Reverses encode; a null tag read back becomes an empty CompoundTag, so deliverClaim always
     * receives a tag.
     */
    private static CompoundTag decode(byte[] bytes) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
        CompoundTag tag = buffer.m_130260_();
        buffer.release();
        return tag == null ? new CompoundTag() : tag;
    }

    /**
     * Hex SHA-256 of the encoded tag, compared only against another hash of the same barrel; if
     * the digest can't be created it falls back to the hex of the tag string's hashCode.
     */
    private static String hash(CompoundTag tag) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(encode(tag)));
        } catch (Exception exception) {
            return Integer.toHexString(tag.toString().hashCode());
        }
    }

    /**
     * Opens a new connection with the religion sync service's settings on every call; each caller
     * closes it with try-with-resources.
     */
    private static Connection connection() throws Exception {
        return ReligionSqlSyncService.openConnection(ReligionSqlSyncService.readDatabaseSettings());
    }

    /**
     * Schema setup that can repeat safely and runs before every operation; it also calls
     * seedConfiguration, so each call refreshes this server's last_seen row.
     */
    private static void ensureTables(Connection connection) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + SERVERS
                    + " (server_id VARCHAR(96) PRIMARY KEY,server_name VARCHAR(160) NOT NULL,last_seen BIGINT NOT NULL)");
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + ROUTES
                    + " (source_server_id VARCHAR(96) NOT NULL,target_server_id VARCHAR(96) NOT NULL,hours INT NOT NULL,"
                    + "enabled BOOLEAN NOT NULL DEFAULT TRUE,PRIMARY KEY(source_server_id,target_server_id))");
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + NAMESPACES
                    + " (namespace VARCHAR(96) PRIMARY KEY,enabled BOOLEAN NOT NULL DEFAULT TRUE)");
            // Times are epoch milliseconds stored in BIGINT columns; the indexes pair destination,
            // sender and recipient with status for the claim lookups.
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + SHIPMENTS + """
                     (id CHAR(36) PRIMARY KEY,source_server_id VARCHAR(96) NOT NULL,source_server_name VARCHAR(160) NOT NULL,
                     destination_server_id VARCHAR(96) NOT NULL,sender_uuid CHAR(36) NOT NULL,sender_name VARCHAR(64) NOT NULL,
                     recipient_name VARCHAR(64) NOT NULL,status VARCHAR(24) NOT NULL,created_at BIGINT NOT NULL,
                     arrives_at BIGINT NOT NULL,claim_deadline BIGINT NOT NULL DEFAULT 0,return_arrives_at BIGINT NOT NULL DEFAULT 0,
                     fast_route BOOLEAN NOT NULL,guarded BOOLEAN NOT NULL,used_pass BOOLEAN NOT NULL,
                     price_copper INT NOT NULL,risk_percent INT NOT NULL,will_be_lost BOOLEAN NOT NULL,
                     payload LONGBLOB NOT NULL,reservation_token CHAR(36) NOT NULL DEFAULT '',
                     reservation_previous_status VARCHAR(24) NOT NULL DEFAULT '',reservation_until BIGINT NOT NULL DEFAULT 0,
                     claimed_at BIGINT NOT NULL DEFAULT 0,INDEX idx_destination(destination_server_id,status),
                     INDEX idx_sender(sender_uuid,status),INDEX idx_recipient(recipient_name,status))""");
        }
        seedConfiguration(connection);
    }

    /**
     * Writes this server's identity and the configured namespaces and routes into the shared
     * tables.
     */
    private static void seedConfiguration(Connection connection) throws SQLException {
        // The upsert keeps one row per server id and refreshes its name and last_seen.
        try (PreparedStatement statement = connection.prepareStatement("""
                INSERT INTO reign_transport_servers (server_id,server_name,last_seen) VALUES (?,?,?)
                ON DUPLICATE KEY UPDATE server_name=VALUES(server_name),last_seen=VALUES(last_seen)""")) {
            statement.setString(1, currentServerId());
            statement.setString(2, currentServerName());
            statement.setLong(3, System.currentTimeMillis());
            statement.executeUpdate();
        }
        // Each configured namespace is trimmed, lowercased and set enabled, which also re-enables
        // one disabled in SQL; namespaces dropped from the config keep their row in the table.
        for (String namespace : ReignCommonConfiguration.CARAVAN_ALLOWED_NAMESPACES.get()) {
            try (PreparedStatement statement = connection.prepareStatement("""
                    INSERT INTO reign_transport_allowed_namespaces (namespace,enabled) VALUES (?,1)
                    ON DUPLICATE KEY UPDATE enabled=VALUES(enabled)""")) {
                statement.setString(1, namespace.trim().toLowerCase(Locale.ROOT));
                statement.executeUpdate();
            }
        }
        for (String route : ReignCommonConfiguration.CARAVAN_ROUTES.get()) {
            // Entries have the form source,target,hours. Any other part count is skipped, a
            // non-numeric hours value is skipped through the catch below, and hours below 1 become
            // 1.
            String[] parts = route.split(",");
            if (parts.length != 3) continue;
            try {
                String source = normalize(parts[0]);
                String target = normalize(parts[1]);
                int hours = Math.max(1, Integer.parseInt(parts[2].trim()));
                // Routes are stored with the endpoints in sorted order
                if (source.compareTo(target) > 0) {
                    String temporary = source;
                    source = target;
                    target = temporary;
                }
                // INSERT IGNORE keeps an existing row, so hours or enabled values changed in SQL
                // are not overwritten from the config.
                try (PreparedStatement statement = connection.prepareStatement("""
                        INSERT IGNORE INTO reign_transport_routes (source_server_id,target_server_id,hours,enabled)
                        VALUES (?,?,?,1)""")) {
                    statement.setString(1, source);
                    statement.setString(2, target);
                    statement.setInt(3, hours);
                    statement.executeUpdate();
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * Returns only enabled namespaces, lowercased for comparison with registry key namespaces.
     */
    private static Set<String> readAllowedNamespaces(Connection connection) throws SQLException {
        Set<String> result = new HashSet<>();
        try (Statement statement = connection.createStatement();
             ResultSet rows = statement.executeQuery("SELECT namespace FROM " + NAMESPACES + " WHERE enabled=1")) {
            while (rows.next()) result.add(rows.getString(1).toLowerCase(Locale.ROOT));
        }
        return result;
    }

    /**
     * Maps each known server id to its display name; callers fall back to the id when a server is
     * missing.
     */
    private static Map<String, String> readServerNames(Connection connection) throws SQLException {
        Map<String, String> result = new HashMap<>();
        try (Statement statement = connection.createStatement();
             ResultSet rows = statement.executeQuery("SELECT server_id,server_name FROM " + SERVERS)) {
            while (rows.next()) result.put(rows.getString(1), rows.getString(2));
        }
        return result;
    }

    /**
     * The id comes from the religion sync service's configuration and is shared with it.
     */
    private static String currentServerId() {
        return ReligionSqlSyncService.getConfiguredServerId();
    }

    /**
     * Returns the configured name trimmed, or the server id when the name is unset or blank.
     */
    private static String currentServerName() {
        String configured = ReignCommonConfiguration.RELIGION_SQL_SERVER_NAME.get();
        return configured == null || configured.isBlank() ? currentServerId() : configured.trim();
    }

    /**
     * Trims, then replaces each character other than letters, digits, underscore, dot and hyphen
     * with an underscore; null becomes empty. "My Server!" becomes "My_Server_".
     */
    private static String normalize(String value) {
        return value == null ? "" : value.trim().replaceAll("[^A-Za-z0-9_.-]", "_");
    }

    /**
     * Queues the chat message on the server thread, so pool-thread code can report to a player.
     */
    private static void message(ServerPlayer player, Component message) {
        player.f_8924_.execute(() -> player.m_213846_(message));
    }

    /**
     * Falls back to the exception's simple class name when it has no message.
     */
    private static String safeMessage(Exception exception) {
        return exception.getMessage() == null ? exception.getClass().getSimpleName() : exception.getMessage();
    }

    /**
     * Records the failure for getLastError and logs a warning with the operation name and message
     * only.
     */
    private static void fail(String operation, Exception exception) {
        lastError = operation + ": " + safeMessage(exception);
        ReignModMod.LOGGER.warn("Caravan {} failed: {}", operation, safeMessage(exception));
    }

    /**
     * One row of the open screen; the prices are copper totals from totalPrice, and the risks are
     * percents.
     */
    public record Destination(String id, String name, int normalHours, int fastHours, int normalRisk,
                              int fastRisk, int normalPrice, int fastPrice, int guardedPrice) {
    }

    /**
     * expiresAt is the claim deadline in epoch ms; returned marks a RETURNED shipment being taken
     * back by its sender.
     */
    public record Claim(String id, String sourceName, String senderName, long expiresAt, boolean returned) {
    }

    /**
     * discountable receives the pass discount and nonDiscountable doesn't; an invalid Price has
     * zero amounts and carries the error key plus, for namespace blocks, the blocked item names.
     */
    private record Price(boolean valid, String errorKey, int discountable, int nonDiscountable,
                         List<Component> blockedItems) {
        private static Price invalid(String errorKey) {
            return invalid(errorKey, List.of());
        }

        private static Price invalid(String errorKey, List<Component> blockedItems) {
            return new Price(false, errorKey, 0, 0, List.copyOf(blockedItems));
        }
    }

    /**
     * Route duration in hours, as stored in SQL.
     */
    private record Route(int hours) {
    }
}
