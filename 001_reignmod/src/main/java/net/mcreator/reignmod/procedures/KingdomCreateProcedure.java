/*
 * Founds a kingdom from a GUI. Slot 12 of the player's open menu must hold an item and the
 * kingdom_name text box must not be empty. Under that name, m_83492_ is called on the scoreboard
 * and the entity joins the PlayerTeam found there; the slot's block item then picks a color to
 * claim in shared map variables and in the player's capability. If no color is claimed on the
 * server, the team is removed and the call stops. Otherwise the player's lord fields are set, the
 * block at (x, y, z) is replaced, the team color is set by command and two messages are broadcast.
 */
package net.mcreator.reignmod.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.brigadier.StringReader;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class KingdomCreateProcedure {
	/**
	 * Returns true only for a non-empty string in which Brigadier allows every character in an
	 * unquoted string, so Name spliced into a team command parses as one argument. For example
	 * "North" passes, while "New Realm" fails on the space and no command is run.
	 */
	private static boolean isCommandToken(String text) {
		if (text == null || text.isEmpty())
			return false;
		for (int i = 0; i < text.length(); i++) {
			if (!StringReader.isAllowedInUnquotedString(text.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * guistate maps widget keys to GUI components, here the EditBox under "text:kingdom_name". (x,
	 * y, z) is the block read for numKingdom, the block later replaced, and the origin of the
	 * command source. A null entity or guistate ends the call with no effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Both stay empty unless the two entry checks below pass.
		ItemStack Color = ItemStack.f_41583_;
		String Name = "";
		// Slot 12 is read through the player's open menu only when it exposes a Supplier of a slot
		// map; any other case yields the empty stack. Because the item is compared with the empty
		// stack's item, an empty slot ends the call.
		if ((((entity instanceof Player _plr18 && _plr18.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map<?, ?> _slotItem) ? ((Slot) _slotItem.get((int) (12))).m_7993_() : ItemStack.f_41583_))
				.m_41720_() != (ItemStack.f_41583_).m_41720_()) {
			// An absent or empty text box also ends the call, before any team or color state is
			// touched.
			if (!(guistate.containsKey("text:kingdom_name") ? ((EditBox) guistate.get("text:kingdom_name")).m_94155_() : "").isEmpty()) {
				Color = (entity instanceof Player _plr35 && _plr35.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map<?, ?> _slotItem
						? ((Slot) _slotItem.get((int) (12))).m_7993_()
						: ItemStack.f_41583_);
				Name = guistate.containsKey("text:kingdom_name") ? ((EditBox) guistate.get("text:kingdom_name")).m_94155_() : "";
				// m_83492_ runs only when world is a Level, but the team is then looked up on the
				// entity's own level scoreboard; if that lookup returns null, the entity joins
				// nothing.
				if (world instanceof Level _level)
					_level.m_6188_().m_83492_(Name);
				{
					PlayerTeam _sbt = entity.m_9236_().m_6188_().m_83489_(Name);
					if (_sbt != null) {
						if (entity instanceof Player _pl) {
							// Players join by profile name, and other entities by m_20149_.
							entity.m_9236_().m_6188_().m_6546_(_pl.m_36316_().getName(), _sbt);
						} else {
							entity.m_9236_().m_6188_().m_6546_(entity.m_20149_(), _sbt);
						}
					}
				}
				// Branches are tried in order, and the first one whose block item matches Color
				// and whose flag is still false wins. A true flag marks that color as already
				// claimed, so a second claim of the same color falls through to the taken branch.
				// Each winning branch sets its flag, syncs map data, then stores the color word in
				// PlayerColor.
				if (Color.m_41720_() == Blocks.f_50414_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).white_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).white_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					// Only the white branch runs a team command at this point. It needs a
					// ServerLevel and a Name that passes isCommandToken, and it runs at permission
					// level 4 from (x, y, z).
					if (world instanceof ServerLevel _level && isCommandToken(Name))
						_level.m_7654_()
								.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
										"/team modify " + Name + " color white");
					{
						String _setval = ("white");
						// ifPresent skips the write when the entity has no capability, and each
						// write is followed by syncPlayerVariables.
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50418_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).yellow_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).yellow_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("yellow");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50419_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).lime_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).lime_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("lime");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50427_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).green_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).green_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						// The green flag stores dark_green, and biruz_free below stores aqua.
						// PlayerColor is later passed to the team color command, so it holds these
						// words rather than the flag names.
						String _setval = ("dark_green");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50423_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).biruz_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).biruz_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("aqua");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50425_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).blue_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).blue_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("blue");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50424_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).purple_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).purple_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("purple");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50420_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).pink_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).pink_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("pink");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50428_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).red_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).red_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("red");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50415_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).orange_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).orange_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("orange");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50426_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).brown_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).brown_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("brown");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (Color.m_41720_() == Blocks.f_50429_.m_5456_() && !(ReignModModVariables.MapVariables.get(world).black_free)) {
					{
						boolean _setval = true;
						ReignModModVariables.MapVariables.get(world).black_free = _setval;
						ReignModModVariables.MapVariables.get(world).syncData(world);
					}
					{
						String _setval = ("black");
						entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerColor = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (!world.m_5776_() && world.m_7654_() != null) {
					// This branch is reached when Color is none of the listed block items or its
					// color is already claimed, and only on the server side; the inner test
					// repeats the outer one. On a client-side call this branch is skipped and the
					// lord setup below still runs.
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_("Color is taken"), false);
					if (world instanceof Level _level) {
						// Removing the team joined above leaves no team behind under the rejected
						// name. The return then skips the lord fields, the block change and both
						// announcements.
						PlayerTeam _team = _level.m_6188_().m_83489_(Name);
						if (_team != null)
							_level.m_6188_().m_83475_(_team);
					}
					return;
				}
				{
					// Set once a color has been claimed.
					boolean _setval = true;
					// isLord and LordisNumberKingdom are written and synced in two separate
					// capability calls.
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.isLord = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Kingdom number stored on the block entity, -1 when there is none
					double _setval = (new Object() {
						// m_128459_ reads the numKingdom tag from the block entity's persistent
						// data, so LordisNumberKingdom copies whatever the block at (x, y, z)
						// carries.
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(x, y, z), "numKingdom"));
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.LordisNumberKingdom = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The block at (x, y, z) becomes the default state of Color's block, or of
				// f_50016_ if the item is not a BlockItem, with flag 3. The team color command
				// that follows is again gated on ServerLevel and isCommandToken, so a name
				// containing a space still gets the team, the claim and the lord fields, but no
				// team color.
				world.m_7731_(BlockPos.m_274561_(x, y, z),
						(Color.m_41720_() instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_()), 3);
				// PlayerColor is read back from the capability, which holds the color just
				// claimed.
				if (world instanceof ServerLevel _level && isCommandToken(Name))
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
							_level.m_7654_(), null).m_81324_(),
							"team modify " + Name + " color " + ((entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables())).PlayerColor));
				// Both announcements are sent only on the server, to the server's player list with
				// false as the second argument. The translatable text for newkingdom or newlord is
				// flattened with getString, and the kingdom name or the entity's display name is
				// appended.
				if (!world.m_5776_() && world.m_7654_() != null)
					world.m_7654_().m_6846_()
							.m_240416_(
									Component.m_237113_(Component.m_237115_("newkingdom").getString() + Name),
									false);
				if (!world.m_5776_() && world.m_7654_() != null)
					world.m_7654_().m_6846_()
							.m_240416_(
									Component.m_237113_(Component.m_237115_("newlord").getString() + entity.m_5446_().getString()),
									false);
			}
		}
	}
}
