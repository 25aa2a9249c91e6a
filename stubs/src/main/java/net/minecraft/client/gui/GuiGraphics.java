// Stand-in for Minecraft: what a screen draws is recorded as text (the texts, the widgets and the
// tooltips), so a screen can be printed; textures are ignored.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<Object> drawn = new ArrayList<>(); // texts (with where they are drawn), widgets and slots, in order
	public final List<String> tooltips = new ArrayList<>();

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) { // blit
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { // drawString
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { // drawString
		drawn.add(new Text(text, x, y));
		return x + font.m_92895_(text);
	}

	public void m_280557_(Font font, Component text, int x, int y) { // renderTooltip
		tooltips.add(text.getString());
	}

	public void m_280666_(Font font, List<Component> lines, int x, int y) { // renderComponentTooltip
		tooltips.add(String.join(" | ", lines.stream().map(Component::getString).toList()));
	}

	public void widget(AbstractWidget w) {
		drawn.add(w);
	}

	/** A text with where it was drawn, so the host can click on it as a mouse would. */
	public record Text(String text, int x, int y) {
		@Override
		public String toString() {
			return text;
		}
	}

	private final com.mojang.blaze3d.vertex.PoseStack pose = new com.mojang.blaze3d.vertex.PoseStack();

	public com.mojang.blaze3d.vertex.PoseStack m_280168_() { // pose
		return pose;
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) { // fill
	}

	public void m_280588_(int x1, int y1, int x2, int y2) { // enableScissor
	}

	public void m_280618_() { // disableScissor
	}

	public int m_280649_(Font font, net.minecraft.util.FormattedCharSequence text, int x, int y, int color, boolean shadow) { // drawString
		return m_280056_(font, text.text(), x, y, color, shadow);
	}

	public void m_280653_(Font font, Component text, int x, int y, int color) { // drawCenteredString
		m_280056_(font, text.getString(), x - font.m_92852_(text) / 2, y, color, true);
	}

	public void m_280480_(net.minecraft.world.item.ItemStack stack, int x, int y) { // renderItem: the item is recorded, its icon ignored
		drawn.add("item " + stack);
	}
}
