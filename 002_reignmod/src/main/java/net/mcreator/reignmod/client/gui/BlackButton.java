/*
 * Draws a button as a dark two-tone box with a centred label instead of the inherited look. Both
 * fill colours switch on m_198029_() and the label colour on f_93623_, so one instance changes
 * appearance as those values change.
 */
package net.mcreator.reignmod.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class BlackButton extends Button {

    public BlackButton(int x, int y, int width, int height, Component message, Button.OnPress onPress) {
        // The constructor only forwards its arguments, passing f_252438_ as the final argument.
        super(x, y, width, height, message, onPress, f_252438_);
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        int background = m_198029_() ? 0xFF202020 : 0xFF080808;
        int border = m_198029_() ? 0xFF777777 : 0xFF3A3A3A;
        guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + m_5711_(), m_252907_() + m_93694_(), border);
        // This fill is inset one pixel on every side of the first, so the border colour remains as
        // a one-pixel frame around the background.
        guiGraphics.m_280509_(m_252754_() + 1, m_252907_() + 1, m_252754_() + m_5711_() - 1, m_252907_() + m_93694_() - 1, background);
        // The label's x is the horizontal midpoint. Its y offset is (height - 8) / 2, so a
        // 20-pixel-high button starts the text 6 pixels down.
        guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + m_5711_() / 2,
                m_252907_() + (m_93694_() - 8) / 2, f_93623_ ? 0xFFE6E6E6 : 0xFF777777);
    }
}
