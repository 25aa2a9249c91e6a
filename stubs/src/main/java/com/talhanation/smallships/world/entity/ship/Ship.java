// Stand-in for Small Ships: its ships (cog, brigg, galley, drakkar), boats that the mod makes big and
// sailed; the stand-in keeps them as boats (sails, size and steering are not rebuilt).
package com.talhanation.smallships.world.entity.ship;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

public class Ship extends Boat {
	public Ship(EntityType<? extends Ship> type, Level level) {
		super(type, level);
	}
}
