/*
 * Builds the client-side window for a container menu at a block position: a 222×166 panel with a
 * logo, a five-step level bar, hover tooltips, text labels, and eight buttons. What each part
 * shows is decided on every frame by calling procedures with the player. A button is drawn only
 * when its procedure allows it, and a click does something only if that same check passes. A valid
 * click sends a SoldierWindowButtonMessage to the server and also runs
 * SoldierWindowButtonMessage.handleButtonAction on the client, using the same button id (0 to 7)
 * and the same coordinates. The widgets are put into the guistate map, which is shared with
 * SoldierWindowMenu and returned by getWidgets.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModScreens;
import net.mcreator.reignmod.network.SoldierWindowButtonMessage;
import net.mcreator.reignmod.procedures.AddLvlUp1Procedure;
import net.mcreator.reignmod.procedures.AddLvlUp2Procedure;
import net.mcreator.reignmod.procedures.AddLvlUp3Procedure;
import net.mcreator.reignmod.procedures.AddLvlUp4Procedure;
import net.mcreator.reignmod.procedures.AddLvlUp5Procedure;
import net.mcreator.reignmod.procedures.Alvl1Procedure;
import net.mcreator.reignmod.procedures.Alvl2Procedure;
import net.mcreator.reignmod.procedures.Alvl3Procedure;
import net.mcreator.reignmod.procedures.Alvl4Procedure;
import net.mcreator.reignmod.procedures.Alvl5Procedure;
import net.mcreator.reignmod.procedures.IsHaveAddLicensesProcedure;
import net.mcreator.reignmod.procedures.IsNotHaveAddLicensesProcedure;
import net.mcreator.reignmod.world.inventory.SoldierWindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Screen for SoldierWindowMenu; the world, block position and player are copied from the menu in
 * the constructor.
 */
