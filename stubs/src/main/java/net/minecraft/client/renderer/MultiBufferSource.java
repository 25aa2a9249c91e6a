// Stand-in for Minecraft: buffers by render type. A BufferSource keeps, as text, what is drawn into
// its buffers (texts, line boxes), so the host can show what a frame would draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type); // getBuffer

	class BufferSource implements MultiBufferSource {
		public final List<String> drawn = new ArrayList<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return new BufferBuilder(drawn);
		}

		public void m_109911_() { // endBatch
		}
	}
}
