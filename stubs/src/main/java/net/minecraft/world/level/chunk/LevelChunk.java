// Stand-in for Minecraft: a loaded chunk (every chunk is loaded; it holds nothing of its own).
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
