/*
 * Lets a player holding REIGN_COIN claim one unclaimed chunk for a domain they control by
 * right-clicking a block in it, paying coins. The handler gathers the domains the player rules as
 * lord or knight. It keeps those whose claim already holds at least two of the chunk's four edge
 * neighbours and picks the one with the most, refusing ties. It then checks the per-domain manual
 * cap and the coin count, adds the chunk, recomputes outer-chunk flags around it, takes the coins
 * and raises the domain's manual counter.
 */
package net.mcreator.reignmod.claim.chunk;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.House;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "reign_mod")
public class ManualDomainClaimHandler {
    /**
     * Cap on manually claimed chunks per domain, used by both cap checks and shown in the success
     * message.
     */
    private static final int MAX_MANUAL_DOMAIN_CHUNKS = 64;
    /**
     * Unit offsets in chunk x and z for the four edge neighbours; the array length 4 is also the
     * neighbour count that makes a chunk interior.
     */
    private static final int[][] CARDINAL_DIRS = new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Only ServerPlayers in level Level.f_46428_ for whom m_6144_ holds and who hold
        // REIGN_COIN get past these checks; any other click leaves the event untouched.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.m_9236_().m_46472_().equals(Level.f_46428_)) return;
        if (!player.m_6144_()) return;

        ItemStack held = event.getItemStack();
        if (held.m_41720_() != ReignModModItems.REIGN_COIN.get()) return;

