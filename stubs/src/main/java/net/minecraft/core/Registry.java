// Stand-in for Minecraft: a registry type, used as a key type and for data-driven entries.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
	Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow
}
