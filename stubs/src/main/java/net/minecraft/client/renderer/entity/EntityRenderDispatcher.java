// Stand-in for Minecraft: the entity renderers' dispatcher, with the camera of the frame.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

import net.minecraft.client.Camera;

public class EntityRenderDispatcher {
	public final Camera f_114358_; // camera

	public EntityRenderDispatcher(Camera camera) {
		this.f_114358_ = camera;
	}

	public Quaternionf m_253208_() { // cameraOrientation
		return new Quaternionf();
	}
}
