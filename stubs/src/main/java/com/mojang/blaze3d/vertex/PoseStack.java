// Stand-in for Minecraft: a stack of transforms, kept as JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Pose(new Matrix4f()));
	}

	public void m_85836_() { // pushPose
		stack.push(new Pose(new Matrix4f(stack.peek().pose)));
	}

	public void m_85849_() { // popPose
		stack.pop();
	}

	public void m_252880_(float x, float y, float z) { // translate
		stack.peek().pose.translate(x, y, z);
	}

	public void m_85837_(double x, double y, double z) { // translate
		m_252880_((float) x, (float) y, (float) z);
	}

	public void m_85841_(float x, float y, float z) { // scale
		stack.peek().pose.scale(x, y, z);
	}

	public void m_252781_(Quaternionf rotation) { // mulPose
		stack.peek().pose.rotate(rotation);
	}

	public void m_166856_() { // setIdentity
		stack.peek().pose.identity();
	}

	public Pose m_85850_() { // last
		return stack.peek();
	}

	/**
	 * Holds only the position matrix; Minecraft's Pose also keeps a normal matrix, which scale and
	 * rotation update.
	 */
	public static final class Pose {
		private final Matrix4f pose;

		Pose(Matrix4f pose) {
			this.pose = pose;
		}

		public Matrix4f m_252922_() { // pose
			return pose;
		}
	}
}
