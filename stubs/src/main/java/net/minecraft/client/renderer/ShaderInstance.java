// Stand-in for Minecraft: a shader program; nothing is rendered.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
