// Stand-in for Minecraft: the world renderer's helpers; a line box is listed by its corners.
package net.minecraft.client.renderer;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
	public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) { // renderLineBox
		consumer.drawn(String.format(Locale.ROOT, "line box %.2f %.2f %.2f to %.2f %.2f %.2f", box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_));
	}
}
