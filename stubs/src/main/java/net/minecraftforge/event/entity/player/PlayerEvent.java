// Stand-in for Forge: player events.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerEvent extends LivingEvent {
	private final Player player;

	public PlayerEvent(Player player) {
		super(player);
		this.player = player;
	}

	@Override
	public Player getEntity() {
		return player;
	}

	public static class Clone extends PlayerEvent {
		private final Player original;
		/**
		 * wasDeath is stored, but no getter returns it, unlike Forge's isWasDeath.
		 */
		private final boolean wasDeath;

		public Clone(Player player, Player original, boolean wasDeath) {
			super(player);
			this.original = original;
			this.wasDeath = wasDeath;
		}

		public Player getOriginal() {
			return original;
		}
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) {
			super(player);
		}
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent {
		public PlayerLoggedOutEvent(Player player) {
			super(player);
		}
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
		/**
		 * endConquered is stored, but no getter returns it, unlike Forge's isEndConquered.
		 */
		private final boolean endConquered;

		public PlayerRespawnEvent(Player player, boolean endConquered) {
			super(player);
			this.endConquered = endConquered;
		}
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		private final ResourceKey<Level> from, to;

		public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) {
			super(player);
			this.from = from;
			this.to = to;
		}

		public ResourceKey<Level> getFrom() {
			return from;
		}

		public ResourceKey<Level> getTo() {
			return to;
		}
	}

	@Cancelable
	public static class PlayerChangeGameModeEvent extends PlayerEvent {
		private final GameType current;
		/**
		 * Forge also lets listeners read the current mode and replace the new one. Here only the
		 * new mode can be read.
		 */
		private GameType newMode;

		public PlayerChangeGameModeEvent(Player player, GameType current, GameType newMode) {
			super(player);
			this.current = current;
			this.newMode = newMode;
		}

		public GameType getNewGameMode() {
			return newMode;
		}
	}

	/** The speed a player breaks a block at; listeners may change it. */
	@Cancelable
	public static class BreakSpeed extends PlayerEvent {
		private final net.minecraft.world.level.block.state.BlockState state;
		/**
		 * The original speed is stored, but no getter returns it, unlike Forge's getOriginalSpeed.
		 */
		private final float originalSpeed;
		private float newSpeed;
		private final java.util.Optional<net.minecraft.core.BlockPos> pos;

		public BreakSpeed(Player player, net.minecraft.world.level.block.state.BlockState state, float original, net.minecraft.core.BlockPos pos) {
			super(player);
			this.state = state;
			this.originalSpeed = original;
			this.newSpeed = original;
			this.pos = java.util.Optional.ofNullable(pos);
		}

		public net.minecraft.world.level.block.state.BlockState getState() {
			return state;
		}

		public float getNewSpeed() {
			return newSpeed;
		}

		public void setNewSpeed(float v) {
			newSpeed = v;
		}

		public java.util.Optional<net.minecraft.core.BlockPos> getPosition() {
			return pos;
		}
	}

	/** A player took a crafted item out of a crafting grid. */
	public static class ItemCraftedEvent extends PlayerEvent {
		private final net.minecraft.world.item.ItemStack crafting;
		private final net.minecraft.world.Container craftMatrix;

		public ItemCraftedEvent(Player player, net.minecraft.world.item.ItemStack crafting, net.minecraft.world.Container craftMatrix) {
			super(player);
			this.crafting = crafting;
			this.craftMatrix = craftMatrix;
		}

		public net.minecraft.world.item.ItemStack getCrafting() {
			return crafting;
		}

		public net.minecraft.world.Container getInventory() {
			return craftMatrix;
		}
	}

	/** Asks for a player's display name; listeners may change it. */
	public static class NameFormat extends PlayerEvent {
		private net.minecraft.network.chat.Component displayname;

		public NameFormat(Player player, net.minecraft.network.chat.Component username) {
			super(player);
			this.displayname = username;
		}

		public net.minecraft.network.chat.Component getDisplayname() {
			return displayname;
		}

		public void setDisplayname(net.minecraft.network.chat.Component displayname) {
			this.displayname = displayname;
		}
	}
}
