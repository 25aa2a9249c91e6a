// Stand-in for Minecraft: block behaviour and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties f_60439_; // properties

	protected BlockBehaviour(Properties p) {
		this.f_60439_ = p;
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) { // onPlace
	}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moved) { // onRemove
		if (level.m_7702_(pos) != null && state.m_60734_() != next.m_60734_())
			level.m_46747_(pos);
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { // use
		return InteractionResult.PASS;
	}

	public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) { // attack
	}

	public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { // triggerEvent
		return false;
	}

	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { // getMenuProvider
		return null;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { // getShape
		return Shapes.m_83144_();
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { // getCollisionShape
		return f_60439_.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
	}

	/**
	 * Minecraft instead lets skylight through when the shape is not a full block and the state
	 * holds no fluid, where here only noOcclusion decides.
	 */
	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { // propagatesSkylightDown
		return !f_60439_.canOcclude;
	}

	/**
	 * Never 1 here, where Minecraft gives 15 for a solid render, 0 when skylight passes and 1
	 * otherwise.
	 */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { // getLightBlock
		return f_60439_.canOcclude ? 15 : 0;
	}

	public BlockState m_6843_(BlockState state, Rotation rot) { // rotate
		return state;
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) { // mirror
		return state;
	}

	public FluidState m_5888_(BlockState state) { // getFluidState
		return Fluids.f_76191_.m_76145_();
	}

	public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { // updateShape
		return state;
	}

	public boolean m_6864_(BlockState state, BlockPlaceContext ctx) { // canBeReplaced
		return f_60439_.replaceable && (ctx.m_43722_().m_41619_() || ctx.m_43722_().m_41720_() != state.m_60734_().m_5456_());
	}

	public boolean m_7278_(BlockState state) { // hasAnalogOutputSignal
		return false;
	}

	public int m_6782_(BlockState state, Level level, BlockPos pos) { // getAnalogOutputSignal
		return 0;
	}

	public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) { // getDestroyProgress
		float hardness = state.m_60800_(level, pos);
		if (hardness == -1)
			return 0;
		return player.getDigSpeed(state, pos) / hardness / (player.m_36298_(state) ? 30 : 100);
	}

	public static class Properties {
		public float destroyTime, explosionResistance;
		boolean hasCollision = true, canOcclude = true, requiresCorrectToolForDrops, replaceable;
		SoundType soundType = SoundType.f_56742_;
		PushReaction pushReaction = PushReaction.NORMAL;

		public static Properties m_284310_() { // of
			return new Properties();
		}

		/**
		 * A negative resistance is kept here, where Minecraft stores at least zero.
		 */
		public Properties m_60913_(float destroy, float resistance) { // strength
			destroyTime = destroy;
			explosionResistance = resistance;
			return this;
		}

		/**
		 * The instrument is dropped here, where Minecraft keeps it on the properties.
		 */
		public Properties m_280658_(NoteBlockInstrument instrument) { // instrument
			return this;
		}

		public Properties m_60918_(SoundType sound) { // sound
			soundType = sound;
			return this;
		}

		public Properties m_60955_() { // noOcclusion
			canOcclude = false;
			return this;
		}

		public Properties m_60910_() { // noCollission
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public Properties m_60999_() { // requiresCorrectToolForDrops
			requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties m_280170_() { // replaceable
			replaceable = true;
			return this;
		}

		public Properties m_278166_(PushReaction reaction) { // pushReaction
			pushReaction = reaction;
			return this;
		}

		/**
		 * The predicate is dropped here, where Minecraft keeps it to decide whether the state
		 * conducts redstone.
		 */
		public Properties m_60924_(StatePredicate predicate) { // isRedstoneConductor
			return this;
		}
	}

	public interface StatePredicate {
		boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); // test
	}
}
