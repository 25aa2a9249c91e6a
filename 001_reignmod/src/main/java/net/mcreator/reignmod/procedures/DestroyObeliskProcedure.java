/*
 * Clears the boolean "protected" state property on the block at (x, y, z) and on the block
 * directly above it, writing each changed state back with flag 3.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DestroyObeliskProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z) {
        {
            BlockPos _bp = BlockPos.m_274561_(x, y, z);
            BlockState _bs = world.m_8055_(_bp);
            // A block whose state has no "protected" property, or a non-boolean one, is left as it
            // is; the upper block is checked separately.
            if (_bs.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _booleanProp)
                world.m_7731_(_bp, _bs.m_61124_(_booleanProp, false), 3);
        }
        {
            BlockPos _bp = BlockPos.m_274561_(x, y + 1, z);
            BlockState _bs = world.m_8055_(_bp);
            if (_bs.m_60734_().m_49965_().m_61081_("protected") instanceof BooleanProperty _booleanProp)
                world.m_7731_(_bp, _bs.m_61124_(_booleanProp, false), 3);
        }
    }
}
