// Stand-in for Minecraft's render system: nothing is rendered, so these calls do nothing, apart
// from keeping which texture is bound.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	private static int boundTexture;

	public static void bindTexture(int texture) {
		boundTexture = texture;
	}

	public static int boundTexture() {
		return boundTexture;
	}

	/**
	 * No colour is kept here, although Minecraft's RenderSystem stores the shader colour for
	 * getShaderColor; the bound texture is the only state kept.
	 */
	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}

	private static final com.mojang.blaze3d.vertex.PoseStack MODEL_VIEW = new com.mojang.blaze3d.vertex.PoseStack();

	public static void disableDepthTest() {
	}

	public static void enableDepthTest() {
	}

	public static void disableCull() {
	}

	public static void enableCull() {
	}

	public static void depthMask(boolean write) {
	}

	public static void lineWidth(float width) {
	}

	public static void setShader(java.util.function.Supplier<net.minecraft.client.renderer.ShaderInstance> shader) {
	}

	public static void viewport(int x, int y, int width, int height) {
	}

	public static void backupProjectionMatrix() {
	}

	public static void restoreProjectionMatrix() {
	}

	public static void setProjectionMatrix(org.joml.Matrix4f projection, com.mojang.blaze3d.vertex.VertexSorting sorting) {
	}

	public static com.mojang.blaze3d.vertex.PoseStack getModelViewStack() {
		return MODEL_VIEW;
	}

	public static void applyModelViewMatrix() {
	}
}
