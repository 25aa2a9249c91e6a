/*
 * Removes the claim of the house whose lord is the given entity and takes apart the claim marker
 * at x, y, z, unless that house is at war. It resolves the server level for Level.f_46428_ and
 * looks up the house through HouseManager by the entity's id string. It then removes the house's
 * claim through ChunkClaimManager, replaces three blocks above the position, and clears the
 * "protected" flag on the blocks at y and y+1, as DestroyObeliskProcedure does. When the house is
 * at war, it only sends a refusal message.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.claim.chunk.ChunkClaimManager;
import net.mcreator.reignmod.house.HouseManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class DeleteFirstClaimProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        String UUID = "";
        if (world instanceof ServerLevel _level) {
            // From here on, world is the level looked up for Level.f_46428_, so every block edit
            // below lands in that level, not in the one passed in. If that lookup gives null,
            // nothing happens at all.
            world = _level.m_7654_().m_129880_(Level.f_46428_);
            if (world != null) {
                UUID = entity.m_20149_();
                // The house is looked up twice by the same id string. War state sends the
                // cant_delete_claim_war message and changes nothing.
                if (!HouseManager.getHouseByLordUUID((UUID)).isWarStateEnabled()) {
                    // The cast needs entity to be a ServerPlayer; any other entity type fails here
                    // before any block is touched.
                    ChunkClaimManager.removeClaim((ServerPlayer)entity, HouseManager.getHouseByLordUUID((UUID)).getClaimId());

                    // Replaces y+4, y+3 and y+2 with the default state of Blocks.f_50016_; for y =
                    // 64 that is 68, 67 and 66.
                    world.m_7731_(BlockPos.m_274561_(x, y + 4, z), Blocks.f_50016_.m_49966_(), 3);
                    world.m_7731_(BlockPos.m_274561_(x, y + 4 - 1, z), Blocks.f_50016_.m_49966_(), 3);
                    world.m_7731_(BlockPos.m_274561_(x, y + 4 - 2, z), Blocks.f_50016_.m_49966_(), 3);

                    {
                        BlockPos _pos = BlockPos.m_274561_(x, y, z);
                        BlockState _bs = world.m_8055_(_pos);
                        // Only a block whose state declares a boolean property named "protected"
                        // is rewritten; every other block keeps its state.
                        Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("protected");
                        if (_property instanceof BooleanProperty booleanProperty) {
                            world.m_7731_(_pos, _bs.m_61124_(booleanProperty, false), 3);
                        }
                    }

                    {
                        BlockPos _pos = BlockPos.m_274561_(x, y + 1, z);
                        BlockState _bs = world.m_8055_(_pos);
                        Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("protected");
                        if (_property instanceof BooleanProperty booleanProperty) {
                            world.m_7731_(_pos, _bs.m_61124_(booleanProperty, false), 3);
                        }
                    }
                    if (entity instanceof Player _player)
                        _player.m_6915_();
                } else if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237115_("translation.key.cant_delete_claim_war"), false);
            }
        }
    }
}
