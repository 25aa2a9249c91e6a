// Stand-in host part: what a player's hands do from the console (the content area fills these in).
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class ConsoleActions {
	private static void todo(String verb) {
		Main.print("(" + verb + " is not available yet)");
	}

	public static void use(ServerPlayer p, BlockPos pos) {
		todo("use");
	}

	public static void hit(ServerPlayer p, BlockPos pos) {
		todo("hit");
	}

	public static void breakBlock(ServerPlayer p, BlockPos pos) {
		todo("break");
	}

	public static void place(ServerPlayer p, BlockPos pos) {
		todo("place");
	}

	public static void useItem(ServerPlayer p) {
		todo("useitem");
	}

	public static void interact(ServerPlayer p, Entity target) {
		todo("interact");
	}

	public static void attack(ServerPlayer p, Entity target) {
		todo("attack");
	}

	public static void hold(ServerPlayer p, String itemId, int count, boolean offhand) {
		todo("hold");
	}

	public static void wear(ServerPlayer p, String itemId) {
		todo("wear");
	}

	public static void craft(ServerPlayer p, String itemId) {
		todo("craft");
	}

	public static void pickup(ServerPlayer p, String itemId, int count) {
		todo("pickup");
	}

	public static void toss(ServerPlayer p) {
		todo("toss");
	}
}
