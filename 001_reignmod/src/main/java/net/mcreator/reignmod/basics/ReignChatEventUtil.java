/*
 * Maps a chat element name to a formatting colour for chat output.
 */
package net.mcreator.reignmod.basics;

import net.minecraft.ChatFormatting;

public class ReignChatEventUtil {

    public static ChatFormatting getColour(String word)
    {
        ChatFormatting colour = ChatFormatting.m_126647_(15); // WHITE DEFAULT

        // Matching ignores case; any unrecognised word keeps the white default.
        if (word.equalsIgnoreCase("timestamp"))
            colour = ChatFormatting.m_126647_(8); // DARK GREY
        else if (word.equalsIgnoreCase("chatmessage"))
            colour = ChatFormatting.m_126647_(15); // WHITE

        return colour;
    }
}