        // Cancelled before any claim check, so once the coin click is recognised the block and
        // item are not used, even when the claim is then refused.
        event.setCanceled(true);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);

        ChunkPos target = new ChunkPos(event.getPos());
        ChunkClaimSavedData data = ChunkClaimSavedData.getInstance();
        // A chunk already in any claim is refused, whoever owns it.
        if (data.getClaimByChunk(target.m_45588_()).isPresent()) {
            fail(event, player, "reign.manual_domain_claim.occupied");
            return;
        }

        List<ClaimCandidate> candidates = findCandidates(player, target, data);
        if (candidates.isEmpty()) {
            fail(event, player, "reign.manual_domain_claim.not_enough_neighbors");
            return;
        }

        // Sorted by neighbour count, highest first. Example: candidates with 3 and 2 neighbours
        // pick the first; two with 2 each are refused as ambiguous rather than chosen by list
        // order.
        candidates.sort(Comparator.comparingInt(ClaimCandidate::ownedNeighbors).reversed());
        ClaimCandidate best = candidates.get(0);
        if (candidates.size() > 1 && candidates.get(1).ownedNeighbors() == best.ownedNeighbors()) {
            fail(event, player, "reign.manual_domain_claim.ambiguous");
            return;
        }

        Domain domain = best.domain();
        if (!domain.canAddManualClaim(MAX_MANUAL_DOMAIN_CHUNKS)) {
            fail(event, player, "reign.manual_domain_claim.limit");
            return;
        }

        // Base cost is 5 minus the neighbour count, so 3, 2 or 1 coins for 2, 3 or 4 neighbours,
        // before any discount.
        int cost = applyCommunalTraditionDiscount(domain, getCost(best.ownedNeighbors()));
        if (player.m_150109_().m_18947_(ReignModModItems.REIGN_COIN.get()) < cost) {
            player.m_5661_(Component.m_237110_("reign.manual_domain_claim.no_coins", cost), true);
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }

        // Added before the refresh because refreshOuterChunk ignores chunks the claim does not
        // contain.
        data.addChunk(best.claim().getClaimId(), target.m_45588_());
        refreshOuterChunks(best.claim(), target);
        data.m_77762_();

        // When f_35937_ is set, the claim is granted without removing coins, though the count
        // check above still applied.
        if (!player.m_150110_().f_35937_) {
            player.m_150109_().m_36022_(
                    stack -> stack.m_41720_() == ReignModModItems.REIGN_COIN.get(),
                    cost,
                    player.f_36095_.m_39730_()
            );
        }
        // Raised before the success message reads it back, so the message shows the new total
        // against the cap.
        domain.addManualClaimedChunk();

        player.m_5661_(Component.m_237110_(
                "reign.manual_domain_claim.success",
                cost,
                domain.getManualClaimedChunks(),
                MAX_MANUAL_DOMAIN_CHUNKS
        ), true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Yields at most one candidate per controlled domain: it must not be null, must have a claim
     * id and be under the cap, and its DOMAIN or HOUSE claim must touch the target on at least two
     * sides.
     */
    private static List<ClaimCandidate> findCandidates(ServerPlayer player, ChunkPos target, ChunkClaimSavedData data) {
        List<ClaimCandidate> candidates = new ArrayList<>();
        for (ControlledDomain controlledDomain : getControlledDomains(player)) {
            Domain domain = controlledDomain.domain();
            if (domain.isNull() || controlledDomain.claimId() == null || !domain.canAddManualClaim(MAX_MANUAL_DOMAIN_CHUNKS)) {
                continue;
            }
            data.getClaim(controlledDomain.claimId())
                    .filter(claim -> claim.getClaimType() == ClaimType.DOMAIN || claim.getClaimType() == ClaimType.HOUSE)
                    .ifPresent(claim -> {
                        int ownedNeighbors = countOwnedNeighbors(claim, target);
                        if (ownedNeighbors >= 2) {
                            candidates.add(new ClaimCandidate(domain, claim, ownedNeighbors));
                        }
                    });
        }
        return candidates;
    }

    /**
     * A house lord gets every domain of the house and returns at once, so the knight lookup runs
     * only for non-lords. The lord's own domain uses the house claim id instead of its domain
     * claim id.
     */
    private static List<ControlledDomain> getControlledDomains(ServerPlayer player) {
        String playerId = player.m_20149_();
        Set<String> addedKnights = new HashSet<>();
        List<ControlledDomain> domains = new ArrayList<>();

        House lordHouse = HouseManager.getHouseByLordUUID(playerId);
        if (!lordHouse.isNull()) {
            for (Domain domain : lordHouse.getDomains().values()) {
                String claimId = Objects.equals(domain.getKnightUUID(), lordHouse.getLordUUID())
                        ? lordHouse.getClaimId()
                        : domain.getClaimId();
                addDomain(domains, addedKnights, domain, claimId);
            }
            return domains;
        }

        Domain knightDomain = HouseManager.getDomainByKnightUUID(playerId);
        if (!knightDomain.isNull()) {
            addDomain(domains, addedKnights, knightDomain, knightDomain.getClaimId());
        }
        return domains;
    }

    /**
     * Skips null domains, domains without a knight id and repeated knight ids, so each knight adds
     * at most one entry.
     */
    private static void addDomain(List<ControlledDomain> domains, Set<String> addedKnights, Domain domain, String claimId) {
        if (domain == null || domain.isNull() || domain.getKnightUUID() == null || !addedKnights.add(domain.getKnightUUID())) {
            return;
        }
        domains.add(new ControlledDomain(domain, claimId));
    }

    /**
     * Counts the edge neighbours the claim holds, 0 to 4; diagonals are not checked.
     */
    private static int countOwnedNeighbors(ClaimData claim, ChunkPos target) {
        int owned = 0;
        for (int[] dir : CARDINAL_DIRS) {
            if (claim.containsChunk(ChunkPos.m_45589_(target.f_45578_ + dir[0], target.f_45579_ + dir[1]))) {
                owned++;
            }
        }
        return owned;
    }

    private static int getCost(int ownedNeighbors) {
        return 5 - ownedNeighbors;
    }

    /**
     * Halves the cost, rounding up and never below 1, when the domain's lord heads a COMMUNAL
     * house. Example: 3 becomes ceil(1.5) = 2, 2 becomes 1, 1 stays 1.
     */
    private static int applyCommunalTraditionDiscount(Domain domain, int cost) {
        House ownerHouse = HouseManager.getHouseByLordUUID(domain.getLordUUID());
        if (ownerHouse != null && !ownerHouse.isNull() && ownerHouse.getTradition() == House.Tradition.COMMUNAL) {
            return Math.max(1, (int) Math.ceil(cost * 0.5D));
        }
        return cost;
    }

    /**
     * A new chunk can change whether itself and each edge neighbour is interior, so all five are
     * recomputed.
     */
    private static void refreshOuterChunks(ClaimData claim, ChunkPos claimedPos) {
        refreshOuterChunk(claim, claimedPos);
        for (int[] dir : CARDINAL_DIRS) {
            refreshOuterChunk(claim, new ChunkPos(claimedPos.f_45578_ + dir[0], claimedPos.f_45579_ + dir[1]));
        }
    }

    // A claimed chunk is an outer chunk unless all four neighbours belong to the same claim.
    private static void refreshOuterChunk(ClaimData claim, ChunkPos pos) {
        long chunkId = pos.m_45588_();
        if (!claim.containsChunk(chunkId)) {
            return;
        }
        if (countOwnedNeighbors(claim, pos) == CARDINAL_DIRS.length) {
            claim.removeOuterChunk(chunkId);
        } else {
            claim.addOuterChunk(chunkId);
        }
    }

    /**
     * Passes a translatable component for the key to m_5661_ and marks the event FAIL; callers
     * return right after.
     */
    private static void fail(PlayerInteractEvent.RightClickBlock event, ServerPlayer player, String key) {
        player.m_5661_(Component.m_237115_(key), true);
        event.setCancellationResult(InteractionResult.FAIL);
    }

    /**
     * A domain with the claim id that holds its chunks.
     */
    private record ControlledDomain(Domain domain, String claimId) {}
    private record ClaimCandidate(Domain domain, ClaimData claim, int ownedNeighbors) {}
}
