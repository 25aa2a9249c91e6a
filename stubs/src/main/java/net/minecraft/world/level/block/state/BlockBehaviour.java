// Stand-in for Minecraft: block behaviour and its properties. The content area grows it.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties f_60439_; // properties

	protected BlockBehaviour(Properties p) {
		this.f_60439_ = p;
	}

	public void m_6807_(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState old, boolean moved) { // onPlace
	}

	public void m_6810_(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState next, boolean moved) { // onRemove
		if (level.m_7702_(pos) != null && state.m_60734_() != next.m_60734_())
			level.m_46747_(pos);
	}

	public static class Properties {
		public float destroyTime, explosionResistance;

		public static Properties m_284310_() { // of
			return new Properties();
		}

		public Properties m_60913_(float destroy, float resistance) { // strength
			destroyTime = destroy;
			explosionResistance = resistance;
			return this;
		}

		public Properties m_60978_(float v) { // strength
			return m_60913_(v, v);
		}
	}
}
