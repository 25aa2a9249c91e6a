/*
 * Builds the client screen for the woodcutter license window, drawn over a 222×166 panel. Every
 * frame it asks procedure checks about the player which level dots to draw, which hover tooltips
 * to show and which buttons to show. Each button click reruns its gate check, sends a
 * WoodcutterwindowButtonMessage with a fixed index (0 to 8) and the block position to the server,
 * then runs the same handleButtonAction locally. Buttons are also placed in the menu's static
 * guistate map, which getWidgets exposes.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModScreens;
import net.mcreator.reignmod.network.WoodcutterwindowButtonMessage;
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
import net.mcreator.reignmod.world.inventory.WoodcutterwindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WoodcutterwindowScreen extends AbstractContainerScreen<WoodcutterwindowMenu> implements ReignModModScreens.WidgetScreen {
	/**
	 * Static map taken from the menu, so all instances of this screen share it. Each m_7856_ call
	 * puts the newly built buttons under the same "button:" keys, replacing the previous ones.
	 */
	private final static HashMap<String, Object> guistate = WoodcutterwindowMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; every button message carries it unchanged.
	 */
	private final int x, y, z;
	final Player entity;
	/**
	 * One static map for every instance, passed with every button message and to the local
	 * handleButtonAction call. This class only reads it and never adds entries.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Reassigned on every m_7856_ call, so these always point at the buttons from the latest
	 * layout.
	 */
	Button button_select;
	Button button_empty;
	Button button_refuse;
	ImageButton imagebutton_upgrade_lvl;
	ImageButton imagebutton_upgrade_lvl1;
	ImageButton imagebutton_upgrade_lvl2;
	ImageButton imagebutton_upgrade_lvl3;
	ImageButton imagebutton_upgrade_lvl4;
	ImageButton imagebutton_upgrade_lvl5;

	public WoodcutterwindowScreen(WoodcutterwindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These values match the 222×166 size of the background texture drawn in m_7286_, so the
		// panel and its texture line up.
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the dimmed backdrop comes first, then super draws the panel and widgets,
		// then the stock tooltip. The custom tooltips below are drawn last so they sit on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Each hover zone is tested with strict bounds relative to the panel origin. For example,
		// 62 < mouseX − f_97735_ < 70 covers the seven columns 63 to 69, which lie inside the
		// 16-pixel upgrade button that starts at 58.
		if (mouseX > this.f_97735_ + 62 && mouseX < this.f_97735_ + 70 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.tooltip_lvl1_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 86 && mouseX < this.f_97735_ + 94 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.tooltip_lvl2_description"), mouseX, mouseY);
		// The level-3 spot has two stacked zones, upper (29 to 37) for the "l" text and lower (43
		// to 51) for the "r" text. They line up with the two image buttons at y 25 and y 39.
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118 && mouseY > this.f_97736_ + 29 && mouseY < this.f_97736_ + 37)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.tooltip_lvl3_description_l"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118 && mouseY > this.f_97736_ + 43 && mouseY < this.f_97736_ + 51)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.tooltip_lvl3_description_r"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 134 && mouseX < this.f_97735_ + 142 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.tooltip_lvl4_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 158 && mouseX < this.f_97735_ + 166 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.tooltip_lvl5_description"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on blending so the PNGs' transparent areas
		// show through. Blending is turned off again once the last texture is drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/main_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32, 103, 32);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_woodcutter_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48, 48);
		// Each progress piece is drawn only when its procedure returns true for the player.
		// Because the checks run every frame, the dots follow the player's current state without
		// the screen being reopened.
		if (Mlvl1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 63, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		if (Mlvl2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 69, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		// The path splits into two branches. The check on this line and the next one pick the
		// lower piece (y 43) or the upper piece (y 30), and the two corner checks below link the
		// chosen branch to the level-4 dot.
		if (IsRLvlProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_r.png"), this.f_97735_ + 89, this.f_97736_ + 43, 0, 0, 28, 7, 28, 7);
		if (IsNotRLvlProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_l.png"), this.f_97735_ + 89, this.f_97736_ + 30, 0, 0, 28, 7, 28, 7);
		if (IsNotRLvlFor4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_up.png"), this.f_97735_ + 117, this.f_97736_ + 32, 0, 0, 22, 5, 22, 5);
		if (IsRLvlFor4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_down.png"), this.f_97735_ + 117, this.f_97736_ + 43, 0, 0, 22, 5, 22, 5);
		// Levels 4 and 5 reuse the first-dot and next-segment textures from levels 1 and 2,
		// shifted right by 72 pixels.
		if (Mlvl4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 135, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		if (Mlvl5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 141, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		RenderSystem.disableBlend();
	}

	/**
	 * Hands out the shared static map, so callers see whatever buttons the most recent m_7856_
	 * stored.
	 */
	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true right after closing stops the key press from also reaching super.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the rest of the class, these positions have no f_97735_/f_97736_ offset, so they
		// are relative to the panel. A y of −12 puts the main title just above the panel's top
		// edge.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_main_license"), 1, -12, -1, false);
		// The colours are ARGB ints. −6710887 is 0xFF999999 for the branch letters, −3355444 is
		// 0xFFCCCCCC for the description lines, −10066330 is 0xFF666666 for the last line, and −1
		// is opaque white.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_l"), 117, 20, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_r"), 117, 51, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_string_5"), 15, 120, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.woodcutterwindow.label_main_label"), 63, 9, -1, false);
	}

	@Override
	public void m_7856_() {
		// Super runs first so that f_97735_ and f_97736_ hold this layout's panel origin before
		// any button position is computed from them.
		super.m_7856_();
		// Index 0 is sent only while IsNotHaveMainLicensesProcedure holds. Hiding the button in
		// its render override does not unregister it, so the click handler checks the same
		// condition again.
		this.button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.woodcutterwindow.button_select"), e -> {
			if (IsNotHaveMainLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(0, x, y, z, textstate));
				WoodcutterwindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (IsNotHaveMainLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_select", this.button_select);
		this.m_142416_(this.button_select);
		// Index 1 has no gate and a plain built button, so it is always drawn and always sends. It
		// sits at x −21, to the left of the panel.
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.woodcutterwindow.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(1, x, y, z, textstate));
			WoodcutterwindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + -21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);
		// Index 2 is gated by IsHaveMainLicensesProcedure, the opposite condition to the select
		// button, and both occupy the bottom row at y 152.
		this.button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.woodcutterwindow.button_refuse"), e -> {
			if (IsHaveMainLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(2, x, y, z, textstate));
				WoodcutterwindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 18, this.f_97736_ + 152, 67, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (IsHaveMainLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_refuse", this.button_refuse);
		this.m_142416_(this.button_refuse);
		// The upgrade image buttons send indexes 3 to 8. Each uses a 16×32 atlas with a vertical
		// offset of 16, so it has two stacked 16×16 frames, the lower one drawn on hover. Each is
		// drawn and clickable only while its MainLvlUp check holds.
		this.imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
					if (MainLvlUp1Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(3, x, y, z, textstate));
						WoodcutterwindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp1Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl", this.imagebutton_upgrade_lvl);
		this.m_142416_(this.imagebutton_upgrade_lvl);
		this.imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
					if (MainLvlUp2Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(4, x, y, z, textstate));
						WoodcutterwindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp2Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl1", this.imagebutton_upgrade_lvl1);
		this.m_142416_(this.imagebutton_upgrade_lvl1);
		// This button and the next are both gated by MainLvlUp3Procedure, so they show and hide
		// together. The upper one sends index 5 and the lower one index 6, which is how the
		// handler tells the two branches apart.
		this.imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 25, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
					if (MainLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(5, x, y, z, textstate));
						WoodcutterwindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp3Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl2", this.imagebutton_upgrade_lvl2);
		this.m_142416_(this.imagebutton_upgrade_lvl2);
		this.imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 39, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
					if (MainLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(6, x, y, z, textstate));
						WoodcutterwindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp3Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl3", this.imagebutton_upgrade_lvl3);
		this.m_142416_(this.imagebutton_upgrade_lvl3);
		// Index 7 is for the level-4 upgrade, placed 24 pixels right of the level-3 column like
		// the others in the row.
		this.imagebutton_upgrade_lvl4 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl4.png"), 16, 32, e -> {
					if (MainLvlUp4Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(7, x, y, z, textstate));
						WoodcutterwindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp4Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl4", this.imagebutton_upgrade_lvl4);
		this.m_142416_(this.imagebutton_upgrade_lvl4);
		// Index 8 is the last upgrade. The x steps 58, 82, 106, 130, 154 keep every button 24
		// pixels apart and centred over the progress dots.
		this.imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
					if (MainLvlUp5Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new WoodcutterwindowButtonMessage(8, x, y, z, textstate));
						WoodcutterwindowButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (MainLvlUp5Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Like the other widgets, this button goes into guistate before it is added to the screen,
		// so the map and the screen hold the same instance.
		guistate.put("button:imagebutton_upgrade_lvl5", this.imagebutton_upgrade_lvl5);
		this.m_142416_(this.imagebutton_upgrade_lvl5);
	}
}
