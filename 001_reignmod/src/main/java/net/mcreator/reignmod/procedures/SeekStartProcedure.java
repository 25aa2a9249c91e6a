/*
 * Handles a command that lets a ruler locate another player. The caller must pass the IsKing,
 * IsRightHand or IsMarshal check, the shared seek_flag must be set, the target must be in the
 * Level.f_46428_ level, and king influence must reach 0.75. On success the flag is cleared and
 * synced, all players get a message naming the target, and the caller gets the target's
 * coordinates blurred by a random offset. Each failed check instead ends with a message to the
 * caller, and only SeekTryReloadProcedure sets seek_flag back to true.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SeekStartProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		double seek_x = 0;
		double seek_z = 0;
		if (world instanceof ServerLevel _worldOrig) {
			// Replaces world with the server's level under Level.f_46428_, so the role checks and
			// seek_flag always use the same level, whichever level the command came from.
			world = _worldOrig.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				if (IsKingProcedure.execute(world, entity) || IsRightHandProcedure.execute(world, entity) || IsMarshalProcedure.execute(world, entity)) {
					if (ReignModModVariables.MapVariables.get(world).seek_flag) {
						// Resolves the "player" argument; a parse failure prints a stack trace and
						// yields null, which maps to null and falls to the not-found message. Each
						// anonymous getter below resolves the target again from the same
						// arguments.
						if (java.util.Optional.ofNullable(new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
									return null;
								}
							}
						}.getEntity()).map(_target -> _target.m_9236_().m_46472_()).orElse(null) == Level.f_46428_) {
							double influence = KingdomManager.getKingInfluence();
							// Influence is compared as a fraction, so 0.75 is what players see as
							// 75%.
							if (influence >= 0.75) {
								// Reported position is the target's, shifted by a random offset of up to 512 blocks
								seek_x = (new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.m_91452_(arguments, "player");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
											return null;
										}
									}
								}.getEntity().m_20185_() - Mth.m_216271_(RandomSource.m_216327_(), -512, 512));
								// Z uses its own draw, independent of X. For example, a target at
								// X 100 with a draw of -200 reports 300, so each axis can be off
								// by up to 512.
								seek_z = (new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.m_91452_(arguments, "player");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
											return null;
										}
									}
								}.getEntity().m_20189_() - Mth.m_216271_(RandomSource.m_216327_(), -512, 512));
								// Clearing and syncing the flag before any message means a second
								// seek gets the reload message until SeekTryReloadProcedure sets
								// the flag again.
								ReignModModVariables.MapVariables.get(world).seek_flag = false;
								ReignModModVariables.MapVariables.get(world).syncData(world);
								// Runs only off the client side and sends the broadcast through
								// the server's player list, naming the target.
								if (!world.m_5776_() && world.m_7654_() != null)
									world.m_7654_().m_6846_()
											.m_240416_(
													Component.m_237113_(Component.m_237115_("translation.key.player_seek_start").getString() + " " + new Object() {
														public Entity getEntity() {
															try {
																return EntityArgument.m_91452_(arguments, "player");
															} catch (CommandSyntaxException e) {
																e.printStackTrace();
																return null;
															}
														}
													}.getEntity().m_5446_().getString()),
													false);
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_(new Object() {
										public Entity getEntity() {
											try {
												return EntityArgument.m_91452_(arguments, "player");
											} catch (CommandSyntaxException e) {
												e.printStackTrace();
												return null;
											}
										}
									}.getEntity().m_5446_().getString() + " " + "\u00A7r"
											+ Component.m_237115_("translation.key.player_seek_info").getString() + " " + "\u00A7c" + "X:" + " " + "\u00A7r"
											+ new java.text.DecimalFormat("##").format(seek_x) + " " + "\u00A7c" + "Z:" + " " + "\u00A7r"
											+ new java.text.DecimalFormat("##").format(seek_z)), false);
							} else {
								// Shows current influence as a percent against the 75% threshold;
								// for example, influence 0.6 prints 60/75%.
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_(Component.m_237115_("translation.key.little_influence").getString() + " " + "\u00A7c"
											+ new java.text.DecimalFormat("##").format(influence * 100) + "/75%"), false);
							}
						} else {
							// Reached when the target argument cannot be resolved or the target is
							// in another level.
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(
										Component.m_237113_("\u00A7c" + Component.m_237115_("translation.key.player_seek_not_found").getString()),
										false);
						}
					} else {
						// seek_flag is false, so the caller must wait for SeekTryReloadProcedure
						// to reset it.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(
									Component.m_237113_("\u00A7c" + Component.m_237115_("translation.key.seek_reload").getString()), false);
					}
				} else {
					// The caller holds none of the three roles checked above.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(
								Component.m_237113_("\u00A7c" + Component.m_237115_("translation.key.player_not_king").getString()), false);
				}
			}
		}
	}
}
