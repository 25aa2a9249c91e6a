/*
 * Adds a client command, export flag, that draws the banner held in the main or off hand into an
 * offscreen 160x320 texture and saves it as a timestamped PNG under reign_exports/flags.
 * exportHeldFlag checks the player and the item, exportBanner builds the pattern list and the
 * output path, and renderBannerToFile sets up its own projection, draws the flag model, restores
 * shared render state and reads the pixels back with alpha. Any failure is logged and sent back to
 * the command source as an error message.
 */
package net.mcreator.reignmod.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import net.mcreator.reignmod.ReignModMod;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatterns;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "reign_mod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class FlagExportClientCommand {
	/**
	 * The SSS part puts milliseconds in the file name, so two exports in the same second still get
	 * different names.
	 */
	private static final DateTimeFormatter FILE_TIME = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss_SSS");
	/**
	 * The image size in pixels is also used as the bounds of the orthographic projection, so one
	 * projection unit is one pixel.
	 */
	private static final int EXPORT_WIDTH = 160;
	private static final int EXPORT_HEIGHT = 320;
	/**
	 * Pixels per model unit; the Y and Z scale factors are negated where this is applied.
	 */
	private static final float BANNER_RENDER_SCALE = 128.0F;

	private FlagExportClientCommand() {
	}

	@SubscribeEvent
	public static void register(RegisterClientCommandsEvent event) {
		// Registered as the nested literals export then flag, so the full command is two words
		// with no arguments.
		event.getDispatcher().register(Commands.m_82127_("export").then(Commands.m_82127_("flag").executes(arguments -> exportHeldFlag(arguments.getSource()))));
	}

	/**
	 * Returns 1 on success and 0 on every failure path, each of which also sends an error message
	 * to the source.
	 */
	private static int exportHeldFlag(CommandSourceStack source) throws CommandSyntaxException {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null) {
			source.m_81352_(Component.m_237113_("Игрок не найден."));
			return 0;
		}

		ItemStack stack = getHeldBanner();
		// getHeldBanner returns the empty stack when no banner is held, so this one check covers
		// that case; the binding gives the dye colour used as the base layer.
		if (!(stack.m_41720_() instanceof BannerItem bannerItem)) {
			source.m_81352_(Component.m_237113_("Возьмите баннер в руку, чтобы экспортировать его в PNG."));
			return 0;
		}

		try {
			Path output = exportBanner(minecraft, stack, bannerItem.m_40545_());
			source.m_288197_(() -> Component.m_237113_("Флаг сохранён: " + output.toAbsolutePath()).m_130940_(ChatFormatting.GREEN), false);
			return 1;
		} catch (Exception exception) {
			ReignModMod.LOGGER.warn("Failed to export banner render", exception);
			source.m_81352_(Component.m_237113_("Не удалось экспортировать флаг: " + exception.getMessage()));
			return 0;
		}
	}

	// Main hand takes priority over off hand
	private static ItemStack getHeldBanner() {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null)
			return ItemStack.f_41583_;
		ItemStack mainHand = minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND);
		if (mainHand.m_41720_() instanceof BannerItem)
			return mainHand;
		ItemStack offHand = minecraft.f_91074_.m_21120_(InteractionHand.OFF_HAND);
		if (offHand.m_41720_() instanceof BannerItem)
			return offHand;
		return ItemStack.f_41583_;
	}

	private static Path exportBanner(Minecraft minecraft, ItemStack stack, DyeColor baseColor) throws IOException {
		// The list is built from the base colour plus the pattern data read from the stack; an
		// empty list becomes an IOException so it reaches the caller's catch and chat message.
		List<Pair<Holder<BannerPattern>, DyeColor>> patterns = BannerBlockEntity.m_58484_(baseColor, BannerBlockEntity.m_58487_(stack));
		if (patterns.isEmpty()) {
			throw new IOException("у баннера нет данных для рендера");
		}

		Path directory = minecraft.f_91069_.toPath().resolve("reign_exports").resolve("flags");
		// createDirectories also succeeds when the folders already exist, so repeated exports need
		// no extra check.
		Files.createDirectories(directory);
		Path output = directory.resolve("flag_" + FILE_TIME.format(LocalDateTime.now()) + ".png");
		renderBannerToFile(minecraft, patterns, output);
		return output;
	}

	// Renders the banner flag into an offscreen target with a transparent background and saves it as PNG
	private static void renderBannerToFile(Minecraft minecraft, List<Pair<Holder<BannerPattern>, DyeColor>> patterns, Path output) throws IOException {
		RenderTarget mainTarget = minecraft.m_91385_();
		// The offscreen target has a depth buffer and is destroyed in the outer finally whether
		// drawing or saving succeeds or fails.
		TextureTarget target = new TextureTarget(EXPORT_WIDTH, EXPORT_HEIGHT, true, Minecraft.f_91002_);
		try {
			// Clearing with zero alpha leaves every pixel the flag does not cover fully
			// transparent in the PNG.
			target.m_83931_(0.0F, 0.0F, 0.0F, 0.0F);
			target.m_83954_(Minecraft.f_91002_);
			// From here until mainTarget is bound again, drawing goes to the offscreen target,
			// with a viewport matching its size.
			target.m_83947_(true);
			RenderSystem.viewport(0, 0, EXPORT_WIDTH, EXPORT_HEIGHT);
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			RenderSystem.disableDepthTest();
			RenderSystem.backupProjectionMatrix();
			// The top edge maps to 0 and the bottom to EXPORT_HEIGHT, so y grows downward; the
			// previous projection was backed up just before and is restored in the inner finally.
			RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0.0F, EXPORT_WIDTH, EXPORT_HEIGHT, 0.0F, 1000.0F, -1000.0F), VertexSorting.f_276633_);

			PoseStack modelView = RenderSystem.getModelViewStack();
			// The model-view stack is pushed and reset to identity so the current frame's view
			// transform does not move the flag; it is popped in the finally.
			modelView.m_85836_();
			modelView.m_166856_();
			RenderSystem.applyModelViewMatrix();

			// The inner finally puts back all the shared state changed above before the pixels are
			// read, even if drawing throws, so later frames do not render into the export target.
			try {
				minecraft.f_91063_.m_109154_().m_109896_();
				Lighting.m_84930_();
				RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

				PoseStack poseStack = new PoseStack();
				// The origin lands at x = 80 (160 / 2) and y = 64 (320 * 0.2), then each model
				// unit becomes 128 pixels.
				poseStack.m_252880_(EXPORT_WIDTH / 2.0F, EXPORT_HEIGHT * 0.2F, 0.0F);
				poseStack.m_85841_(BANNER_RENDER_SCALE, -BANNER_RENDER_SCALE, -BANNER_RENDER_SCALE);
				ModelPart flag = bakeBannerFlag(minecraft);
				// The part's pose is reset and then given fixed values, so every export draws the
				// flag the same way whatever pose it had before.
				flag.m_233569_();
				flag.f_104201_ = -32.0F;
				flag.f_104203_ = 0.0F;
				flag.f_104204_ = 0.0F;
				flag.f_104205_ = 0.0F;
				MultiBufferSource.BufferSource buffer = minecraft.m_91269_().m_110104_();
				// 15728880 is full brightness
				BannerRenderer.m_112065_(poseStack, buffer, 15728880, OverlayTexture.f_118083_, flag, Sheets.m_234347_(BannerPatterns.f_222726_), true, patterns);
				// Flushes the buffered vertices into the target before the render state is
				// restored.
				buffer.m_109911_();
			} finally {
				minecraft.f_91063_.m_109154_().m_109891_();
				modelView.m_85849_();
				RenderSystem.applyModelViewMatrix();
				RenderSystem.restoreProjectionMatrix();
				RenderSystem.enableDepthTest();
				mainTarget.m_83947_(true);
				RenderSystem.viewport(0, 0, mainTarget.f_83917_, mainTarget.f_83918_);
			}

			// try-with-resources frees the native image memory once the file is written.
			try (NativeImage image = downloadWithAlpha(target)) {
				image.m_85122_();
				image.m_85066_(output);
			}
		} finally {
			// Frees the offscreen target's GPU resources on every path, including exceptions.
			target.m_83930_();
		}
	}

	// Same read-back as Screenshot.m_92279_, but the alpha channel is kept as rendered
	private static NativeImage downloadWithAlpha(RenderTarget target) {
		// The image is sized from the target and filled from its colour texture without dropping
		// the alpha channel.
		NativeImage image = new NativeImage(target.f_83915_, target.f_83916_, false);
		RenderSystem.bindTexture(target.m_83975_());
		image.m_85045_(0, false);
		image.m_85122_();
		return image;
	}

	private static ModelPart bakeBannerFlag(Minecraft minecraft) {
		// Bakes the banner model layer and returns its child named flag; if that child is missing,
		// the IllegalStateException reaches exportHeldFlag's catch and becomes a chat error.
		ModelPart root = minecraft.m_167973_().m_171103_(ModelLayers.f_171264_);
		if (root.m_233562_("flag")) {
			return root.m_171324_("flag");
		}
		throw new IllegalStateException("Не найдена часть 'flag' в модели " + ModelLayers.f_171264_);
	}
}
