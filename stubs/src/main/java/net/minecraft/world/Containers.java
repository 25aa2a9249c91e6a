// Stand-in for Minecraft: spilling items into the world.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
	public static void m_19002_(Level level, BlockPos pos, Container c) { // dropContents
		for (int i = 0; i < c.m_6643_(); i++)
			m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), c.m_8020_(i));
	}

	/**
	 * One centred entity holds it all; Minecraft scatters random-sized pieces.
	 */
	public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) { // dropItemStack
		if (!stack.m_41619_())
			level.m_7967_(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.m_41620_(stack.m_41613_())));
	}
}
