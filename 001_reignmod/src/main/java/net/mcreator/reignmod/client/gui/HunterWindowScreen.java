/*
 * A client-side container screen for HunterWindowMenu: it draws a fixed 222x166 window with a
 * logo, a level bar whose segments appear as the Alvl procedures allow, translated labels, and
 * hover text over each of the five level steps. m_7856_ builds three text buttons and five image
 * buttons, each placed relative to f_97735_ and f_97736_ at that moment. Every widget except
 * button_empty is drawn only while its procedure returns true, and those procedures are asked
 * again on every frame and click, so what shows follows the entity's current state. A click sends
 * a HunterWindowButtonMessage with an id from 0 to 7 and the container position to the server,
 * then runs handleButtonAction locally with the same arguments. All widgets are stored in the
 * static guistate map shared with the menu and returned by getWidgets.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModScreens;
import net.mcreator.reignmod.network.HunterWindowButtonMessage;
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
import net.mcreator.reignmod.world.inventory.HunterWindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HunterWindowScreen extends AbstractContainerScreen<HunterWindowMenu> implements ReignModModScreens.WidgetScreen {
	/**
	 * The same static map object as HunterWindowMenu.guistate, so every instance of this screen
	 * and the menu see one set of entries, and each m_7856_ run overwrites the "button:" keys with
	 * the newest widgets.
	 */
	private final static HashMap<String, Object> guistate = HunterWindowMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container and sent unchanged inside every button message.
	 */
	private final int x, y, z;
	final Player entity;
	/**
	 * One static map handed to every button message and local handleButtonAction call; nothing in
	 * this class puts entries into it.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_select;
	Button button_empty;
	Button button_refuse;
	/**
	 * The number in each image button field name is one lower than the AddLvlUp procedure it uses
	 * (imagebutton_upgrade_lvl uses AddLvlUp1, imagebutton_upgrade_lvl3 uses AddLvlUp4), except
	 * imagebutton_upgrade_lvl5, which uses AddLvlUp5.
	 */
	ImageButton imagebutton_upgrade_lvl;
	ImageButton imagebutton_upgrade_lvl1;
	ImageButton imagebutton_upgrade_lvl2;
	ImageButton imagebutton_upgrade_lvl3;
	ImageButton imagebutton_upgrade_lvl5;

	public HunterWindowScreen(HunterWindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes match the 222x166 background texture drawn in m_7286_, so the window outline
		// and the image line up.
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	/**
	 * Calls m_280273_, then super, then m_280072_, and tests the five hover regions last so their
	 * text is drawn over everything else. Each region is exclusive on all sides: for the first,
	 * mouseX must be 63 to 69 and mouseY 37 to 43 past f_97735_ and f_97736_, a 7x7 square that
	 * starts every 24 pixels (62, 86, 110, 134, 158) and sits inside the matching 16x16 image
	 * button.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, delta);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		if (mouseX > f_97735_ + 62 && mouseX < f_97735_ + 70 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.tooltip_lvl1_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 86 && mouseX < f_97735_ + 94 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.tooltip_lvl2_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 110 && mouseX < f_97735_ + 118 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.tooltip_lvl3_description_l"), mouseX, mouseY);
		if (mouseX > f_97735_ + 134 && mouseX < f_97735_ + 142 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.tooltip_lvl4_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 158 && mouseX < f_97735_ + 166 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.tooltip_lvl5_description"), mouseX, mouseY);
	}

	/**
	 * Every texture is drawn at its full size with u and v of zero, so the width and height passed
	 * equal the texture size each time.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white and turns on blending, so the textures'
		// transparent pixels let the background show through; blending is turned off again at the
		// end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);

		// The bar runs from 63 to 165 along x; the level points below fill the same span.
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/add_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32, 103, 32);

		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_hunter_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48, 48);

		// The first point is 6 pixels wide at 63, and each later segment is 24 wide starting at
		// 69, 93, 117 and 141, so together they reach 165 without overlap. Because no two overlap,
		// the order of the checks below does not change the picture.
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
	 * Hands out the shared static map itself, so callers see whatever widgets the latest m_7856_
	 * stored.
	 */
	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	/**
	 * Key code 256 calls m_6915_ on f_96541_.f_91074_ and reports the key as handled without
	 * passing it to super; every other key goes to super.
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
	 * Label positions have no f_97735_ or f_97736_ added, unlike m_7286_, because this layer is
	 * drawn relative to the window origin.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_string_5"), 15, 120, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_main_label"), 63, 9, -1, false);
		// A y of -12 puts this label above the window's top edge, near button_empty, which also
		// sits outside the window on the left.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.hunter_window.label_add_license"), 1, -12, -1, false);
	}

	/**
	 * super runs first; every widget position is computed from f_97735_ and f_97736_ as they are
	 * now, so a later call builds fresh widgets at the new place.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The click checks IsNotHaveAddLicensesProcedure again, because the draw override below
		// only skips drawing and does not turn the button off.
		button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.hunter_window.button_select"), e -> {
			if (IsNotHaveAddLicensesProcedure.execute(entity)) {
				// Message id 0 goes to the server first, then the same action runs on this client
				// with identical arguments.
				ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(0, x, y, z, textstate));
				HunterWindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).build(builder -> new Button(builder) {
			// Draws the button only while IsNotHaveAddLicensesProcedure is true; the condition is
			// checked again on each frame.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (IsNotHaveAddLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Id 1 has no condition, so this button is always drawn and always sends.
		button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.hunter_window.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(1, x, y, z, textstate));
			HunterWindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + -21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Id 2, gated by IsHaveAddLicensesProcedure, where button_select uses
		// IsNotHaveAddLicensesProcedure.
		button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.hunter_window.button_refuse"), e -> {
			if (IsHaveAddLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(2, x, y, z, textstate));
				HunterWindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 18, this.f_97736_ + 152, 67, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (IsHaveAddLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_refuse", button_refuse);
		this.m_142416_(button_refuse);
		// Arguments are position, a 16x16 size, texture offsets 0 and 0, then 16 as the vertical
		// step between frames in the 16x32 texture, so the two stacked 16x16 frames are chosen by
		// the widget's state.
		imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
			// Id 3 is sent only when AddLvlUp1Procedure returns true at click time, the same test
			// that controls drawing.
			if (AddLvlUp1Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(3, x, y, z, textstate));
				HunterWindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
			}
		}) {
			// If the procedure returns false, nothing is drawn for this button on this frame.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AddLvlUp1Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl", imagebutton_upgrade_lvl);
		this.m_142416_(imagebutton_upgrade_lvl);
		// Second step: 24 pixels right of the first, id 4, gated by AddLvlUp2Procedure for both
		// click and drawing.
		imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
			if (AddLvlUp2Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(4, x, y, z, textstate));
				HunterWindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AddLvlUp2Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl1", imagebutton_upgrade_lvl1);
		this.m_142416_(imagebutton_upgrade_lvl1);
		// Third step: id 5, gated by AddLvlUp3Procedure.
		imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
			if (AddLvlUp3Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(5, x, y, z, textstate));
				HunterWindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AddLvlUp3Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl2", imagebutton_upgrade_lvl2);
		this.m_142416_(imagebutton_upgrade_lvl2);
		// Fourth step: id 6, gated by AddLvlUp4Procedure.
		imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
			if (AddLvlUp4Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(6, x, y, z, textstate));
				HunterWindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AddLvlUp4Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl3", imagebutton_upgrade_lvl3);
		this.m_142416_(imagebutton_upgrade_lvl3);
		// Fifth step at 154: id 7, gated by AddLvlUp5Procedure.
		imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
			if (AddLvlUp5Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new HunterWindowButtonMessage(7, x, y, z, textstate));
				HunterWindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AddLvlUp5Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		// Each key is "button:" plus the field name, so a lookup in guistate must use that exact
		// spelling.
		guistate.put("button:imagebutton_upgrade_lvl5", imagebutton_upgrade_lvl5);
		this.m_142416_(imagebutton_upgrade_lvl5);
	}
}
