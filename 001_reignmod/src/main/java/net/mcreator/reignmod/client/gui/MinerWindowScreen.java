/*
 * Builds a client-side container screen that shows a player's main license progress as a level
 * track, with tooltips over the level points and buttons to take, drop or upgrade a license. The
 * constructor copies the world, block position and player from the MinerWindowMenu. The drawing
 * overrides then query procedure classes with that player on every frame to decide which track
 * segments and buttons appear. Each button click re-checks its condition, sends a
 * MinerWindowButtonMessage carrying a numeric id and the position to the server, and runs the same
 * action locally. Buttons are stored in the static guistate map shared with the menu.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.MinerWindowButtonMessage;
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
import net.mcreator.reignmod.world.inventory.MinerWindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MinerWindowScreen extends AbstractContainerScreen<MinerWindowMenu> {
	/**
	 * This is the same map object as MinerWindowMenu.guistate, and it is static, so every screen
	 * instance and the menu see one set of entries. Each init puts the current buttons under fixed
	 * "button:" keys, replacing the previous ones.
	 */
	private final static HashMap<String, Object> guistate = MinerWindowMenu.guistate;
	/**
	 * World, position and player are read once from the menu in the constructor; every click then
	 * builds its message from these same values.
	 */
	private final Level world;
	private final int x, y, z;
	final Player entity;
	/**
	 * Static and never filled in this class, so every message is sent with the same shared map,
	 * which stays empty unless other code adds to it.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	Button button_select;
	Button button_empty;
	Button button_refuse;
	ImageButton imagebutton_upgrade_lvl;
	ImageButton imagebutton_upgrade_lvl1;
	ImageButton imagebutton_upgrade_lvl2;
	ImageButton imagebutton_upgrade_lvl3;
	ImageButton imagebutton_upgrade_lvl4;
	ImageButton imagebutton_upgrade_lvl5;

	public MinerWindowScreen(MinerWindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Width and height are set to 222 by 166, the same size as the background texture drawn in
		// m_7286_, so the panel and its texture line up.
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order here is m_280273_ first, then super, then m_280072_, and the custom tooltips
		// last, so the tooltips are drawn after everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The hit boxes use strict comparisons, so each 8-wide range admits only 7 pixels. For
		// this box with f_97735_ = 100, only mouseX from 163 to 169 shows the level 1 tooltip.
		// Each box sits over a level point of the track drawn in m_7286_.
		if (mouseX > f_97735_ + 62 && mouseX < f_97735_ + 70 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.miner_window.tooltip_lvl1_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 86 && mouseX < f_97735_ + 94 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.miner_window.tooltip_lvl2_description"), mouseX, mouseY);
		// Level 3 has two boxes at the same x: an upper one (29 to 37) and a lower one (43 to 51).
		// They match the two branch segments and the two level 3 buttons.
		if (mouseX > f_97735_ + 110 && mouseX < f_97735_ + 118 && mouseY > f_97736_ + 29 && mouseY < f_97736_ + 37)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.miner_window.tooltip_lvl3_description_l"), mouseX, mouseY);
		if (mouseX > f_97735_ + 110 && mouseX < f_97735_ + 118 && mouseY > f_97736_ + 43 && mouseY < f_97736_ + 51)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.miner_window.tooltip_lvl3_description_r"), mouseX, mouseY);
		if (mouseX > f_97735_ + 134 && mouseX < f_97735_ + 142 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.miner_window.tooltip_lvl4_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 158 && mouseX < f_97735_ + 166 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.miner_window.tooltip_lvl5_description"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white and turns on default blending so the PNG alpha is
		// respected. Blending is switched off again at the end so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);
		// The bar is drawn before the segments so the lit pieces land on top of it.
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/main_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32, 103, 32);
		// Each segment below is drawn only when its procedure returns true for the player. The
		// checks run on every frame, so the track follows changes without reopening the screen.
		if (Mlvl1Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 63, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		}
		if (Mlvl2Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 69, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		}
		// For the branch segments, the lower piece at y+43 depends on IsRLvlProcedure and the
		// upper piece at y+30 on IsNotRLvlProcedure. The corner pieces for the step to level 4 use
		// the same upper/lower split.
		if (IsRLvlProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_r.png"), this.f_97735_ + 89, this.f_97736_ + 43, 0, 0, 28, 7, 28, 7);
		}
		if (IsNotRLvlProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_l.png"), this.f_97735_ + 89, this.f_97736_ + 30, 0, 0, 28, 7, 28, 7);
		}
		if (IsNotRLvlFor4Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_up.png"), this.f_97735_ + 117, this.f_97736_ + 32, 0, 0, 22, 5, 22, 5);
		}
		if (IsRLvlFor4Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_down.png"), this.f_97735_ + 117, this.f_97736_ + 43, 0, 0, 22, 5, 22, 5);
		}
		if (Mlvl4Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 135, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		}
		if (Mlvl5Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 141, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		}
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_miner_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48, 48);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true, so the base handler
		// never sees that key. Every other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Four colour values are used: the header and main label share one, the label_l/label_r
		// pair another, strings 1 to 5 a third and string 6 a fourth.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_main_license"), 1, -12, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_l"), 117, 20, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_r"), 117, 51, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_string_5"), 15, 120, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.miner_window.label_main_label"), 63, 9, -1, false);
	}

	@Override
	public void m_7856_() {
		// super runs first. Every widget position below is computed from f_97735_ and f_97736_ at
		// this point, and all buttons are rebuilt each time this method runs.
		super.m_7856_();
		// The button ids sent are 0 for select, 1 for empty, 2 for refuse and 3 to 8 for the six
		// upgrade buttons in order. handleButtonAction receives the same id, so any renumbering
		// must match it there.
		button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.miner_window.button_select"), e -> {
			// The predicate is checked again on click, not only when drawing, so the action fires
			// only while IsNotHaveMainLicensesProcedure holds for the player.
			if (IsNotHaveMainLicensesProcedure.execute(entity)) {
				// The message goes to the server, and handleButtonAction is also called directly
				// with the client player, so the action runs on both sides.
				ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(0, x, y, z, textstate));
				MinerWindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).build(builder -> new Button(builder) {
			// Drawing is skipped while the predicate fails, so select is shown only when
			// IsNotHaveMainLicensesProcedure holds. The refuse button below does the same with
			// IsHaveMainLicensesProcedure.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (IsNotHaveMainLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// button_empty sits 21 pixels left of the panel origin and uses the plain builder, so it
		// is always drawn. Its click sends id 1 with no condition.
		button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.miner_window.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(1, x, y, z, textstate));
			MinerWindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ - 21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.miner_window.button_refuse"), e -> {
			if (IsHaveMainLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(2, x, y, z, textstate));
				MinerWindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 18, this.f_97736_ + 152, 67, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (IsHaveMainLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_refuse", button_refuse);
		this.m_142416_(button_refuse);
		// Each image button is 16 by 16 and takes its image from a 16 by 32 texture. The 16 after
		// the two zero texture offsets is the vertical step between the two 16-pixel image rows.
		imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
					// Like the text buttons, each upgrade button is drawn and acts only while its
					// MainLvlUp procedure returns true for the player.
					if (MainLvlUp1Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(3, x, y, z, textstate));
						MinerWindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp1Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl", imagebutton_upgrade_lvl);
		this.m_142416_(imagebutton_upgrade_lvl);
		imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
					if (MainLvlUp2Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(4, x, y, z, textstate));
						MinerWindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp2Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl1", imagebutton_upgrade_lvl1);
		this.m_142416_(imagebutton_upgrade_lvl1);
		// The upper (y+25) and lower (y+39) level 3 buttons both test MainLvlUp3Procedure but send
		// different ids, 5 and 6. The chosen branch is therefore carried only by the id.
		imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 25, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
					if (MainLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(5, x, y, z, textstate));
						MinerWindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp3Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl2", imagebutton_upgrade_lvl2);
		this.m_142416_(imagebutton_upgrade_lvl2);
		imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 39, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
					if (MainLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(6, x, y, z, textstate));
						MinerWindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp3Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl3", imagebutton_upgrade_lvl3);
		this.m_142416_(imagebutton_upgrade_lvl3);
		imagebutton_upgrade_lvl4 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl4.png"), 16, 32, e -> {
					if (MainLvlUp4Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(7, x, y, z, textstate));
						MinerWindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp4Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl4", imagebutton_upgrade_lvl4);
		this.m_142416_(imagebutton_upgrade_lvl4);
		// The last upgrade button sends id 8. As with the others, it is stored in guistate before
		// m_142416_ registers it with the screen.
		imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
					if (MainLvlUp5Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new MinerWindowButtonMessage(8, x, y, z, textstate));
						MinerWindowButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp5Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl5", imagebutton_upgrade_lvl5);
		this.m_142416_(imagebutton_upgrade_lvl5);
	}
}
