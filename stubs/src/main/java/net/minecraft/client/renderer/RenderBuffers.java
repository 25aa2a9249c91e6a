// Stand-in for Minecraft: the client's buffers for one frame.
package net.minecraft.client.renderer;

public class RenderBuffers {
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

	public MultiBufferSource.BufferSource m_110104_() { // bufferSource
		return bufferSource;
	}
}
