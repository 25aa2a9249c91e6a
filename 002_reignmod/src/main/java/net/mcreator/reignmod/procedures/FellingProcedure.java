/*
 * Listens for block breaks and passes each one, with the breaking player, to execute, which starts
 * a felling only when all its checks hold.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A woodcutter who breaks a log with an axe fells the tree: StepFellingProcedure takes the broken
 * log as its first step and goes on up the trunk from there.
 */
@Mod.EventBusSubscriber
public class FellingProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// The event's state is the block being broken, so the log check below sees the broken
		// block itself.
		execute(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getState(), event.getPlayer());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		// A break with no entity never starts a felling.
		if (entity == null)
			return;
		// All three must hold: the player's license_woodcuter flag, a block in the minecraft:logs
		// tag, and an AxeItem in the main hand. A player without the capability reads a fresh
		// PlayerVariables. A non-living entity is tested against ItemStack.f_41583_ instead of a
		// held item.
		if ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).license_woodcuter
				&& blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs")))
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof AxeItem) {
			StepFellingProcedure.execute(world, x, y, z, blockstate, entity);
		}
	}
}
