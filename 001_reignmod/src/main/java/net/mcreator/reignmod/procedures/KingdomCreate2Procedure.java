/*
 * Turns the item in slot 10 of the entity's open container into a new kingdom at (x, y, z). When
 * the slot is not empty, execute compares the item against ten fixed colour items. A match puts
 * the entity on that colour's team, runs a team colour command, sets the matching flag in the
 * shared MapVariables and records the colour in the entity's PlayerVariables capability. After
 * that, whether or not a colour matched, it stores the coordinates, places the item's block there,
 * turns it using DirectionFlagProcedure, announces the kingdom and lord to the server and sets
 * isLord. An empty slot only broadcasts a failure message.
 */
package net.mcreator.reignmod.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class KingdomCreate2Procedure {
	/**
	 * Callers pass the block position as doubles, and the same x, y, z become the stored kingdom
	 * coordinates and the placed block's position. The method returns early only on a null entity,
	 * so callers can pass any entity. Every capability write goes through ifPresent, so an entity
	 * without PLAYER_VARIABLES_CAPABILITY silently keeps no colour, coordinates or lord flag, but
	 * still gets the block placed and the broadcasts.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Slot 10 is read only when the entity is a Player whose f_36096_ is a Supplier yielding a
		// Map. Otherwise the expression falls back to ItemStack.f_41583_, whose m_41720_ then
		// equals itself, so non-players and other containers always reach the else branch. Each
		// later branch re-reads slot 10 with the same chain rather than caching the stack.
		if ( (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.f_36096_ instanceof Supplier _slotSup && _slotSup.get() instanceof Map _slots ? ((Slot) _slots.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() != ItemStack.f_41583_.m_41720_()) {
			// The ten colour tests are separate ifs, not else-ifs, so each one is evaluated even
			// after an earlier match. If the item matches none of them, no team, colour or free
			// flag is set, yet the coordinates, block, broadcasts and isLord below still run.
			if ( (entity instanceof Player _plrCldCheck28 && _plrCldCheck28.f_36096_ instanceof Supplier _slotSup28 && _slotSup28.get() instanceof Map _slots28 ? ((Slot) _slots28.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50418_.m_5456_()) {
				if (world instanceof Level _level27) {
					// m_83492_ is called with the colour name before the lookup by that same name
					// in the next block. That lookup skips the join when it returns null.
					_level27.m_6188_().m_83492_("yellow");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("yellow");
					if (_team != null) {
						// Players are added under their profile name from m_36316_().getName(),
						// and any other entity under its m_20149_ string. The broadcast near the
						// end looks the entry up by this same key.
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						// The command runs from a source stack built at (x, y, z) with level 4 and
						// the server. The team name (yellow) and the colour argument (yellow) can
						// differ: the lime branch, for example, sends "color green".
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify yellow color yellow"));
					}
				}
				{
					// Sets yellow_free to true in the world-wide MapVariables, then calls
					// syncData. The flag value is changed only in memory until syncData is called.
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.yellow_free = true;
					_vars.syncData(world);
				}
				{
					// PlayerColor takes the team name, here "yellow". The aqua branch is the
					// exception, where the team is "aqua" but PlayerColor and the map flag use
					// "biruz".
					String _setval = ("yellow");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Same five steps as the yellow branch, with team "lime", command colour "green" and
			// flag lime_free.
			if ( (entity instanceof Player _plrCldCheck73 && _plrCldCheck73.f_36096_ instanceof Supplier _slotSup73 && _slotSup73.get() instanceof Map _slots73 ? ((Slot) _slots73.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50419_.m_5456_()) {
				if (world instanceof Level _level72) {
					_level72.m_6188_().m_83492_("lime");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("lime");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify lime color green"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.lime_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("lime");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Green branch, where the team is "green" but the command colour is "dark_green", and
			// green_free is the flag set.
			if ( (entity instanceof Player _plrCldCheck117 && _plrCldCheck117.f_36096_ instanceof Supplier _slotSup117 && _slotSup117.get() instanceof Map _slots117 ? ((Slot) _slots117.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50427_.m_5456_()) {
				if (world instanceof Level _level116) {
					_level116.m_6188_().m_83492_("green");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("green");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify green color dark_green"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.green_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("green");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Aqua branch: the team and command use "aqua" and "dark_aqua", but the map flag is
			// biruz_free and the stored PlayerColor is "biruz". Code matching a player's colour
			// against team names must handle that mismatch.
			if ( (entity instanceof Player _plrCldCheck161 && _plrCldCheck161.f_36096_ instanceof Supplier _slotSup161 && _slotSup161.get() instanceof Map _slots161 ? ((Slot) _slots161.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50423_.m_5456_()) {
				if (world instanceof Level _level160) {
					_level160.m_6188_().m_83492_("aqua");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("aqua");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify aqua color dark_aqua"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.biruz_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("biruz");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Blue branch, where the team name and the command colour are both "blue", setting
			// blue_free.
			if ( (entity instanceof Player _plrCldCheck205 && _plrCldCheck205.f_36096_ instanceof Supplier _slotSup205 && _slotSup205.get() instanceof Map _slots205 ? ((Slot) _slots205.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50425_.m_5456_()) {
				if (world instanceof Level _level204) {
					_level204.m_6188_().m_83492_("blue");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("blue");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify blue color blue"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.blue_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("blue");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Purple branch, where the team is "purple", the command colour is "dark_purple" and
			// the flag is purple_free.
			if ( (entity instanceof Player _plrCldCheck249 && _plrCldCheck249.f_36096_ instanceof Supplier _slotSup249 && _slotSup249.get() instanceof Map _slots249 ? ((Slot) _slots249.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50424_.m_5456_()) {
				if (world instanceof Level _level248) {
					_level248.m_6188_().m_83492_("purple");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("purple");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify purple color dark_purple"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.purple_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("purple");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Pink branch, where the team is "pink", the command colour is "light_purple" and the
			// flag is pink_free.
			if ( (entity instanceof Player _plrCldCheck293 && _plrCldCheck293.f_36096_ instanceof Supplier _slotSup293 && _slotSup293.get() instanceof Map _slots293 ? ((Slot) _slots293.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50420_.m_5456_()) {
				if (world instanceof Level _level292) {
					_level292.m_6188_().m_83492_("pink");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("pink");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify pink color light_purple"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.pink_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("pink");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Red branch, where the team name and the command colour are both "red", setting
			// red_free.
			if ( (entity instanceof Player _plrCldCheck337 && _plrCldCheck337.f_36096_ instanceof Supplier _slotSup337 && _slotSup337.get() instanceof Map _slots337 ? ((Slot) _slots337.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50428_.m_5456_()) {
				if (world instanceof Level _level336) {
					_level336.m_6188_().m_83492_("red");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("red");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify red color red"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.red_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("red");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Orange branch, where the team is "orange", the command colour is "gold" and the flag
			// is orange_free.
			if ( (entity instanceof Player _plrCldCheck381 && _plrCldCheck381.f_36096_ instanceof Supplier _slotSup381 && _slotSup381.get() instanceof Map _slots381 ? ((Slot) _slots381.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50415_.m_5456_()) {
				if (world instanceof Level _level380) {
					_level380.m_6188_().m_83492_("orange");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("orange");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify orange color gold"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.orange_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("orange");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The last branch compares against Items.f_42728_ directly instead of a block's
			// m_5456_, with team "black" and flag black_free.
			if ( (entity instanceof Player _plrCldCheck425 && _plrCldCheck425.f_36096_ instanceof Supplier _slotSup425 && _slotSup425.get() instanceof Map _slots425 ? ((Slot) _slots425.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42728_) {
				if (world instanceof Level _level424) {
					_level424.m_6188_().m_83492_("black");
				}
				{
					Entity _entity = entity;
					PlayerTeam _team = _entity.m_9236_().m_6188_().m_83489_("black");
					if (_team != null) {
						if (_entity instanceof Player _player) {
							_entity.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _team);
						} else {
							_entity.m_9236_().m_6188_().m_6546_(_entity.m_20149_(), _team);
						}
					}
				}
				{
					if (world instanceof ServerLevel _serverLevel) {
						_serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _serverLevel, 4, "",
								Component.m_237113_(""), _serverLevel.m_7654_(), null).m_81324_(), ("team modify black color black"));
					}
				}
				{
					ReignModModVariables.MapVariables _vars = ReignModModVariables.MapVariables.get(world);
					_vars.black_free = true;
					_vars.syncData(world);
				}
				{
					String _setval = ("black");
					entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerColor = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			{
				// The kingdom position is stored as the raw doubles, not the block-rounded
				// position. Each axis is written and synced separately, so the capability is
				// synced three times in a row.
				double _setval = x;
				entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Kingdom_X = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = y;
				entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Kingdom_Y = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = z;
				entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Kingdom_Z = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The placed state comes from the slot-10 item. A BlockItem gives its block's m_49966_
			// state, and any other item gives Blocks.f_50016_'s state. The outer check only
			// guarantees a non-empty slot, so a non-block item reaches the fallback here.
			world.m_7731_(BlockPos.m_274561_(x, y, z), ( (entity instanceof Player _plrCldCheck525 && _plrCldCheck525.f_36096_ instanceof Supplier _slotSup525 && _slotSup525.get() instanceof Map _slots525 ? ((Slot) _slots525.get(10)).m_7993_() : ItemStack.f_41583_).m_41720_() instanceof BlockItem _bi
					? _bi.m_40614_().m_49966_()
					: Blocks.f_50016_.m_49966_()), 3);
			{
				// DirectionFlagProcedure returns a double that the int cast truncates toward zero,
				// so 3.9 becomes 3 and -0.5 becomes 0. This step reads back the state just placed,
				// so it has to come after the placement above.
				final int _value = (int) (DirectionFlagProcedure.execute(world, x, z));
				BlockPos _pos = BlockPos.m_274561_(x, y, z);
				BlockState _bs = world.m_8055_(_pos);
				// The value is applied only if the placed block has a property named "rotation"
				// that is an IntegerProperty and whose allowed values contain it. A block without
				// such a property, or a value outside its set, leaves the state unchanged.
				if (_bs.m_60734_().m_49965_().m_61081_("rotation") instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains((Integer) _value))
					world.m_7731_(_pos, _bs.m_61124_(_integerProp, (Integer) _value), 3);
			}
			// The kingdom announcement joins the "newkingdom" translation with the m_5758_ text of
			// the entry found by m_83500_ for the entity's key. A non-living entity, or an entry
			// lookup returning null, adds an empty string. The lookup runs after the team join
			// above, so that join is what makes an entry there to find.
			if (!world.m_5776_() && world.m_7654_() != null) {
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_(

						Component.m_237115_("newkingdom").getString()

								+ (
								entity instanceof LivingEntity _entGetName
										?
										(
												_entGetName.m_9236_().m_6188_().m_83500_(_entGetName instanceof Player _playerGetName ? _playerGetName.m_36316_().getName() : _entGetName.m_20149_()) != null
														? _entGetName.m_9236_().m_6188_().m_83500_(_entGetName instanceof Player _playerGetName ? _playerGetName.m_36316_().getName() : _entGetName.m_20149_()).m_5758_()
														: "")
										: ""
						)


				), false);
			}
			// A second broadcast, guarded by the same m_5776_ and server-non-null test, joins the
			// "newlord" translation with the entity's m_5446_ text.
			if (!world.m_5776_() && world.m_7654_() != null) {
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_(

						Component.m_237115_("newlord").getString()

								+ entity.m_5446_().getString()


				), false);
			}
			{
				// isLord is set last, after the block, broadcasts and colour data. It becomes true
				// whenever slot 10 was non-empty, even if no colour branch matched.
				boolean _setval = true;
				entity.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.isLord = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// The only path when slot 10 is empty or unreadable. It sends a fixed literal, not a
			// translation key, and touches no team, block or variable.
			if (!world.m_5776_() && world.m_7654_() != null) {
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_(("Не удалось создать королевство")), false);
			}
		}
	}
}
