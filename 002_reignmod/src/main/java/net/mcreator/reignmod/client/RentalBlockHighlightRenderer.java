/*
 * While the local player holds a clerk pen in either hand, highlights each rental block found in
 * loaded chunks near the player with a translucent green fill and outline that show through other
 * blocks. A client tick handler rescans a 17x17 chunk area around the player every 11 ticks into
 * the shared RENTAL_BLOCKS list. Putting the pen away clears the list and all scan state, and a
 * dimension change clears it and rescans at once. The render handler reads that list after
 * translucent blocks are drawn and draws fill and outline quads.
 */
package net.mcreator.reignmod.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.init.ReignModModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "reign_mod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class RentalBlockHighlightRenderer {
	/**
	 * After a scan the counter is set to this value and counts down through 10 skipped ticks, so
	 * scans happen every 11 client ticks.
	 */
	private static final int SCAN_INTERVAL_TICKS = 10;
	/**
	 * Chunks scanned on each side of the player's chunk: 8 gives a 17x17 grid, 289 chunks per
	 * scan.
	 */
	private static final int CHUNK_RADIUS = 8;
	/**
	 * Written only by scanRentalBlocks and the reset paths in onClientTick, and read by
	 * onRenderLevel.
	 */
	private static final List<BlockPos> RENTAL_BLOCKS = new ArrayList<>();
	private static int scanCooldown = 0;
	/**
	 * Checked with != against the current level's dimension key on each tick.
	 */
	private static ResourceKey<Level> lastDimension = null;

	private RentalBlockHighlightRenderer() {
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Work happens only in the END phase, so each client tick is handled once.
		if (event.phase != TickEvent.Phase.END)
			return;

		Minecraft minecraft = Minecraft.m_91087_();
		ClientLevel level = minecraft.f_91073_;
		LocalPlayer player = minecraft.f_91074_;
		// Resetting the cooldown here means a scan runs on the first tick the pen is held again.
		if (level == null || player == null || !isHoldingClerkPen(player)) {
			RENTAL_BLOCKS.clear();
			scanCooldown = 0;
			lastDimension = null;
			return;
		}

		// Rescan immediately after a dimension change
		if (lastDimension != level.m_46472_()) {
			RENTAL_BLOCKS.clear();
			scanCooldown = 0;
			lastDimension = level.m_46472_();
		}

		// Post-decrement: the test sees the old value, so a cooldown of 0 falls through to a scan,
		// leaving -1 before it is set back to 10.
		if (scanCooldown-- > 0)
			return;
		scanCooldown = SCAN_INTERVAL_TICKS;
		scanRentalBlocks(level, player.m_20183_());
	}

	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		// The list can be up to one scan interval old, so newly placed or broken rental blocks
		// show up after the next scan.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || RENTAL_BLOCKS.isEmpty())
			return;

		Minecraft minecraft = Minecraft.m_91087_();
		// Checked again because the list is only cleared on the next tick after the pen is put
		// away.
		if (minecraft.f_91074_ == null || !isHoldingClerkPen(minecraft.f_91074_))
			return;

		PoseStack poseStack = event.getPoseStack();
		Vec3 cameraPos = event.getCamera().m_90583_();

		// Depth test off so highlights show through other blocks
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableDepthTest();
		RenderSystem.disableCull();
		// Depth writes are off so the translucent boxes do not hide each other or later geometry;
		// this and the other state changes are reversed at the end.
		RenderSystem.depthMask(false);
		RenderSystem.lineWidth(2.5f);

		poseStack.m_85836_();
		// Subtracting the camera position makes the world-space box coordinates relative to the
		// viewer.
		poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);

		// Fill is drawn immediately; outlines are drawn below with the same state.
		renderFilledRentalBlocks(poseStack, RENTAL_BLOCKS);

		BufferBuilder lineConsumer = Tesselator.m_85913_().m_85915_();
		// The outlines use the same vertex format and shader as the fill, with the box grown by
		// 0.01 on every side, so each box is 1.02 blocks wide.
		lineConsumer.m_166779_(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.f_85815_);

		for (BlockPos pos : RENTAL_BLOCKS) {
			AABB box = new AABB(pos).m_82400_(0.01);
			LevelRenderer.m_109646_(poseStack, lineConsumer, box, 0.1f, 1.0f, 0.25f, 0.95f);
		}

		// Popping before the upload is fine because the pose matrix is applied to each line vertex
		// as it is added.
		poseStack.m_85849_();
		RenderSystem.setShader(GameRenderer::m_172811_);
		BufferUploader.m_231202_(lineConsumer.m_231175_());

		// Sets line width back to 1 and turns depth writes, culling and depth testing back on and
		// blending off.
		RenderSystem.lineWidth(1.0f);
		RenderSystem.depthMask(true);
		RenderSystem.enableCull();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
	}

	private static void renderFilledRentalBlocks(PoseStack poseStack, List<BlockPos> positions) {
		if (positions.isEmpty())
			return;

		// The fill uses the same shader and vertex format as the outlines.
		RenderSystem.setShader(GameRenderer::m_172811_);
		BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
		// The matrix is taken once and applied to each vertex as it is written, so camera-relative
		// positions are baked into the buffer.
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

		for (BlockPos pos : positions) {
			// The fill alpha is 0.25 against 0.95 for the outlines, so the block stays visible
			// under the tint.
			AABB box = new AABB(pos).m_82400_(0.01);
			addFilledBox(buffer, matrix, box, 0.1f, 1.0f, 0.25f, 0.25f);
		}

		// Draws straight away.
		BufferUploader.m_231202_(buffer.m_231175_());
	}

	// Six faces: bottom, top, west, east, north, south
	private static void addFilledBox(BufferBuilder buffer, Matrix4f matrix, AABB box, float red, float green, float blue, float alpha) {
		addQuad(buffer, matrix, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82289_, box.f_82293_, box.f_82288_, box.f_82289_, box.f_82293_, red, green, blue, alpha);
		addQuad(buffer, matrix, box.f_82288_, box.f_82292_, box.f_82290_, box.f_82288_, box.f_82292_, box.f_82293_, box.f_82291_, box.f_82292_, box.f_82293_, box.f_82291_, box.f_82292_, box.f_82290_, red, green, blue, alpha);
		addQuad(buffer, matrix, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82288_, box.f_82289_, box.f_82293_, box.f_82288_, box.f_82292_, box.f_82293_, box.f_82288_, box.f_82292_, box.f_82290_, red, green, blue, alpha);
		addQuad(buffer, matrix, box.f_82291_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, box.f_82291_, box.f_82289_, box.f_82293_, red, green, blue, alpha);
		addQuad(buffer, matrix, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82288_, box.f_82292_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82290_, box.f_82291_, box.f_82289_, box.f_82290_, red, green, blue, alpha);
		addQuad(buffer, matrix, box.f_82288_, box.f_82289_, box.f_82293_, box.f_82291_, box.f_82289_, box.f_82293_, box.f_82291_, box.f_82292_, box.f_82293_, box.f_82288_, box.f_82292_, box.f_82293_, red, green, blue, alpha);
	}

	/**
	 * Writes the four corners of one quad in the order given, each transformed by matrix and given
	 * the same colour; the buffer must already be begun in QUADS mode.
	 */
	private static void addQuad(BufferBuilder buffer, Matrix4f matrix, double x1, double y1, double z1, double x2, double y2, double z2, double x3, double y3, double z3, double x4,
			double y4, double z4, float red, float green, float blue, float alpha) {
		buffer.m_252986_(matrix, (float) x1, (float) y1, (float) z1).m_85950_(red, green, blue, alpha).m_5752_();
		buffer.m_252986_(matrix, (float) x2, (float) y2, (float) z2).m_85950_(red, green, blue, alpha).m_5752_();
		buffer.m_252986_(matrix, (float) x3, (float) y3, (float) z3).m_85950_(red, green, blue, alpha).m_5752_();
		buffer.m_252986_(matrix, (float) x4, (float) y4, (float) z4).m_85950_(red, green, blue, alpha).m_5752_();
	}

	// Collects rental block positions from the block entities of loaded chunks around the player
	private static void scanRentalBlocks(ClientLevel level, BlockPos center) {
		RENTAL_BLOCKS.clear();
		// Shifting by 4 divides by 16 and rounds toward negative infinity, e.g. x = -1 lands in
		// chunk -1, not 0.
		int centerChunkX = center.m_123341_() >> 4;
		int centerChunkZ = center.m_123343_() >> 4;

		for (int chunkX = centerChunkX - CHUNK_RADIUS; chunkX <= centerChunkX + CHUNK_RADIUS; chunkX++) {
			for (int chunkZ = centerChunkZ - CHUNK_RADIUS; chunkZ <= centerChunkZ + CHUNK_RADIUS; chunkZ++) {
				// With the last argument false, chunks that are not loaded return null rather than
				// being loaded, so they are skipped.
				LevelChunk chunk = level.m_7726_().m_7587_(chunkX, chunkZ, ChunkStatus.f_62326_, false);
				if (chunk == null)
					continue;

				for (BlockEntity blockEntity : chunk.m_62954_().values()) {
					BlockPos pos = blockEntity.m_58899_();
					// Only block entities whose position passes the level check and whose block is
					// the rental block are added, so other block entities in the chunk are
					// ignored.
					if (!level.m_151570_(pos) && level.m_8055_(pos).m_60713_(ReignModModBlocks.RENTAL_BLOCK.get())) {
						RENTAL_BLOCKS.add(pos.m_7949_());
					}
				}
			}
		}
	}

	private static boolean isHoldingClerkPen(LocalPlayer player) {
		// Either the main hand or the off hand counts.
		return isClerkPen(player.m_21205_()) || isClerkPen(player.m_21206_());
	}

	private static boolean isClerkPen(ItemStack stack) {
		return stack.m_150930_(ReignModModItems.CLERK_PEN.get());
	}
}
