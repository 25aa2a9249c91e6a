// Stand-in for Minecraft: the common view of a level that procedures receive.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
	BlockState m_8055_(BlockPos pos); // getBlockState

	boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock

	BlockEntity m_7702_(BlockPos pos); // getBlockEntity

	boolean m_5776_(); // isClientSide

	MinecraftServer m_7654_(); // getServer

	boolean m_7471_(BlockPos pos, boolean moving); // removeBlock

	boolean m_46961_(BlockPos pos, boolean drop); // destroyBlock

	List<Entity> m_45933_(Entity except, AABB box); // getEntities

	<T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter); // getEntitiesOfClass

	default <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { // getEntitiesOfClass
		return m_6443_(cls, box, e -> true);
	}

	List<? extends Player> m_6907_(); // players

	boolean m_46805_(BlockPos pos); // isLoaded

	net.minecraft.world.level.storage.LevelData m_6106_(); // getLevelData

	default void m_186469_(BlockPos pos, net.minecraft.world.level.material.Fluid fluid, int delay) { // scheduleTick (fluid physics are not rebuilt)
	}

	default net.minecraft.core.RegistryAccess m_9598_() { // registryAccess
		return net.minecraft.core.RegistryAccess.DATA;
	}

	default void m_7106_(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle (particles are not drawn)
	}
}
