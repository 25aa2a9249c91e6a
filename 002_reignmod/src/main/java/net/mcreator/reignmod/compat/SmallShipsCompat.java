/*
 * Implements locks for the smallships cog, brigg, galley and drakkar entities. A lock is three
 * strings (owner id, display name and type) kept in the entity's persistent data, and a ship
 * counts as locked while the owner string is non-empty. Lock items write a lock, a copper key
 * removes it for players with access, and a picklock clears it on a random roll that depends on
 * the lock type. hasAccess decides who passes for each type, and the damage checks apply it only
 * to locked ships inside a protected claim area.
 */
package net.mcreator.reignmod.compat;

import java.util.Objects;

import net.mcreator.reignmod.claim.capital.CapitalClaimProtectionHandler;
import net.mcreator.reignmod.claim.capital.CapitalClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ChunkClaimSavedData;
import net.mcreator.reignmod.claim.chunk.ClaimType;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.procedures.IsKnightProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class SmallShipsCompat {

    /**
     * Persistent-data keys: lock writes all three, clearLock removes all three, and the getters
     * read them back.
     */
    private static final String OWNER = "reign_owner";
    private static final String OWNER_NAME = "reign_owner_name";
    private static final String LOCK_TYPE = "reign_lock_type";

    /**
     * Matches the entity type's registry key: the namespace must be smallships and the path one of
     * four ship names, so other smallships entities such as cannon balls are excluded.
     */
    public static boolean isSmallShip(Entity entity) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (key == null || !"smallships".equals(key.m_135827_()))
            return false;
        return "cog".equals(key.m_135815_()) ||
               "brigg".equals(key.m_135815_()) ||
               "galley".equals(key.m_135815_()) ||
               "drakkar".equals(key.m_135815_());
    }

    /**
     * Damage counts as cannon fire when either the direct or the causing entity is a smallships
     * cannon_ball, or when the damage id contains "cannon" in any letter case.
     */
    public static boolean isSmallShipCannonDamage(DamageSource source) {
        return isSmallShipCannonBall(source.m_7640_())
                || isSmallShipCannonBall(source.m_7639_())
                || source.m_19385_().toLowerCase().contains("cannon");
    }

    private static boolean isSmallShipCannonBall(Entity entity) {
        if (entity == null)
            return  false;
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return key != null
                && "smallships".equals(key.m_135827_())
                && "cannon_ball".equals(key.m_135815_());
    }

    // ##### LOCKING #####
    public static boolean isLocked(Entity ship) {
        return !getLockOwner(ship).isEmpty();
    }

    /**
     * A ship with no owner is open to all. A personal lock admits only the stored owner id. A
     * domain lock admits the owner, a player whom HouseManager names as the owner knight's domain
     * lord, or a player whose domain knight is the owner. A house lock admits players whose house
     * lord is the owner. Any other type string with an owner set refuses everyone.
     */
    public static boolean hasAccess(ServerPlayer player, Entity ship) {
        String owner = getLockOwner(ship);
        String type = getLockType(ship);

        if ( owner.isEmpty())
            return true;

        return switch (type) {
            case "personal" -> player.m_20149_().equals(owner);
            case "domain" -> player.m_20149_().equals(owner)
                    || Objects.equals(HouseManager.getDomainLordByKnight(owner), player.m_20149_())
                    || Objects.equals(HouseManager.getPlayerDomainKnight(player), owner);
            case "house" -> Objects.equals(HouseManager.getPlayerHouseLord(player), owner);
            default -> false;
        };
    }

    // ##### STEERING #####
    public static boolean wouldBecomeDriver(Entity ship) {
        return ship.m_6688_() == null && ship.m_146895_() == null;
    }

    public static boolean isDriver(ServerPlayer player, Entity ship) {
        Entity driver = ship.m_6688_();
        return player.equals(driver) || driver == null && player.equals(ship.m_146895_()); // without a controlling passenger the first passenger counts as driver
    }

    // ##### DAMAGING #####
    public static boolean canDamageShip(Entity ship, DamageSource source) {
        if (isSmallShip(ship) && isLocked(ship) && isInProtectedShipArea(ship.m_9236_(), ship.m_20183_())) {
            if (isSmallShipCannonDamage(source))
                return true;
            if (source.m_7639_() instanceof ServerPlayer player)
                return hasAccess(player, ship);
            return false;
        }
        return true;
    }

    /**
     * Uses the same lock and area gate as canDamageShip, but for a known player and with no cannon
     * exception.
     */
    public static boolean canPlayerDamageShip(ServerPlayer player, Entity ship) {
        if (isSmallShip(ship) && isLocked(ship) && isInProtectedShipArea(ship.m_9236_(), ship.m_20183_()))
            return hasAccess(player, ship);
        return true;
    }

    // ##### LOCK METHODS #####
    public static boolean lockWithHeldItem(ServerPlayer player, Entity ship, ItemStack itemStack) {
        if (isSmallShip(ship) && player.m_6144_() && isLockItem(itemStack.m_41720_())) {
            Item item = itemStack.m_41720_();

            // An existing lock is never overwritten: the player sees its owner name and the held
            // lock is left unused.
            if (isLocked(ship)) {
                player.m_5661_(Component.m_237115_("translation.key.already_locked").m_130946_(" | " + getOwnerName(ship)), true);
                return true;
            }

            if (item == ReignModModItems.COPPER_LOCK.get()) {
                lock(ship, "personal", player.m_20149_(), player.m_5446_().getString());
            } else if (item == ReignModModItems.IRON_LOCK.get()) {
                // Iron and gold locks need a house. Players whose house isNull get a refusal and
                // keep the item.
                if (HouseManager.getPlayerHouse(player).isNull()) {
                    player.m_5661_(Component.m_237115_("translation.key.cant_use_lock_freeman"), true);
                    return true;
                }
                // A knight locks the ship to their own id, so under the domain rule in hasAccess
                // both the knight and their domain lord get in. Any other house member locks it to
                // the house lord.
                String ownerId = IsKnightProcedure.execute(player.m_9236_(), player) ? player.m_20149_() : HouseManager.getPlayerHouseLord(player);
                String ownerName = HouseManager.getPlayerHouseColorCode(player) + HouseManager.getPlayerDomainTitle(player);
                lock(ship, "domain", ownerId, ownerName);
            } else if (item == ReignModModItems.GOLD_LOCK.get()) {
                if (HouseManager.getPlayerHouse(player).isNull()) {
                    player.m_5661_(Component.m_237115_("translation.key.cant_use_lock_freeman"), true);
                    return true;
                }
                String ownerId = HouseManager.getPlayerHouseLord(player);
                String ownerName = HouseManager.getPlayerHouseColorCode(player) + HouseManager.getPlayerHouseTitle(player);
                lock(ship, "house", ownerId, ownerName);
            } else {
                return false;
            }

            // Reached only after one of the three branches has written a lock, so the item is
            // taken only on a successful lock.
            itemStack.m_41774_(1);

            playLockedSound(ship.m_9236_(), ship.m_20183_());
            player.m_5661_(Component.m_237115_("translation.key.locked").m_130946_(" " + getOwnerName(ship)), true);
            return true;
        }
        return false;
    }

    public static boolean tryPickLock(ServerPlayer player, Entity ship, ItemStack stack) {
        // A failed roll still returns true, so the click is consumed either way and never falls
        // through to boarding.
        if (isSmallShip(ship) && player.m_6144_() && isLocked(ship) && stack.m_41720_() == ReignModModItems.PICKLOCK.get()) {
            playPicklockWorkSound(player.m_9236_(), player.m_20183_());
            int chance = getPicklockChance(getLockType(ship));
            // With the table in getPicklockChance, a personal lock opens on rolls 1 to 8 out of
            // 100 and a house lock only on 1 or 2. The picklock wears only on a failed roll.
            if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= chance) {
                clearLock(ship);

                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123766_,
                            ship.m_20185_(),
                            ship.m_20186_() + 0.5,
                            ship.m_20189_(),
                            1, 1.0, 1.0, 1.0, 1.0);
                }

                return true;
            }
            damagePicklock(player, stack);
            return true;
        }
        return false;
    }

    public static boolean removeLockWithCopperKey(ServerPlayer player, Entity ship, ItemStack stack) {
        if (isSmallShip(ship) && player.m_6144_() && isLocked(ship) && stack.m_41720_() == ReignModModItems.COPPER_KEY.get()) {
            // Without access the key only shows the lock owner, and the click still counts as
            // handled.
            if (!hasAccess(player, ship)) {
                sendLockedMessage(player, ship);
                return true;
            }

            // The lock item is looked up before clearLock, because clearing removes the type tag
            // that selects it. The item is dropped at the ship, so the lock is returned; an
            // unknown type drops nothing.
            Item lockItem = getLockItem(getLockType(ship));
            clearLock(ship);
            stack.m_41774_(1);
            if (lockItem != null)
                ship.m_19983_(new ItemStack(lockItem));
            ship.m_9236_().m_5594_(null, ship.m_20183_(), SoundEvents.f_11794_, SoundSource.BLOCKS, 0.7F, 1.0F);
            player.m_5661_(Component.m_237115_("reign.lock_removed"), true);
            return true;
        }
        return false;
    }

    // ##### MESSAGE METHOD ######
    public static void sendLockedMessage(ServerPlayer player, Entity ship) {
        player.m_9236_().m_5594_(null, ship.m_20183_(), SoundEvents.f_12626_, SoundSource.BLOCKS, 0.5F, 1.0F);
        player.m_5661_(Component.m_237115_("translation.key.locked").m_130946_(" " + getOwnerName(ship)), true);
    }

    // ##### SET/GET/CLEAR LOCK METHODS #####
    private static void lock(Entity ship, String type, String ownerId, String ownerName) {
        CompoundTag tag = ship.getPersistentData();
        tag.m_128359_(OWNER, ownerId);
        tag.m_128359_(OWNER_NAME, ownerName);
        tag.m_128359_(LOCK_TYPE, type);
    }

    private static void clearLock(Entity ship) {
        CompoundTag tag = ship.getPersistentData();
        tag.m_128473_(OWNER);
        tag.m_128473_(OWNER_NAME);
        tag.m_128473_(LOCK_TYPE);
    }

    private static String getLockOwner(Entity ship) {
        return ship.getPersistentData().m_128461_(OWNER);
    }

    private static String getOwnerName(Entity ship) {
        return ship.getPersistentData().m_128461_(OWNER_NAME);
    }

    private static String getLockType(Entity ship) {
        return ship.getPersistentData().m_128461_(LOCK_TYPE);
    }

    /**
     * Success threshold out of 100 for each lock type. Stronger locks are harder to pick, and an
     * unknown type still succeeds on a roll of 1.
     */
    private static int getPicklockChance(String type) {
        return switch (type) {
            case "personal" -> 8;
            case "domain" -> 4;
            case "house" -> 2;
            default -> 1;
        };
    }

    /**
     * Maps a lock type back to the item that creates it. Unknown types give null, which the copper
     * key path checks before dropping anything.
     */
    private static Item getLockItem(String type) {
        return switch (type) {
            case "personal" -> ReignModModItems.COPPER_LOCK.get();
            case "domain" -> ReignModModItems.IRON_LOCK.get();
            case "house" -> ReignModModItems.GOLD_LOCK.get();
            default -> null;
        };
    }

    /**
     * Protection exists only in the f_46428_ level. There it covers the global capital area while
     * capital claims are enabled, and any claimed chunk, except that claims of type CAPITAL count
     * only while capital claims are enabled.
     */
    private static boolean isInProtectedShipArea(Level level, BlockPos pos) {
        if (!level.m_46472_().equals(Level.f_46428_)) {
            return false;
        }

        if (CapitalClaimSavedData.getInstance().isCapitalClaimsEnabled()
                && CapitalClaimProtectionHandler.isWithinCapitalGlobal(pos.m_123341_(), pos.m_123343_())) {
            return true;
        }

        return ChunkClaimSavedData.getInstance().getClaimByChunk(new ChunkPos(pos).m_45588_())
                .filter(claim -> claim.getClaimType() != ClaimType.CAPITAL || CapitalClaimSavedData.getInstance().isCapitalClaimsEnabled())
                .isPresent();
    }

    private static boolean isLockItem(Item item) {
        return item == ReignModModItems.COPPER_LOCK.get()
                || item == ReignModModItems.IRON_LOCK.get()
                || item == ReignModModItems.GOLD_LOCK.get();
    }

    // ##### SoundMethods #####
    private static void playLockedSound(Level level, BlockPos pos) {
        level.m_5594_(null, pos,
                SoundEvents.f_11745_,
                SoundSource.BLOCKS,
                0.7F, 1.0F);
    }

    private static void playPicklockWorkSound(Level level, BlockPos pos) {
        ResourceLocation key = new ResourceLocation("reign_mod:picklock_work");
        if(Mth.m_216271_(RandomSource.m_216327_(), 0, 1) == 1)
            key = new ResourceLocation("reign_mod:picklock_work2");
        level.m_5594_(null, pos,
                (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(key),
                SoundSource.PLAYERS,
                (float) 0.7, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.9, 1.1));
    }

    private static void damagePicklock(ServerPlayer player, ItemStack stack) {
        // The break sound and particles play when exactly one point separates m_41776_ from
        // m_41773_. They play before the wear below is applied.
        if (stack.m_41776_() - stack.m_41773_() == 1) {
            player.m_9236_().m_5594_(null, player.m_20183_(),
                    (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("reign_mod:picklock_break")),
                    SoundSource.PLAYERS,
                    (float) 0.7, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.9, 1.1));

            player.m_284548_().m_8767_(ParticleTypes.f_123762_,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    3, 1.0, 1.0, 1.0, 1.0);
        }
        int chance = Mth.m_216271_(RandomSource.m_216327_(), 1, 100);
        // Wear for each failed attempt: a roll of 1 costs 4, rolls 2 to 5 cost 2, and all others
        // cost 1. For example, a roll of 3 costs 2.
        int dmg = chance == 1 ? 4 : chance <= 5 ? 2 : 1;
        // Once the damage call reports true, one item is removed and the damage value is reset to
        // 0.
        if (stack.m_220157_(dmg, RandomSource.m_216327_(), null)) {
            stack.m_41774_(1);
            stack.m_41721_(0);
        }
    }
}