public class SoldierWindowScreen extends AbstractContainerScreen<SoldierWindowMenu> implements ReignModModScreens.WidgetScreen {
	/**
	 * The same static map object as SoldierWindowMenu.guistate. Each init overwrites its
	 * "button:..." entries, so the map always holds the widgets of the most recently initialised
	 * screen.
	 */
	private final static HashMap<String, Object> guistate = SoldierWindowMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	/**
	 * Static and never written here, so every message carries this same map, which stays empty
	 * unless other code fills it.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_select;
	Button button_empty;
	Button button_refuse;
	ImageButton imagebutton_upgrade_lvl;
	ImageButton imagebutton_upgrade_lvl1;
	ImageButton imagebutton_upgrade_lvl2;
	ImageButton imagebutton_upgrade_lvl3;
	ImageButton imagebutton_upgrade_lvl5;

	public SoldierWindowScreen(SoldierWindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height, matching the 222×166 background texture drawn in m_7286_.
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	/**
	 * Draws the dimmed backdrop, then the container contents, then slot tooltips, and finally the
	 * level tooltips, so the level tooltips appear on top of everything else.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Each hover box is checked with strict comparisons, so only the 7 pixels between the
		// bounds count. For example, with the panel's left edge at 100, tooltip 1 shows for mouseX
		// 163 to 169. The five boxes are spaced 24 pixels apart, lining up with the upgrade
		// buttons and level markers.
		if (mouseX > this.f_97735_ + 62 && mouseX < this.f_97735_ + 70 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.tooltip_lvl1_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 86 && mouseX < this.f_97735_ + 94 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.tooltip_lvl2_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.tooltip_lvl3_description_l"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 134 && mouseX < this.f_97735_ + 142 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.tooltip_lvl4_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 158 && mouseX < this.f_97735_ + 166 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.tooltip_lvl5_description"), mouseX, mouseY);
	}

	/**
	 * Draws the background layers, which are fixed offsets from the panel origin. Blending is
	 * enabled so the textures' alpha shows, and it is turned off again afterwards so later drawing
	 * is not affected.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The last four numbers give the drawn size and the texture size; they are equal, so each
		// texture is drawn once at 1:1 scale.
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/add_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32, 103, 32);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_soldier_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48, 48);
		// Level markers at y 37: a 6-pixel dot at x 63, then 24-pixel segments at x 69, 93, 117
		// and 141. Each one is drawn when its own Alvl procedure returns true. They do not
		// overlap, so the order of these checks does not change the result.
		if (Alvl1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 63, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		if (Alvl2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 69, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		if (Alvl4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 117, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		if (Alvl5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 141, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		if (Alvl3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 93, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is GLFW's Escape key. It closes the container through the client player and
	 * consumes the key; every other key goes to the default handling.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Gives other code access to the widgets through the shared map, under keys such as
	 * "button:button_select".
	 */
	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	/**
	 * Label positions are relative to the panel origin. The text at (1, -12) sits above the panel,
	 * next to the button_empty button, which lies outside the panel on the left. The colour
	 * arguments are ARGB ints; -1 is opaque white.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_string_5"), 15, 120, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_main_label"), 63, 9, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.soldier_window.label_add_license"), 1, -12, -1, false);
	}

	/**
	 * Creates the buttons after the superclass has set the panel origin, so each position is an
	 * offset from that origin. Button ids follow creation order: select 0, empty 1, refuse 2,
	 * image buttons 3 to 7.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Select (id 0) needs IsNotHaveAddLicensesProcedure and refuse (id 2) needs
		// IsHaveAddLicensesProcedure, so the two buttons are shown in opposite states at the same
		// height. Hiding a button by skipping its draw does not stop it receiving clicks, so the
		// click handler repeats the check.
		this.button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.soldier_window.button_select"), e -> {
			if (IsNotHaveAddLicensesProcedure.execute(entity)) {
				// The message goes to the server first, then the same action runs on the client
				// with identical arguments, so both sides handle the same id.
				ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(0, x, y, z, textstate));
				SoldierWindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).<Button>build(builder -> new Button(builder) {
			// Skipping the draw call hides the button while the procedure returns false.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (IsNotHaveAddLicensesProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
				}
			}
		});
		guistate.put("button:button_select", this.button_select);
		this.m_142416_(this.button_select);
		// Id 1 has no condition: every click sends the message and runs the local action.
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.soldier_window.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(1, x, y, z, textstate));
			SoldierWindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ - 21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);
		// Refuse mirrors select but with the opposite licence check, so at any moment only one of
		// the two is drawn.
		this.button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.soldier_window.button_refuse"), e -> {
			if (IsHaveAddLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(2, x, y, z, textstate));
				SoldierWindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 18, this.f_97736_ + 152, 67, 20).<Button>build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (IsHaveAddLicensesProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
				}
			}
		});
		guistate.put("button:button_refuse", this.button_refuse);
		this.m_142416_(this.button_refuse);
		// In each ImageButton the 16×32 texture holds two 16×16 frames. The argument 16 shifts the
		// source v by 16 to show the hovered frame. The five buttons sit at x 58, 82, 106, 130 and
		// 154, each 4 pixels left of its tooltip box.
		this.imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
			if (AddLvlUp1Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(3, x, y, z, textstate));
				SoldierWindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (AddLvlUp1Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
				}
			}
		};
		// Keys use the field names, so this button with id 3 is stored as
		// "imagebutton_upgrade_lvl" and the next one as "imagebutton_upgrade_lvl1". Key suffixes
		// run one behind the procedure numbers.
		guistate.put("button:imagebutton_upgrade_lvl", this.imagebutton_upgrade_lvl);
		this.m_142416_(this.imagebutton_upgrade_lvl);
		this.imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
			if (AddLvlUp2Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(4, x, y, z, textstate));
				SoldierWindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (AddLvlUp2Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl1", this.imagebutton_upgrade_lvl1);
		this.m_142416_(this.imagebutton_upgrade_lvl1);
		this.imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
			if (AddLvlUp3Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(5, x, y, z, textstate));
				SoldierWindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (AddLvlUp3Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl2", this.imagebutton_upgrade_lvl2);
		this.m_142416_(this.imagebutton_upgrade_lvl2);
		this.imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
			if (AddLvlUp4Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(6, x, y, z, textstate));
				SoldierWindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (AddLvlUp4Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl3", this.imagebutton_upgrade_lvl3);
		this.m_142416_(this.imagebutton_upgrade_lvl3);
		// The last upgrade button is gated by AddLvlUp5Procedure and sends id 7. Its field and key
		// end in "lvl5" because there is no "lvl4" widget; the one before it ends in "lvl3".
		this.imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
			if (AddLvlUp5Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SoldierWindowButtonMessage(7, x, y, z, textstate));
				SoldierWindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (AddLvlUp5Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
				}
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl5", this.imagebutton_upgrade_lvl5);
		this.m_142416_(this.imagebutton_upgrade_lvl5);
	}
}
