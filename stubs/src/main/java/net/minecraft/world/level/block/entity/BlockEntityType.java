// Stand-in for Minecraft: a block entity type. The content area grows it.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
