// Stand-in host part: what a player's hands do from the console, firing the Forge events the game
// fires, in the game's order, and running the block, item and entity hooks.
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class ConsoleActions {
	/** Right-click on the top face of the block: the block's use, else the held item's use on it, else the item's own use. */
	public static void use(ServerPlayer p, BlockPos pos) {
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
		Player client = net.minecraft.client.Minecraft.m_91087_().f_91074_;
		if (client != null)
			useOn(client, hit);
		useOn(p, hit);
	}

	/** The click on one side: the client first (as the game predicts it), then the server that the click is sent to. */
	private static void useOn(Player p, BlockHitResult hit) {
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = p.m_21120_(hand);
			InteractionResult r = useItemOn(p, hand, hit);
			if (r.m_19077_() || r == InteractionResult.FAIL)
				return;
			if (!stack.m_41619_() && useInHand(p, hand).m_19077_()) {
				if (p instanceof ServerPlayer sp)
					finishUsing(sp);
				return;
			}
		}
	}

	private static InteractionResult useItemOn(Player p, InteractionHand hand, BlockHitResult hit) {
		Level level = p.m_9236_();
		BlockPos pos = hit.m_82425_();
		PlayerInteractEvent.RightClickBlock e = new PlayerInteractEvent.RightClickBlock(p, hand, pos, hit);
		if (MinecraftForge.EVENT_BUS.post(e))
			return e.getCancellationResult();
		if (p instanceof ServerPlayer sp && sp.f_8941_.m_9290_() == GameType.SPECTATOR) { // a spectator only opens the block's menu, if it has one
			BlockState state = level.m_8055_(pos);
			MenuProvider menu = state.m_60734_().m_7246_(state, level, pos);
			if (menu == null)
				return InteractionResult.PASS;
			sp.m_5893_(menu);
			return InteractionResult.SUCCESS;
		}
		ItemStack stack = p.m_21120_(hand);
		boolean sneakBypass = p.m_6144_() && !(p.m_21205_().m_41619_() && p.m_21206_().m_41619_());
		if (e.getUseBlock() == Event.Result.ALLOW || e.getUseBlock() != Event.Result.DENY && !sneakBypass) {
			InteractionResult r = level.m_8055_(pos).m_60664_(level, p, hand, hit);
			if (r.m_19077_())
				return r;
		}
		if (e.getUseItem() == Event.Result.ALLOW || !stack.m_41619_() && e.getUseItem() != Event.Result.DENY) {
			if (p.m_36335_().m_41519_(stack.m_41720_()))
				return InteractionResult.PASS;
			int count = stack.m_41613_();
			InteractionResult r = stack.m_41661_(new UseOnContext(p, hand, hit));
			if (p.m_7500_())
				stack.m_41764_(count);
			return r;
		}
		return InteractionResult.PASS;
	}

	/** Left-click on a block. */
	public static void hit(ServerPlayer p, BlockPos pos) {
		PlayerInteractEvent.LeftClickBlock e = new PlayerInteractEvent.LeftClickBlock(p, pos, Direction.UP);
		if (!MinecraftForge.EVENT_BUS.post(e) && e.getUseBlock() != Event.Result.DENY)
			p.m_9236_().m_8055_(pos).m_60686_(p.m_9236_(), pos, p);
	}

	/** Mines the block out as the player's hands can: not at all at zero speed or when unbreakable. */
	public static void breakBlock(ServerPlayer p, BlockPos pos) {
		Level level = p.m_9236_();
		BlockState state = level.m_8055_(pos);
		if (state.m_60795_() || restricted(p))
			return;
		if (!p.m_7500_()) {
			float progress = state.m_60625_(p, level, pos);
			if (progress <= 0)
				return;
			int ticks = 0;
			for (float done = 0; done < 1; done += progress)
				ticks++;
			Main.print("(" + p.name() + " digs " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " out in " + ticks + " ticks)");
		}
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, p)))
			return;
		BlockEntity be = level.m_7702_(pos);
		Block block = state.m_60734_();
		block.m_5707_(level, pos, state, p);
		boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
		if (p.m_7500_())
			return;
		if (removed && p.m_36298_(state))
			block.m_6240_(level, p, pos, state, be, p.m_21205_().m_41777_());
	}

	/** Places the held block at the position, as a click on its top face would. */
	public static void place(ServerPlayer p, BlockPos pos) {
		InteractionHand hand = p.m_21205_().m_41720_() instanceof BlockItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
		ItemStack stack = p.m_21120_(hand);
		if (!(stack.m_41720_() instanceof BlockItem item)) {
			Main.print("(" + p.name() + " holds no block)");
			return;
		}
		if (restricted(p))
			return;
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5), Direction.UP, pos, false);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, hand, pos, hit)))
			return;
		BlockPlaceContext ctx = new BlockPlaceContext(p.m_9236_(), p, hand, stack, hit);
		if (!ctx.m_7058_()) {
			Main.print("(" + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " is taken)");
			return;
		}
		int count = stack.m_41613_();
		item.m_40576_(ctx);
		if (p.m_7500_())
			stack.m_41764_(count);
	}

	/** Right-click in the air with the held items; says whether a use was started, for the host to finish. */
	public static boolean useItem(ServerPlayer p) {
		Player client = net.minecraft.client.Minecraft.m_91087_().f_91074_;
		for (InteractionHand hand : InteractionHand.values())
			if (client != null && !client.m_21120_(hand).m_41619_() && useInHand(client, hand).m_19077_())
				break;
		for (InteractionHand hand : InteractionHand.values())
			if (!p.m_21120_(hand).m_41619_() && useInHand(p, hand).m_19077_())
				break;
		return p.m_6117_();
	}

	private static InteractionResult useInHand(Player p, InteractionHand hand) {
		ItemStack stack = p.m_21120_(hand);
		if (p.m_36335_().m_41519_(stack.m_41720_()))
			return InteractionResult.PASS;
		PlayerInteractEvent.RightClickItem e = new PlayerInteractEvent.RightClickItem(p, hand);
		if (MinecraftForge.EVENT_BUS.post(e))
			return e.getCancellationResult();
		InteractionResultHolder<ItemStack> r = stack.m_41682_(p.m_9236_(), p, hand);
		ItemStack result = r.m_19095_();
		if (result != stack)
			p.m_21008_(hand, result);
		return r.m_19089_();
	}

	static void finishUsing(ServerPlayer p) {
		if (!p.m_6117_())
			return;
		InteractionHand hand = p.m_7655_();
		ItemStack using = p.m_21211_();
		ItemStack copy = using.m_41777_();
		LivingEntityUseItemEvent.Finish e = new LivingEntityUseItemEvent.Finish(p, copy, 0, using.m_41671_(p.m_9236_(), p));
		MinecraftForge.EVENT_BUS.post(e);
		if (e.getResultStack() != using)
			p.m_21008_(hand, e.getResultStack());
		p.m_5810_();
	}

	public static void interact(ServerPlayer p, Entity target) {
		for (InteractionHand hand : InteractionHand.values()) {
			PlayerInteractEvent.EntityInteract e = new PlayerInteractEvent.EntityInteract(p, hand, target);
			if (MinecraftForge.EVENT_BUS.post(e) ? e.getCancellationResult().m_19077_() : target.m_6096_(p, hand).m_19077_())
				return;
		}
	}

	public static void attack(ServerPlayer p, Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, target)))
			return;
		if (target.m_6469_(new DamageSource("player", p, p), (float) p.m_21133_(Attributes.f_22281_)))
			p.m_36399_(0.1f);
	}

	public static void hold(ServerPlayer p, String itemId, int count, boolean offhand) {
		ItemStack stack = stack(itemId, count);
		if (stack != null)
			equip(p, offhand ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND, stack);
	}

	/** Puts the item on in its armour slot (the head for anything that is not armour). */
	public static void wear(ServerPlayer p, String itemId) {
		ItemStack stack = stack(itemId, 1);
		if (stack != null)
			equip(p, stack.m_41720_() instanceof ArmorItem a ? a.m_40402_() : EquipmentSlot.HEAD, stack);
	}

	/** Takes the crafted item out of the player's crafting grid. */
	public static void craft(ServerPlayer p, String itemId) {
		Item item = item(itemId);
		if (item == null)
			return;
		ItemStack stack = new ItemStack(item);
		stack.m_41678_(p.m_9236_(), p, stack.m_41613_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(p, stack, new SimpleContainer(9)));
		if (!p.m_150109_().m_36054_(stack))
			p.m_36176_(stack, false);
	}

	/** Walks over a dropped stack of the item: listeners may refuse or take it first. */
	public static void pickup(ServerPlayer p, String itemId, int count) {
		ItemStack stack = stack(itemId, count);
		if (stack == null)
			return;
		ItemEntity drop = new ItemEntity(p.m_9236_(), p.m_20185_(), p.m_20186_(), p.m_20189_(), stack);
		EntityItemPickupEvent e = new EntityItemPickupEvent(p, drop);
		if (MinecraftForge.EVENT_BUS.post(e))
			return;
		ItemStack left = drop.m_32055_();
		if (e.getResult() != Event.Result.ALLOW && !left.m_41619_())
			p.m_150109_().m_36054_(left);
		if (left.m_41613_() < count || e.getResult() == Event.Result.ALLOW)
			p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2f, 1);
		if (!left.m_41619_())
			p.m_9236_().m_7967_(drop);
	}

	/** Throws the held stack out in front of the player. */
	public static void toss(ServerPlayer p) {
		ItemStack held = p.m_21205_();
		if (held.m_41619_())
			return;
		p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		ItemEntity e = new ItemEntity(p.m_9236_(), p.m_20185_(), p.m_20186_() + 1.3, p.m_20189_(), held);
		if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(e, p)))
			p.m_150109_().m_36054_(held);
		else
			p.m_9236_().m_7967_(e);
	}

	private static boolean restricted(ServerPlayer p) {
		GameType g = p.f_8941_.m_9290_();
		return g == GameType.ADVENTURE || g == GameType.SPECTATOR;
	}

	private static void equip(ServerPlayer p, EquipmentSlot slot, ItemStack stack) {
		ItemStack old = p.m_6844_(slot);
		p.m_8061_(slot, stack);
		MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(p, slot, old, stack));
	}

	private static Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id.contains(":") ? id : "minecraft:" + id));
		if (item == null || item == Items.f_41852_) {
			Main.print("(unknown item " + id + ")");
			return null;
		}
		return item;
	}

	/** An item argument as the game writes it: the id, then maybe its NBT, e.g. minecraft:compass{sourced:1b}. */
	private static ItemStack stack(String id, int count) {
		int nbt = id.indexOf('{');
		Item item = item(nbt < 0 ? id : id.substring(0, nbt));
		if (item == null)
			return null;
		ItemStack stack = new ItemStack(item, count);
		if (nbt >= 0)
			stack.m_41751_(TagParser.m_129359_(id.substring(nbt)));
		return stack;
	}

	/** Picks up the items lying within reach (the player's box grown by 1, 0.5, 1), as walking over them does. */
	public static void pickupNearby(ServerPlayer p) {
		net.minecraft.world.phys.AABB reach = new net.minecraft.world.phys.AABB(p.m_20185_() - 1.3, p.m_20186_() - 0.5, p.m_20189_() - 1.3, p.m_20185_() + 1.3, p.m_20186_() + 2.3, p.m_20189_() + 1.3);
		for (ItemEntity drop : p.m_9236_().m_45976_(ItemEntity.class, reach)) {
			EntityItemPickupEvent e = new EntityItemPickupEvent(p, drop);
			if (MinecraftForge.EVENT_BUS.post(e))
				continue;
			ItemStack left = drop.m_32055_();
			int count = left.m_41613_();
			if (e.getResult() != Event.Result.ALLOW && !left.m_41619_())
				p.m_150109_().m_36054_(left);
			if (left.m_41613_() < count || e.getResult() == Event.Result.ALLOW)
				p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2f, 1);
			if (left.m_41619_())
				drop.m_146870_();
		}
	}

	/** A chat line: the server's console shows it, and each player's client receives it from the sender as "<name> text". */
	public static void say(ServerPlayer p, String text) {
		net.minecraft.network.chat.Component line = net.minecraft.network.chat.Component.m_237113_("<").m_7220_(p.m_5446_()).m_130946_("> " + text);
		p.f_8924_.m_213846_(line);
		for (ServerPlayer to : new java.util.ArrayList<>(p.f_8924_.m_6846_().m_11314_()))
			Main.onClientOf(to, () -> {
				net.minecraft.network.chat.Component shown = net.minecraftforge.client.ForgeHooksClient.onClientChat(new net.minecraft.network.chat.ChatType.Bound(), line, p.m_20148_());
				if (shown != null)
					net.minecraft.client.Minecraft.m_91087_().f_91074_.m_213846_(shown);
			});
	}

	/** A left click on slot N of the open window with the stack on the cursor; with put, the held stack is the one on the cursor (what stays on it goes back to the hand). */
	public static void clickSlot(ServerPlayer p, int slot, boolean put) {
		net.minecraft.world.inventory.AbstractContainerMenu menu = p.f_36096_;
		if (menu == p.f_36095_ || slot < 0 || slot >= menu.f_38839_.size()) {
			Main.print("(" + p.name() + "'s window has no slot " + slot + ")");
			return;
		}
		ItemStack cursor = menu.m_142621_();
		// The client runs the click on its copy of the menu first, as the game does.
		Main.onClientOf(p, () -> {
			Player c = net.minecraft.client.Minecraft.m_91087_().f_91074_;
			if (c.f_36096_.f_38840_ == menu.f_38840_ && c.f_36096_ != menu) {
				if (put)
					c.f_36096_.m_142503_(c.m_21205_().m_41777_());
				c.f_36096_.m_150399_(slot, 0, net.minecraft.world.inventory.ClickType.PICKUP, c);
			}
		});
		if (put) {
			menu.m_142503_(p.m_21205_());
			p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		}
		menu.m_150399_(slot, 0, net.minecraft.world.inventory.ClickType.PICKUP, p);
		if (put) {
			p.m_21008_(InteractionHand.MAIN_HAND, menu.m_142621_());
			menu.m_142503_(cursor);
		}
		menu.m_38946_();
	}
}
