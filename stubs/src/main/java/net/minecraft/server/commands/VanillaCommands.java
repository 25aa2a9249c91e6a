// Stand-in for Minecraft: the vanilla commands the host offers (/op, /deop, /effect, /give,
// /gamemode, /tp, /setblock, /summon, /kill), with the game's feedback texts.
package net.minecraft.server.commands;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.registries.ForgeRegistries;


/**
 * Registers a small set of vanilla commands on a Brigadier dispatcher. Each handler reads its
 * arguments from the context, acts on the source's level or players and sends the game's feedback
 * text.
 */
public class VanillaCommands {
	private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(Component.m_237113_("Unknown item, block or effect"));

	private static com.mojang.brigadier.builder.LiteralArgumentBuilder<CommandSourceStack> lit(String n) {
		return net.minecraft.commands.Commands.m_82127_(n);
	}

	private static <T> com.mojang.brigadier.builder.RequiredArgumentBuilder<CommandSourceStack, T> arg(String n, com.mojang.brigadier.arguments.ArgumentType<T> t) {
		return net.minecraft.commands.Commands.m_82129_(n, t);
	}

	public static void register(CommandDispatcher<CommandSourceStack> d) {
		// Takes a bare name rather than a game profile as Minecraft does, and passes it to setOp
		// without checking that such a player exists.
		d.register(lit("op").requires(s -> s.m_6761_(3)).then(arg("targets", StringArgumentType.word()).executes(c -> {
			String name = StringArgumentType.getString(c, "targets");
			if (!c.getSource().m_81377_().setOp(name, true)) {
				c.getSource().m_81352_(Component.m_237113_("Nothing changed. The player already is an operator"));
				return 0;
			}
			c.getSource().m_288197_(() -> Component.m_237113_("Made " + name + " a server operator"), true);
			return 1;
		})));
		d.register(lit("deop").requires(s -> s.m_6761_(3)).then(arg("targets", StringArgumentType.word()).executes(c -> {
			String name = StringArgumentType.getString(c, "targets");
			if (!c.getSource().m_81377_().setOp(name, false)) {
				c.getSource().m_81352_(Component.m_237113_("Nothing changed. The player is not an operator"));
				return 0;
			}
			c.getSource().m_288197_(() -> Component.m_237113_("Made " + name + " no longer a server operator"), true);
			return 1;
		})));
		d.register(lit("effect").requires(s -> s.m_6761_(2))
				.then(lit("give").then(arg("targets", EntityArgument.m_91460_()).then(arg("effect", ResourceLocationArgument.m_106984_()).executes(c -> effect(c, 30, 0, false))
						.then(arg("seconds", IntegerArgumentType.integer(1, 1000000)).executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), 0, false))
								.then(arg("amplifier", IntegerArgumentType.integer(0, 255)).executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier"), false))
										.then(arg("hideParticles", BoolArgumentType.bool()).executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier"), BoolArgumentType.getBool(c, "hideParticles")))))))))
				.then(lit("clear").then(arg("targets", EntityArgument.m_91460_()).executes(c -> {
					int n = 0;
					for (Entity e : EntityArgument.m_91461_(c, "targets"))
						if (e instanceof LivingEntity l && l.m_21219_())
							n++;
					// Reports success and returns 0 even when nothing was removed. Minecraft fails
					// with an error here, and also for a single effect below.
					c.getSource().m_288197_(() -> Component.m_237113_("Removed every effect"), true);
					return n;
				}).then(arg("effect", ResourceLocationArgument.m_106984_()).executes(c -> {
					MobEffect ef = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocationArgument.m_107011_(c, "effect"));
					if (ef == null)
						throw UNKNOWN.create();
					int n = 0;
					for (Entity e : EntityArgument.m_91461_(c, "targets"))
						if (e instanceof LivingEntity l && l.m_21195_(ef))
							n++;
					c.getSource().m_288197_(() -> Component.m_237113_("Removed effect " + ForgeRegistries.MOB_EFFECTS.getKey(ef)), true);
					return n;
				})))));
		// Reads only a bare item id, without the NBT that Minecraft's item argument accepts, and
		// sets no upper limit on the count.
		d.register(lit("give").requires(s -> s.m_6761_(2)).then(arg("targets", EntityArgument.m_91470_()).then(arg("item", ResourceLocationArgument.m_106984_()).executes(c -> give(c, 1))
				.then(arg("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
		for (GameType g : GameType.values())
			d.register(lit("gamemode").requires(s -> s.m_6761_(2)).then(lit(g.m_46405_()).executes(c -> gamemode(c, java.util.List.of(c.getSource().m_81375_()), g))
					.then(arg("target", EntityArgument.m_91470_()).executes(c -> gamemode(c, EntityArgument.m_91477_(c, "target"), g)))));
		// Reads only absolute coordinates. It has no relative ~ or ^ forms, no rotations and no
		// teleport to an entity, all of which Minecraft offers.
		d.register(lit("tp").requires(s -> s.m_6761_(2))
				.then(arg("x", DoubleArgumentType.doubleArg()).then(arg("y", DoubleArgumentType.doubleArg()).then(arg("z", DoubleArgumentType.doubleArg()).executes(c -> tp(c, java.util.List.of(c.getSource().m_81374_()))))))
				.then(arg("targets", EntityArgument.m_91460_()).then(arg("x", DoubleArgumentType.doubleArg()).then(arg("y", DoubleArgumentType.doubleArg()).then(arg("z", DoubleArgumentType.doubleArg()).executes(c -> tp(c, EntityArgument.m_91461_(c, "targets"))))))));
		d.register(lit("setblock").requires(s -> s.m_6761_(2)).then(arg("x", IntegerArgumentType.integer()).then(arg("y", IntegerArgumentType.integer()).then(arg("z", IntegerArgumentType.integer()).then(arg("block", StringArgumentType.greedyString()).executes(c -> {
			BlockPos pos = new BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
			String block = c.getArgument("block", String.class);
			int nbt = block.indexOf('{');
			net.minecraft.world.level.block.state.BlockState state = parseState(nbt < 0 ? block : block.substring(0, nbt));
			// Lacks Minecraft's replace, keep and destroy modes; the block is always placed with
			// flags 3.
			if (!c.getSource().m_81372_().m_7731_(pos, state, 3)) {
				c.getSource().m_81352_(Component.m_237113_("Could not set the block"));
				return 0;
			}
			if (nbt >= 0 && c.getSource().m_81372_().m_7702_(pos) != null) // the block entity's data, as the game's block argument takes it
				c.getSource().m_81372_().m_7702_(pos).m_142466_(net.minecraft.nbt.TagParser.m_129359_(block.substring(nbt)));
			c.getSource().m_288197_(() -> Component.m_237113_("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
			return 1;
		}))))));
		d.register(lit("kill").requires(s -> s.m_6761_(2)).then(arg("targets", EntityArgument.m_91460_()).executes(c -> {
			int n = 0;
			for (Entity e : EntityArgument.m_91461_(c, "targets")) {
				if (e instanceof LivingEntity l)
					l.m_6667_(new net.minecraft.world.damagesource.DamageSource("genericKill", null, null));
				else
					e.m_6074_();
				n++;
			}
			int k = n;
			c.getSource().m_288197_(() -> Component.m_237113_("Killed " + k + " entities"), true);
			return n;
		})));
		d.register(lit("summon").requires(s -> s.m_6761_(2)).then(arg("entity", ResourceLocationArgument.m_106984_()).then(arg("x", DoubleArgumentType.doubleArg()).then(arg("y", DoubleArgumentType.doubleArg())
				.then(arg("z", DoubleArgumentType.doubleArg()).executes(c -> summon(c, "{}")).then(arg("nbt", StringArgumentType.greedyString()).executes(c -> summon(c, StringArgumentType.getString(c, "nbt")))))))));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static net.minecraft.world.level.block.state.BlockState parseState(String s) throws CommandSyntaxException {
		int cut = s.indexOf('[');
		net.minecraft.world.level.block.Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(cut < 0 ? s : s.substring(0, cut)));
		if (b == null)
			throw UNKNOWN.create();
		net.minecraft.world.level.block.state.BlockState st = b.m_49966_();
		if (cut >= 0)
			for (String kv : s.substring(cut + 1, s.length() - 1).split(",")) {
				String[] p = kv.split("=");
				net.minecraft.world.level.block.state.properties.Property prop = b.m_49965_().m_61081_(p[0].trim());
				// Any bad property name or value fails with the one generic message, where
				// Minecraft names the problem.
				if (prop == null || p.length < 2 || prop.m_6215_(p[1].trim()).isEmpty())
					throw UNKNOWN.create();
				st = st.m_61124_(prop, (Comparable) prop.m_6215_(p[1].trim()).get());
			}
		return st;
	}

	private static int effect(CommandContext<CommandSourceStack> c, int seconds, int amp, boolean hide) throws CommandSyntaxException {
		MobEffect ef = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocationArgument.m_107011_(c, "effect"));
		if (ef == null)
			throw UNKNOWN.create();
		int n = 0;
		String last = "";
		for (Entity e : EntityArgument.m_91461_(c, "targets"))
			if (e instanceof LivingEntity l && l.m_7292_(new MobEffectInstance(ef, ef.m_8093_() ? 1 : seconds * 20, amp, false, !hide))) {
				n++;
				last = e.m_7755_().getString();
			}
		if (n == 0) {
			c.getSource().m_81352_(Component.m_237113_("Unable to apply this effect (target is either immune to effects, or has something stronger)"));
			return 0;
		}
		String who = n == 1 ? last : n + " targets";
		c.getSource().m_288197_(() -> Component.m_237113_("Applied effect ").m_7220_(ef.m_19482_()).m_130946_(" to " + who), true);
		return n;
	}

	private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
		Item item = ForgeRegistries.ITEMS.getValue(ResourceLocationArgument.m_107011_(c, "item"));
		if (item == null || item == net.minecraft.world.item.Items.f_41852_)
			throw UNKNOWN.create();
		Collection<ServerPlayer> targets = EntityArgument.m_91477_(c, "targets");
		for (ServerPlayer p : targets) {
			int left = count;
			while (left > 0) {
				int k = Math.min(left, item.m_41459_());
				left -= k;
				ItemStack stack = new ItemStack(item, k);
				if (!p.m_150109_().m_36054_(stack))
					p.m_36176_(stack, false);
			}
		}
		String who = targets.size() == 1 ? targets.iterator().next().m_36316_().getName() : targets.size() + " players";
		c.getSource().m_288197_(() -> Component.m_237113_("Gave " + count + " [").m_7220_(item.m_41466_()).m_130946_("] to " + who), true);
		return targets.size();
	}

	private static int gamemode(CommandContext<CommandSourceStack> c, Collection<ServerPlayer> targets, GameType g) {
		for (ServerPlayer p : targets)
			if (p.m_143403_(g))
				c.getSource().m_288197_(() -> Component.m_237113_(p == c.getSource().m_81373_() ? "Set own game mode to " + g.m_46405_() : "Set " + p.m_36316_().getName() + "'s game mode to " + g.m_46405_()), true);
		// Returns the number of targets, whereas Minecraft returns the number whose mode actually
		// changed.
		return targets.size();
	}

	private static int tp(CommandContext<CommandSourceStack> c, Collection<? extends Entity> targets) {
		double x = DoubleArgumentType.getDouble(c, "x"), y = DoubleArgumentType.getDouble(c, "y"), z = DoubleArgumentType.getDouble(c, "z");
		for (Entity e : targets)
			e.m_6021_(x, y, z);
		String who = targets.size() == 1 ? targets.iterator().next().m_7755_().getString() : targets.size() + " entities";
		c.getSource().m_288197_(() -> Component.m_237113_("Teleported " + who + " to " + x + ", " + y + ", " + z), true);
		return targets.size();
	}

	/** /summon: the entity at the position, with the data given (its tags, custom name and own data). */
	private static int summon(CommandContext<CommandSourceStack> c, String nbt) throws CommandSyntaxException {
		net.minecraft.world.entity.EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocationArgument.m_107011_(c, "entity"));
		Entity e = type == null ? null : type.m_20615_(c.getSource().m_81372_());
		if (e == null)
			throw new SimpleCommandExceptionType(Component.m_237113_("Unable to summon entity")).create();
		net.minecraft.nbt.CompoundTag tag = net.minecraft.nbt.TagParser.m_129359_(nbt);
		e.m_20258_(tag);
		e.m_6034_(DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"), DoubleArgumentType.getDouble(c, "z"));
		for (net.minecraft.nbt.Tag t : tag.m_128437_("Tags", 8))
			e.m_19880_().add(t.m_7916_());
		if (tag.m_128441_("CustomName"))
			e.m_6593_(Component.m_237113_(com.google.gson.JsonParser.parseString(tag.m_128461_("CustomName")).getAsJsonObject().get("text").getAsString()));
		c.getSource().m_81372_().m_7967_(e);
		c.getSource().m_288197_(() -> Component.m_237113_("Summoned new " + e.m_7755_().getString()), true);
		return 1;
	}
}
