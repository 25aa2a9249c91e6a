// Stand-in for Forge: message targets (a player, all players, the server).
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> net.minecraft.server.Main.onlinePlayers());
	/**
	 * Gives no players, so send with this target reaches nobody here, while in Forge this target
	 * carries a message from the client to the server.
	 */
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(v -> List.of());
	private final Function<T, List<ServerPlayer>> targets;

	private PacketDistributor(Function<T, List<ServerPlayer>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(() -> targets.apply(input.get()));
	}

	public PacketTarget noArg() {
		return new PacketTarget(() -> targets.apply(null));
	}

	public static class PacketTarget {
		private final Supplier<List<ServerPlayer>> players;

		PacketTarget(Supplier<List<ServerPlayer>> players) {
			this.players = players;
		}

		public List<ServerPlayer> players() {
			return players.get();
		}
	}
}
