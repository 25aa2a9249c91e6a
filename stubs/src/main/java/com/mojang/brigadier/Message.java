// Stand-in for Brigadier: a text that a command error or tooltip shows.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
