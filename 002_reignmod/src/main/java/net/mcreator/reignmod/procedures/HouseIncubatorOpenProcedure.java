package net.mcreator.reignmod.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.house.DomainReligionService;
import net.mcreator.reignmod.house.HouseManager;
import net.mcreator.reignmod.house.HouseRoleService;
import net.mcreator.reignmod.world.inventory.HouseIncubatorUIMenu;
import net.mcreator.reignmod.world.inventory.HouseWarUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens the incubator's window (or its war tab) for the players HouseRoleService allows: the owner
 * of the obelisk and the regent of his house. The house's state is copied into the block entity
 * first, since the window reads it there. Others are told it is locked.
 */
public class HouseIncubatorOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, boolean war) {
		if (!(entity instanceof ServerPlayer _ent))
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		String lordUUID = HouseRoleService.getIncubatorLordUUID(_ent.m_9236_(), _bpos);
		if (!HouseRoleService.canOpenIncubator(_ent.m_20149_(), lordUUID)) {
			_ent.m_5661_(Component.m_237115_("translation.key.locked"), true);
			return;
		}
		// The domain-religion screen reads the owner's religion and the spreads from the block entity.
		CompoundTag data = _ent.m_9236_().m_7702_(_bpos).getPersistentData();
		data.m_128359_("religion", HouseManager.getDomainByKnightUUID(lordUUID).getReligion().getId());
		for (Domain.Religion religion : Domain.Religion.values())
			data.m_128405_("spread_" + religion.getId(), DomainReligionService.getSpreadPercent(religion));
		_ent.m_9236_().m_7260_(_bpos, _ent.m_9236_().m_8055_(_bpos), _ent.m_9236_().m_8055_(_bpos), 3);
		HouseManager.getHouseByLordUUID(lordUUID).updateIncubatorInfo();
		NetworkHooks.openScreen(_ent, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_(war ? "HouseWarUI" : "HouseIncubatorUI");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos);
				return war ? new HouseWarUIMenu(id, inventory, data) : new HouseIncubatorUIMenu(id, inventory, data);
			}
		}, _bpos);
	}
}
