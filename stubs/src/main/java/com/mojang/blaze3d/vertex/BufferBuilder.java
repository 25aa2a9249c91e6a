// Stand-in for Minecraft: a vertex buffer; vertices are dropped, the shapes drawn into it are listed.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class BufferBuilder implements VertexConsumer {
	private final List<String> drawn;

	public BufferBuilder(List<String> drawn) {
		this.drawn = drawn;
	}

	public BufferBuilder() {
		this(new ArrayList<>());
	}

	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { // begin
	}

	public RenderedBuffer m_231175_() { // end: the shapes drawn since the last end go with the finished buffer
		RenderedBuffer buffer = new RenderedBuffer(List.copyOf(drawn));
		drawn.clear();
		return buffer;
	}

	@Override
	public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
		return this;
	}

	@Override
	public VertexConsumer m_85950_(float r, float g, float b, float a) {
		return this;
	}

	@Override
	public void m_5752_() {
	}

	@Override
	public void drawn(String what) {
		drawn.add(what);
	}

	public record RenderedBuffer(List<String> shapes) {
	}
}
