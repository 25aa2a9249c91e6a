/*
 * Builds the client screen for one license window: a 222x166 panel showing a level track, text
 * labels, select and refuse buttons, an always-clickable small button, and six upgrade image
 * buttons. Drawing code asks the Mlvl and IsRLvl procedures which track segments to paint for the
 * viewing player. Each button click re-checks its gating procedure, then sends a
 * CowboyWindowButtonMessage with a fixed id (0 to 8) to the server and runs the same
 * handleButtonAction locally. Every button is also stored in the static guistate map shared with
 * CowboyWindowMenu.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.CowboyWindowButtonMessage;
import net.mcreator.reignmod.procedures.IsHaveMainLicensesProcedure;
import net.mcreator.reignmod.procedures.IsNotHaveMainLicensesProcedure;
import net.mcreator.reignmod.procedures.IsNotRLvlFor4Procedure;
import net.mcreator.reignmod.procedures.IsNotRLvlProcedure;
import net.mcreator.reignmod.procedures.IsRLvlFor4Procedure;
import net.mcreator.reignmod.procedures.IsRLvlProcedure;
import net.mcreator.reignmod.procedures.MainLvlUp1Procedure;
import net.mcreator.reignmod.procedures.MainLvlUp2Procedure;
import net.mcreator.reignmod.procedures.MainLvlUp3Procedure;
import net.mcreator.reignmod.procedures.MainLvlUp4Procedure;
import net.mcreator.reignmod.procedures.MainLvlUp5Procedure;
import net.mcreator.reignmod.procedures.Mlvl1Procedure;
import net.mcreator.reignmod.procedures.Mlvl2Procedure;
import net.mcreator.reignmod.procedures.Mlvl4Procedure;
import net.mcreator.reignmod.procedures.Mlvl5Procedure;
import net.mcreator.reignmod.world.inventory.CowboyWindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CowboyWindowScreen extends AbstractContainerScreen<CowboyWindowMenu> {
	/**
	 * Points at the same map object as CowboyWindowMenu.guistate, so the buttons put here under
	 * "button:" keys can be looked up from the menu side.
	 */
	private final static HashMap<String, Object> guistate = CowboyWindowMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container and sent unchanged with every button message, so the server can
	 * tie the action to the same position.
	 */
	private final int x, y, z;
	final Player entity;
	/**
	 * Static, so every open instance of this screen shares one map; it is passed with every button
	 * message.
	 */
	private static final HashMap<String, String> textstate = new HashMap<String, String>();
	Button button_select;
	Button button_empty;
	Button button_refuse;
	ImageButton imagebutton_upgrade_lvl;
	ImageButton imagebutton_upgrade_lvl1;
	ImageButton imagebutton_upgrade_lvl2;
	ImageButton imagebutton_upgrade_lvl3;
	ImageButton imagebutton_upgrade_lvl4;
	ImageButton imagebutton_upgrade_lvl5;

	public CowboyWindowScreen(CowboyWindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Matches the 222x166 background texture drawn in m_7286_, so the tooltip and button
		// offsets below line up with the artwork.
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	/**
	 * Runs m_280273_, the superclass method and m_280072_ first, then draws at most one tooltip
	 * per matching hit box on top of them.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Bounds are strict, so the box is 7 pixels wide: with f_97735_ = 100, only mouseX 163 to
		// 169 passes, which is the centre of the 16x16 button at f_97735_ + 58.
		if (mouseX > this.f_97735_ + 62 && mouseX < this.f_97735_ + 70 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.tooltip_lvl1_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 86 && mouseX < this.f_97735_ + 94 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.tooltip_lvl2_description"), mouseX, mouseY);
		// The third level has two boxes stacked at the same x: the upper one (y 29 to 37) sits on
		// the upper upgrade button, the lower one (y 43 to 51) on the lower one.
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118 && mouseY > this.f_97736_ + 29 && mouseY < this.f_97736_ + 37)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.tooltip_lvl3_description_l"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118 && mouseY > this.f_97736_ + 43 && mouseY < this.f_97736_ + 51)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.tooltip_lvl3_description_r"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 134 && mouseX < this.f_97735_ + 142 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.tooltip_lvl4_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 158 && mouseX < this.f_97735_ + 166 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.tooltip_lvl5_description"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables blending before any texture is drawn;
		// blending is turned off again only after the logo, the last draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw passes the full texture size as both region and sheet size, so the whole image
		// is drawn unscaled at the given offset from the panel corner.
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/main_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32, 103, 32);

		// Track pieces are drawn in order from left to right; each one appears only while its
		// procedure returns true for the player, so the painted length grows with the player's
		// level.
		if (Mlvl1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 63, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);

		if (Mlvl2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 69, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);

		// At the fork the lower segment (y 43) and the upper one (y 30) come from IsRLvl and
		// IsNotRLvl, so the branch picked decides which half of the track is painted.
		if (IsRLvlProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_r.png"), this.f_97735_ + 89, this.f_97736_ + 43, 0, 0, 28, 7, 28, 7);

		if (IsNotRLvlProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_l.png"), this.f_97735_ + 89, this.f_97736_ + 30, 0, 0, 28, 7, 28, 7);

		// The corner pieces join the chosen fork branch back to the single track at x 135, again
		// picked by the paired IsNotRLvlFor4 and IsRLvlFor4 checks.
		if (IsNotRLvlFor4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_up.png"), this.f_97735_ + 117, this.f_97736_ + 32, 0, 0, 22, 5, 22, 5);

		if (IsRLvlFor4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_down.png"), this.f_97735_ + 117, this.f_97736_ + 43, 0, 0, 22, 5, 22, 5);

		if (Mlvl4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 135, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);

		if (Mlvl5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 141, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);

		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_cowboy_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48, 48);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true stops the key from also reaching the superclass handler.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here do not add f_97735_ or f_97736_, so they are relative to the panel
		// corner; y -12 puts this title above the panel. The colour -1 is 0xFFFFFFFF, opaque
		// white.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_main_license"), 1, -12, -1, false);
		// -6710887 is 0xFF999999, a mid grey; these two labels sit above and below the two fork
		// buttons at x 106.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_l"), 117, 20, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_r"), 117, 51, -6710887, false);
		// -3355444 is 0xFFCCCCCC, a light grey, used for the body text lines spaced 11 pixels
		// apart from y 87.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_string_5"), 15, 120, -3355444, false);
		// -10066330 is 0xFF666666, a darker grey, which sets this last line apart from the body
		// text above it.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.cowboy_window.label_main_label"), 63, 9, -1, false);
	}

	@Override
	public void m_7856_() {
		// The superclass call runs first so that the f_97735_ and f_97736_ offsets used to place
		// every button below are current for this screen size.
		super.m_7856_();
		this.button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.cowboy_window.button_select"), e -> {
			// The click handler repeats the condition used for drawing, so a click sends id 0 only
			// while the player has no main license at click time.
			if (IsNotHaveMainLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(0, x, y, z, textstate));
				// The same action also runs locally right after the packet is sent, so client-side
				// state can follow without waiting for the server.
				CowboyWindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).build(buildere -> new Button(buildere) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (IsNotHaveMainLicensesProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// This button has no gating check and always sends id 1; it sits at x -21, left of the
		// panel's edge.
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.cowboy_window.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(1, x, y, z, textstate));
			CowboyWindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + -21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Refuse is the mirror of select: shown and active only while IsHaveMainLicensesProcedure
		// is true, and it sends id 2.
		this.button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.cowboy_window.button_refuse"), e -> {
			if (IsHaveMainLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(2, x, y, z, textstate));
				CowboyWindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 18, this.f_97736_ + 152, 67, 20).build(buildere -> new Button(buildere) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (IsHaveMainLicensesProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		});
		guistate.put("button:button_refuse", button_refuse);
		this.m_142416_(button_refuse);
		// The 16x32 sheet with a vertical step of 16 holds two stacked 16x16 frames, the lower one
		// used when hovered; the click sends id 3 only while MainLvlUp1Procedure allows the
		// upgrade.
		this.imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
					if (MainLvlUp1Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(3, x, y, z, textstate));
						CowboyWindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (MainLvlUp1Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl", imagebutton_upgrade_lvl);
		this.m_142416_(imagebutton_upgrade_lvl);
		this.imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
					if (MainLvlUp2Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(4, x, y, z, textstate));
						CowboyWindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (MainLvlUp2Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl1", imagebutton_upgrade_lvl1);
		this.m_142416_(imagebutton_upgrade_lvl1);
		// Both fork buttons, this one at y 25 and the next at y 39, are gated by
		// MainLvlUp3Procedure, but they send different ids (5 and 6) so the server can tell which
		// branch was picked.
		this.imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 25, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
					if (MainLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(5, x, y, z, textstate));
						CowboyWindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (MainLvlUp3Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl2", imagebutton_upgrade_lvl2);
		this.m_142416_(imagebutton_upgrade_lvl2);
		this.imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 39, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
					if (MainLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(6, x, y, z, textstate));
						CowboyWindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (MainLvlUp3Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl3", imagebutton_upgrade_lvl3);
		this.m_142416_(imagebutton_upgrade_lvl3);
		// Ids keep rising with track position: this fourth-level button sends 7 and the last one
		// sends 8.
		this.imagebutton_upgrade_lvl4 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl4.png"), 16, 32, e -> {
					if (MainLvlUp4Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(7, x, y, z, textstate));
						CowboyWindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (MainLvlUp4Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl4", imagebutton_upgrade_lvl4);
		this.m_142416_(imagebutton_upgrade_lvl4);
		// Placed at x 154, over the last track segment drawn at x 141 by Mlvl5, and gated by
		// MainLvlUp5Procedure for both drawing and clicking.
		this.imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
					if (MainLvlUp5Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new CowboyWindowButtonMessage(8, x, y, z, textstate));
						CowboyWindowButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (MainLvlUp5Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		// Registered in guistate like every other button before being added to the screen, so all
		// nine widgets can be found by key.
		guistate.put("button:imagebutton_upgrade_lvl5", imagebutton_upgrade_lvl5);
		this.m_142416_(imagebutton_upgrade_lvl5);
	}
}
