// Stand-in for Minecraft: a level view used in world generation; here always a ServerLevel.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface WorldGenLevel extends LevelAccessor {
	ServerLevel m_6018_(); // getLevel
}
