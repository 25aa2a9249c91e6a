// Stand-in for Forge: a stage of drawing the world, for mods to draw in.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
	private final Stage stage;
	private final PoseStack poseStack;
	private final Camera camera;

	public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera) {
		this.stage = stage;
		this.poseStack = poseStack;
		this.camera = camera;
	}

	public Stage getStage() {
		return stage;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public Camera getCamera() {
		return camera;
	}

	public static class Stage {
		/**
		 * The only stage here; Forge defines many more, such as AFTER_SKY and AFTER_SOLID_BLOCKS.
		 */
		public static final Stage AFTER_TRANSLUCENT_BLOCKS = new Stage();
	}
}
