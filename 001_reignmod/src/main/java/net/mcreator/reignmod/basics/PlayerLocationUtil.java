/*
 * Points a compass at a blurred last-known position of another player. applyLocationOnCompass
 * resolves the target by UUID. getLastKnownLocation reads the live position if the target is
 * online, or its saved player file otherwise, and scatters X and Z by a random offset that grows
 * with the hunter's horizontal distance. applyLodestoneTarget then writes the result into the
 * compass tag. When a step finds no data, the compass is left unchanged.
 */
package net.mcreator.reignmod.basics;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.mcreator.reignmod.house.HouseSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.Vec3;

public final class PlayerLocationUtil {

    // Points the compass at the target's approximate last known location.
    public static void applyLocationOnCompass(ItemStack compass, String _TargetUUID, Entity player) {
        // Entities that are not server players leave the compass untouched.
        if (player instanceof ServerPlayer sp) {
            // UUID.fromString throws on a malformed string; the server comes from the house saved
            // data's server instance.
            var locationOpt = PlayerLocationUtil.getLastKnownLocation(HouseSavedData.getServerInstance().m_7654_(), UUID.fromString(_TargetUUID), sp);

            locationOpt.ifPresent(lastKnownLocation -> applyLodestoneTarget(compass, lastKnownLocation));
        }
    }

    // Gets the last known location of the player by UUID, randomly offset.
    private static Optional<LastKnownLocation> getLastKnownLocation(MinecraftServer server, UUID targetUUID, ServerPlayer hunter) {
        // Online
        ServerPlayer online = server.m_6846_().m_11259_(targetUUID);
        if (online != null) {
            Vec3 pos = online.m_20182_();
            double distance = distanceXZ(hunter.m_20185_(), hunter.m_20189_(), pos.f_82479_, pos.f_82481_);
            // Worked example: a hunter 200 blocks away gives 50, while one 40 blocks away gives
            // 10, so 16 is used.
            double threshold = Math.max(16, (0.25 * distance)); // at least 16 blocks, or a quarter of the distance to the target
            // Casting truncates toward zero, so for x 10.7 and threshold 16 the range is -5 to 26
            // inclusive; Y is kept exact.
            double newX = PlayerLocationUtil.randIntInclusive((int)(pos.f_82479_ - (threshold)), (int) (pos.f_82479_ + (threshold)));
            double newZ = PlayerLocationUtil.randIntInclusive((int)(pos.f_82481_ - (threshold)), (int) (pos.f_82481_ + (threshold)));
            Vec3 randPos = new Vec3(newX, pos.f_82480_, newZ);
            // The dimension is taken from the online target's current level.
            return Optional.of(new LastKnownLocation(online.m_9236_().m_46472_(), randPos));
        }

        // Offline
        // If file doesn't exist
        Path playerDat = server.m_129843_(LevelResource.f_78176_).resolve(targetUUID + ".dat");
        // The saved file is looked up in the player data folder by UUID; the backup is tried only
        // when the primary file is absent.
        if (!Files.exists(playerDat)) {
            // Fall back to the backup file
            Path old = server.m_129843_(LevelResource.f_78176_).resolve(targetUUID + ".dat_old");
            if (!Files.exists(old))
                return Optional.empty();
            playerDat = old;
        }

        // Any read or parse failure, including an invalid dimension id, yields empty instead of
        // propagating.
        try (InputStream is = Files.newInputStream(playerDat)) {
            CompoundTag nbt = NbtIo.m_128939_(is);

            // Pos must be present as a list with at least three entries of the expected type;
            // otherwise there is no location.
            if (!nbt.m_128425_("Pos", 9))
                return Optional.empty();

            ListTag posList = nbt.m_128437_("Pos", 6);
            if (posList.size() < 3)
                return Optional.empty();

            double x = posList.m_128772_(0);
            double y = posList.m_128772_(1);
            double z = posList.m_128772_(2);

            double distance = distanceXZ(hunter.m_20185_(), hunter.m_20189_(), x, z);
            // Offline targets get a wider minimum spread of 32 blocks, against 16 for online ones.
            double threshold = Math.max(32, (0.25 * distance));
            double newX = PlayerLocationUtil.randIntInclusive((int)(x - (threshold)), (int) (x + (threshold)));
            double newZ = PlayerLocationUtil.randIntInclusive((int)(z - (threshold)), (int) (z + (threshold)));

            Vec3 pos = new Vec3(newX, y, newZ);

            // This default is used when the file has no Dimension string or that string is empty.
            ResourceKey<Level> dimKey = Level.f_46428_;
            if (nbt.m_128425_("Dimension", 8)) {
                String dimId = nbt.m_128461_("Dimension");
                if (!dimId.isEmpty())
                    dimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimId));
            }

            return Optional.of(new LastKnownLocation(dimKey, pos));
        }
        catch (Exception e) {
            return Optional.empty();
        }
    }

    // Updates compass location via displaying a lodestone location
    private static void applyLodestoneTarget(ItemStack compass, LastKnownLocation loc) {
        // Stacks of any other item are ignored.
        if (!compass.m_150930_(Items.f_42522_)) return;

        BlockPos bp = loc.blockPos();
        CompoundTag tag = compass.m_41784_();
        tag.m_128365_("LodestonePos", NbtUtils.m_129224_(bp));
        tag.m_128359_("LodestoneDimension", loc.dimension().m_135782_().toString());
        // Setting tracked to false keeps the target from depending on a lodestone block existing
        // at that spot.
        tag.m_128379_("LodestoneTracked", false);
    }

    /**
     * Horizontal distance only; any height difference is ignored.
     */
    public static double distanceXZ(double x1, double z1, double x2, double z2) {
        return Math.hypot(x2 - x1, z2 - z1);
    }

    public static int randIntInclusive(int min, int max) {
        if (min > max) throw new IllegalArgumentException("min > max");
        // Adds one because the upper bound of nextInt is exclusive; equal bounds return that
        // value.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

}
