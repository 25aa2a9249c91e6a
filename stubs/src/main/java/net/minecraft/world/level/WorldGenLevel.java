// Stand-in for Minecraft: a level view used in world generation; here always a ServerLevel.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
