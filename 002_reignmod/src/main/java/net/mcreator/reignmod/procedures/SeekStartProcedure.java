/*
 * Runs a command that reveals an approximate position of a named player to a kingdom leader. The
 * caller must pass IsKingProcedure, IsRightHandProcedure or IsMarshalProcedure, the shared
 * seek_flag in MapVariables must be true, the target must be in the level keyed by Level.f_46428_,
 * and KingdomManager.getKingInfluence() must be at least 0.75; each failed check instead sends the
 * caller its own red message. On success seek_flag is cleared, every player is told that a seek
 * started, and the caller receives the target's name with jittered X and Z.
 */
package net.mcreator.reignmod.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.mcreator.reignmod.kingdom.KingdomManager;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.ChatFormatting;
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
		if (world instanceof ServerLevel _server) {
			LevelAccessor _worldorig = world;
			// Role checks and map variables are read from the level keyed by Level.f_46428_,
			// whatever level the command ran in; the original is put back at the end.
			world = _server.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				if (IsKingProcedure.execute(world, entity) || (IsRightHandProcedure.execute(world, entity) || IsMarshalProcedure.execute(world, entity))) {
					if (ReignModModVariables.MapVariables.get(world).seek_flag == true) {
						// The target must be online and in that same level. Otherwise the seeker
						// gets player_seek_not_found.
						if ((Object) new Object() {
							// Each anonymous getEntity re-parses the "player" argument; a
							// CommandSyntaxException is printed and yields null, which fails the
							// instanceof test below and leads to player_seek_not_found.
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity() instanceof Entity _target && _target.m_9236_().m_46472_() == Level.f_46428_) {
							// Influence is compared as a fraction; 0.75 is the minimum, shown to
							// the caller as 75%.
							double influence = KingdomManager.getKingInfluence();
							if (influence >= 0.75) {
								// Reported position is shifted randomly by up to 512 blocks on each axis
								seek_x = new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.m_91452_(arguments, "player");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return null;
									}
								}.getEntity().m_20185_() - Mth.m_216271_(RandomSource.m_216327_(), -512, 512);
								seek_z = new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.m_91452_(arguments, "player");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return null;
									}
								}.getEntity().m_20189_() - Mth.m_216271_(RandomSource.m_216327_(), -512, 512);
								{
									// Clearing the flag makes a successful seek use up the shared
									// flag for all leaders, not just this caller; later attempts
									// fall to the seek_reload branch.
									ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
									_vars.seek_flag = false;
									_vars.syncData(world);
								}
								// The announcement goes to the server's whole player list and
								// names the target, while the coordinates go only to the caller
								// below.
								if (!world.m_5776_() && world.m_7654_() != null)
									world.m_7654_().m_6846_().m_240416_(
											Component.m_237115_("translation.key.player_seek_start").m_7220_(Component.m_237113_(" ")).m_7220_(new Object() {
												public Entity getEntity() {
													try {
														return EntityArgument.m_91452_(arguments, "player");
													} catch (CommandSyntaxException e) {
														e.printStackTrace();
													}
													return null;
												}
											}.getEntity().m_5446_()), false);
								// DecimalFormat("##") prints no decimal places, so 1200.7 shows as
								// 1201; the target's display name is copied before text is
								// appended so the original component is left unchanged.
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(
											new Object() {
												public Entity getEntity() {
													try {
														return EntityArgument.m_91452_(arguments, "player");
													} catch (CommandSyntaxException e) {
														e.printStackTrace();
													}
													return null;
												}
											}.getEntity().m_5446_().m_6881_().m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("translation.key.player_seek_info"))
													.m_7220_(Component.m_237113_(" X: " + new DecimalFormat("##").format(seek_x) + " Z: " + new DecimalFormat("##").format(seek_z)).m_130940_(ChatFormatting.RED)),
											false);
							} else {
								// The current influence is shown as a percentage against the 75%
								// threshold, e.g. 0.6 prints as 60/75%.
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237115_("translation.key.little_influence")
											.m_7220_(Component.m_237113_(" " + new DecimalFormat("##").format(influence * 100) + "/75%").m_130940_(ChatFormatting.RED)), false);
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237115_("translation.key.player_seek_not_found").m_130940_(ChatFormatting.RED), false);
						}
					} else {
						// A false seek_flag means a previous seek has used it up; this check runs
						// before the target is looked up.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237115_("translation.key.seek_reload").m_130940_(ChatFormatting.RED), false);
					}
				} else {
					// Callers who are none of king, right hand or marshal stop here with
					// player_not_king.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237115_("translation.key.player_not_king").m_130940_(ChatFormatting.RED), false);
				}
			}
			// Restores the caller's level reference; only this method's local copy of world is
			// affected.
			world = _worldorig;
		}
	}
}
