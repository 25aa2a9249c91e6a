/*
 * Clears the "protected" boolean on the block states at x, y, z and one block above, keeping all
 * other properties. Each position is read, and a state is written back only when its block
 * declares a BooleanProperty by that name.
 */
package net.mcreator.reignmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class DestroyObeliskProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z) {
        {
            BlockPos _pos = BlockPos.m_274561_(x, y, z);
            BlockState _bs = world.m_8055_(_pos);
            Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("protected");
            if (_property instanceof BooleanProperty booleanProperty) {
                world.m_7731_(_pos, _bs.m_61124_(booleanProperty, false), 3);
            }
        }

        {
            // The second position is y+1; for y = 70, the states at 70 and 71 are updated.
            BlockPos _pos = BlockPos.m_274561_(x, y + 1, z);
            BlockState _bs = world.m_8055_(_pos);
            Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("protected");
            if (_property instanceof BooleanProperty booleanProperty) {
                world.m_7731_(_pos, _bs.m_61124_(booleanProperty, false), 3);
            }
        }
    }
}
