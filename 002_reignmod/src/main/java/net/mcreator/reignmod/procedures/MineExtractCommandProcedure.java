package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mines' yield (/reign houses mine): every mine set with Deepcrack that still stands brings up
 * one raw iron for each of its workers, as far as its slots hold it.
 */
public class MineExtractCommandProcedure {
	public static void execute(LevelAccessor world) {
		for (String mine : ReignModModVariables.MapVariables.get(world).mines.split(";")) {
			if (mine.isBlank())
				continue;
			String[] at = mine.split(" ");
			BlockPos pos = new BlockPos(Integer.parseInt(at[0]), Integer.parseInt(at[1]), Integer.parseInt(at[2]));
			BlockEntity _be = world.m_7702_(pos);
			if (world.m_8055_(pos).m_60734_() != ReignModModBlocks.MINE.get() || !(_be instanceof Container))
				continue;
			String workers = _be.getPersistentData().m_128461_("workers");
			ItemStack ore = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("raw_iron")), workers.length() - workers.replace(";", "").length());
			_be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
				ItemStack left = ore;
				for (int i = 0; i < handler.getSlots() && !left.m_41619_(); i++)
					left = handler.insertItem(i, left, false);
			});
		}
	}
}
