// Stand-in for Minecraft: how vertices are sorted for a projection.
package com.mojang.blaze3d.vertex;

public interface VertexSorting {
	VertexSorting f_276633_ = new VertexSorting() { // ORTHOGRAPHIC_Z
	};
}
