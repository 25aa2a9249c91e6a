package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * A licensed miner who uses the mine becomes one of its workers (the mine's "workers", their UUIDs);
 * a worker who uses it again takes what the mine has brought up. Anyone else is turned away.
 */
public class MineWorkerAddProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double hitX, double hitY, double hitZ) {
		BlockEntity _be = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (!(entity instanceof Player _player) || _be == null || world.m_5776_())
			return;
		String workers = _be.getPersistentData().m_128461_("workers");
		if (workers.contains(entity.m_20149_())) {
			if (_be instanceof Container mine)
				for (int i = 0; i < mine.m_6643_(); i++)
					ItemHandlerHelper.giveItemToPlayer(_player, mine.m_8016_(i));
			_be.m_6596_();
		} else if (entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables()).license_miner) {
			_be.getPersistentData().m_128359_("workers", workers + entity.m_20149_() + ";");
			_be.m_6596_();
			_player.m_5661_(Component.m_237115_("translation.key.mine.worker_added"), true);
		} else {
			_player.m_5661_(Component.m_237115_("translation.key.mine.not_miner"), true);
		}
	}
}
