// Stand-in for Minecraft: a player's abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_; // invulnerable
	public boolean f_35936_; // mayfly
	public boolean f_35937_; // instabuild
}
