/*
 * Immutable pair of a dimension key and an exact position, describing where a tracked player was
 * last seen.
 */
package net.mcreator.reignmod.basics;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record LastKnownLocation(
        ResourceKey<Level> dimension,
        Vec3 pos
) {
    public BlockPos blockPos() {
        return BlockPos.m_274446_(this.pos); // block containing the vec3
    }
}
