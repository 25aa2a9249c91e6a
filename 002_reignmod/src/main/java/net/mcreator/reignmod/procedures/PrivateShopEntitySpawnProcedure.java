/*
 * Keeps item-display entities above private shop blocks in step with the goods in the block's slot
 * 2. Every entry point first clears old displays in a box around the block, finding them by entity
 * tag or custom name. If the block is still a PrivateShopBlock and the goods are not empty, it
 * then picks a pose by item kind and summons a new item_display through a server command. The pose
 * combines the block's facing with a per-block angle stored in the block entity's persistent data
 * under goods_display_rotation. On a level that is not a ServerLevel, every public method does
 * nothing.
 */
package net.mcreator.reignmod.procedures;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.reignmod.block.PrivateShopBlock;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PrivateShopEntitySpawnProcedure {
	/**
	 * Added as an entity tag to every summoned display; removal matches on it.
	 */
	private static final String SHOP_DISPLAY_TAG = "reign_private_shop_display";
	private static final String GOODS_DISPLAY_TAG = "reign_private_shop_goods";
	private static final String PRICE_COIN_DISPLAY_TAG = "reign_private_shop_price_coin";
	private static final String PRICE_TEXT_DISPLAY_TAG = "reign_private_shop_price_text";

	/**
	 * Converts the coordinates to a BlockPos and delegates to the BlockPos overload.
	 */
	public static void removeEntityDisplays(LevelAccessor world, double x, double y, double z) {
		removeEntityDisplays(world, BlockPos.m_274561_(x, y, z));
	}

	public static void removeEntityDisplays(LevelAccessor world, BlockPos pos) {
		ServerLevel level = getServerLevel(world);
		if (level == null) {
			return;
		}

		// Searches the box from getDisplayBox, which reaches a quarter block past each side and
		// 1.5 blocks up, so it covers the display anchored 0.82 above the block. An entity is
		// removed if it carries SHOP_DISPLAY_TAG or its custom name equals one of the listed
		// strings. Summoned goods displays get GOODS_DISPLAY_TAG as their name, so either test
		// matches them.
		for (Entity entity : level.m_45933_(null, getDisplayBox(pos))) {
			if (entity.m_19880_().contains(SHOP_DISPLAY_TAG)
					|| "shop_display".equals(entity.m_7755_().getString())
					|| GOODS_DISPLAY_TAG.equals(entity.m_7755_().getString())
					|| PRICE_COIN_DISPLAY_TAG.equals(entity.m_7755_().getString())
					|| PRICE_TEXT_DISPLAY_TAG.equals(entity.m_7755_().getString())) {
				entity.m_146870_();
			}
		}
	}

	public static void refreshDisplays(LevelAccessor world, double x, double y, double z) {
		refreshDisplays(world, BlockPos.m_274561_(x, y, z));
	}

	/**
	 * Rebuilds the display from the block's current contents. If the block is no longer a
	 * PrivateShopBlock, only removal runs. Otherwise old displays are cleared before a new one is
	 * spawned, so repeated calls never stack duplicates, and an empty slot 2 leaves no display at
	 * all.
	 */
	public static void refreshDisplays(LevelAccessor world, BlockPos pos) {
		ServerLevel level = getServerLevel(world);
		if (level == null) {
			return;
		}

		BlockState state = level.m_8055_(pos);
		if (!(state.m_60734_() instanceof PrivateShopBlock)) {
			removeEntityDisplays(level, pos);
			return;
		}

		removeEntityDisplays(level, pos);

		ItemStack goodsStack = getStack(level, pos, 2);
		if (!goodsStack.m_41619_()) {
			spawnGoodsDisplay(level, pos, state, goodsStack);
		}
	}

	/**
	 * Works like refreshDisplays but shows the given stack instead of reading slot 2. An empty
	 * item returns before anything is removed. Removal runs before the block check, so a position
	 * that no longer holds a shop still has its leftovers cleared.
	 */
	public static void spawnEntity(LevelAccessor world, double x, double y, double z, ItemStack item) {
		ServerLevel level = getServerLevel(world);
		if (level == null || item.m_41619_()) {
			return;
		}

		BlockPos pos = BlockPos.m_274561_(x, y, z);
		removeEntityDisplays(level, pos);

		BlockState state = level.m_8055_(pos);
		if (!(state.m_60734_() instanceof PrivateShopBlock)) {
			return;
		}

		spawnGoodsDisplay(level, pos, state, item);
	}

	/**
	 * The anchor is the block centre at 0.82 above the block's base: pos (10, 64, -3) gives (10.5,
	 * 64.82, -2.5), and each branch's translation then shifts the model from there. Yaw adds the
	 * facing angle to the stored angle, so EAST (270) plus 100 gives 370 degrees, which acts the
	 * same as 10.
	 */
	private static void spawnGoodsDisplay(ServerLevel level, BlockPos pos, BlockState state, ItemStack item) {
		DisplayAnchor anchor = getAnchor(pos, state.m_61143_(PrivateShopBlock.FACING), 0.0D, 0.0D, 0.82D);
		float yRotationDeg = getFacingRotation(state.m_61143_(PrivateShopBlock.FACING));
		float randomAngleDeg = getStoredDisplayAngle(level, pos);

		Vector3f translation;
		Quaternionf rotation;
		Vector3f scale;
		String displayContext;
		if (item.m_41720_() instanceof BlockItem) {
			// Blocks stay upright and are only turned around the vertical axis.
			translation = new Vector3f(0.0F, 0.09F, 0.0F);
			rotation = new Quaternionf()
					.rotateY((float) Math.toRadians(yRotationDeg + randomAngleDeg));
			scale = new Vector3f(0.68F, 0.68F, 0.68F);
			displayContext = "fixed";
		} else if (isToolLikeItem(item)) {
			// Tools and weapons lie flat on the table.
			translation = new Vector3f(0.0F, -0.05F, 0.0F);
			rotation = new Quaternionf()
					.rotateY((float) Math.toRadians(yRotationDeg + randomAngleDeg))
					.rotateX((float) Math.toRadians(-90.0D));
			scale = new Vector3f(0.7F, 0.7F, 0.7F);
			displayContext = "fixed";
		} else {
			// Other items lie flat and are flipped over to face up.
			translation = new Vector3f(0.0F, -0.055F, 0.0F);
			rotation = new Quaternionf()
					.rotateY((float) Math.toRadians(yRotationDeg + randomAngleDeg))
					.rotateX((float) Math.toRadians(-90.0D))
					.rotateZ((float) Math.toRadians(180.0D));
			scale = new Vector3f(0.58F, 0.58F, 0.58F);
			displayContext = "none";
		}

		summonGoodsDisplay(level, pos, anchor, item.m_41777_(), translation, rotation, scale, displayContext);
	}

	/**
	 * Block items are tested before this check in spawnGoodsDisplay, so a block item never reaches
	 * it there.
	 */
	private static boolean isToolLikeItem(ItemStack item) {
		return item.m_41720_() instanceof TieredItem
				|| item.m_41720_() instanceof DiggerItem
				|| item.m_41720_() instanceof SwordItem
				|| item.m_41720_() instanceof ShieldItem
				|| item.m_41720_() instanceof BowItem
				|| item.m_41720_() instanceof CrossbowItem
				|| item.m_41720_() instanceof TridentItem
				|| item.m_41720_() instanceof FishingRodItem
				|| item.m_41720_() instanceof ShearsItem;
	}

	/**
	 * Returns the stack from the given slot, or the empty stack when there is no block entity or
	 * it exposes no item handler. The AtomicReference only carries the value out of the lambda.
	 */
	private static ItemStack getStack(LevelAccessor world, BlockPos pos, int slotId) {
		AtomicReference<ItemStack> stackRef = new AtomicReference<>(ItemStack.f_41583_);
		BlockEntity blockEntity = world.m_7702_(pos);
		if (blockEntity != null) {
			blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(handler -> stackRef.set(handler.getStackInSlot(slotId).m_41777_()));
		}
		return stackRef.get();
	}

	/**
	 * Moves from the block centre by forward blocks along facing and right blocks along the
	 * direction derived from facing, and adds y to the block's height. The only caller passes zero
	 * for both offsets, so the result is the centre at x+0.5, z+0.5.
	 */
	private static DisplayAnchor getAnchor(BlockPos pos, Direction facing, double forward, double right, double y) {
		Direction rightDirection = facing.m_122427_();
		double x = pos.m_123341_() + 0.5D + facing.m_122429_() * forward + rightDirection.m_122429_() * right;
		double z = pos.m_123343_() + 0.5D + facing.m_122431_() * forward + rightDirection.m_122431_() * right;
		return new DisplayAnchor(x, pos.m_123342_() + y, z);
	}

	/**
	 * SOUTH, and any facing not listed, maps to 0 degrees.
	 */
	private static float getFacingRotation(Direction facing) {
		return switch (facing) {
			case NORTH -> 180.0F;
			case EAST -> 270.0F;
			case WEST -> 90.0F;
			default -> 0.0F;
		};
	}

	/**
	 * Reads the angle that PrivateShopSetGoodsProcedure stores when goods are placed; with no
	 * block entity the angle is 0.
	 */
	private static float getStoredDisplayAngle(LevelAccessor world, BlockPos pos) {
		BlockEntity blockEntity = world.m_7702_(pos);
		if (blockEntity == null) {
			return 0.0F;
		}
		return (float) blockEntity.getPersistentData().m_128459_("goods_display_rotation");
	}

	/**
	 * Turns the block coordinates into a tag, e.g. (10, 64, -3) gives
	 * reign_private_shop_at_10_64_-3, which ties a display to its block.
	 */
	private static String getPositionTag(BlockPos pos) {
		return "reign_private_shop_at_" + pos.m_123341_() + "_" + pos.m_123342_() + "_" + pos.m_123343_();
	}

	/**
	 * For pos (10, 64, -3) the box spans x 9.75 to 11.25, y 64 to 65.5 and z -3.25 to -1.75.
	 */
	private static AABB getDisplayBox(BlockPos pos) {
		return new AABB(pos.m_123341_() - 0.25D, pos.m_123342_(), pos.m_123343_() - 0.25D, pos.m_123341_() + 1.25D, pos.m_123342_() + 1.5D,
				pos.m_123343_() + 1.25D);
	}

	private static ServerLevel getServerLevel(LevelAccessor world) {
		return world instanceof ServerLevel serverLevel ? serverLevel : null;
	}

	private static void summonGoodsDisplay(ServerLevel level, BlockPos pos, DisplayAnchor anchor, ItemStack item,
			Vector3f translation, Quaternionf rotation, Vector3f scale, String displayContext) {
		CompoundTag itemNbt = item.m_41739_(new CompoundTag());
		// Locale.ROOT keeps a dot as the decimal separator, so the command parses under any server
		// locale. The display gets three entity tags (the shop tag, the goods tag and the position
		// tag), and its custom name is GOODS_DISPLAY_TAG, which removeEntityDisplays also matches.
		String command = String.format(Locale.ROOT,
				"summon minecraft:item_display %.3f %.3f %.3f {item:%s,item_display:\"%s\",transformation:{translation:[%s,%s,%s],left_rotation:[%s,%s,%s,%s],scale:[%s,%s,%s],right_rotation:[0.0f,0.0f,0.0f,1.0f]},Tags:[\"%s\",\"%s\",\"%s\"],CustomName:'{\"text\":\"%s\"}',CustomNameVisible:0b}",
				anchor.x, anchor.y, anchor.z, itemNbt, displayContext, toFloatTag(translation.x), toFloatTag(translation.y),
				toFloatTag(translation.z), toFloatTag(rotation.x), toFloatTag(rotation.y), toFloatTag(rotation.z), toFloatTag(rotation.w),
				toFloatTag(scale.x), toFloatTag(scale.y), toFloatTag(scale.z), SHOP_DISPLAY_TAG, GOODS_DISPLAY_TAG,
				getPositionTag(pos), GOODS_DISPLAY_TAG);

		// The command runs from a source placed at the anchor on this level with permission level
		// 4.
		level.m_7654_().m_129892_().m_230957_(
				new CommandSourceStack(CommandSource.f_80164_, new Vec3(anchor.x, anchor.y, anchor.z), Vec2.f_82462_, level, 4, "", Component.m_237113_(""),
						level.m_7654_(), null)
						.m_81324_(),
				command);
	}

	/**
	 * Five decimals plus an f suffix form a float NBT literal, e.g. 0.09 becomes 0.09000f.
	 */
	private static String toFloatTag(float value) {
		return String.format(Locale.ROOT, "%.5ff", value);
	}

	/**
	 * World coordinates at which the display is summoned.
	 */
	private record DisplayAnchor(double x, double y, double z) {
	}
}
