/*
 * Client screen for the fisher license window: it draws a 222 by 166 panel with a level bar, and
 * offers buttons to select or refuse a license and to buy level upgrades. Whether each button and
 * bar segment shows depends on procedures that query the player entity taken from the menu. Each
 * button is numbered 0 to 7. A press sends a FisherWindowButtonMessage with that number and the
 * menu's x, y and z to the server, then runs the same handler locally with identical arguments.
 * Every widget is also stored in the static guistate map it shares with FisherWindowMenu.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModScreens;
import net.mcreator.reignmod.network.FisherWindowButtonMessage;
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
import net.mcreator.reignmod.world.inventory.FisherWindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FisherWindowScreen extends AbstractContainerScreen<FisherWindowMenu> implements ReignModModScreens.WidgetScreen {
	/**
	 * This is the same static map object as FisherWindowMenu.guistate, so every screen instance
	 * writes into it. Each m_7856_ call overwrites the "button:" keys with the newest widgets.
	 */
	private final static HashMap<String, Object> guistate = FisherWindowMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;

	/**
	 * Static and shared by all instances. It is passed unchanged with every button message and to
	 * handleButtonAction. Nothing in this class puts entries into it.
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

	public FisherWindowScreen(FisherWindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes match the 222 by 166 background texture drawn in m_7286_.
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Five 8 by 8 hover zones sit 24 pixels apart at x offsets 62, 86, 110, 134 and 158, all
		// at y 36 to 44, with strict bounds. Each zone lies inside one 16-wide upgrade button: the
		// zone 62..70 is inside the button at 58..74. Only the tooltip for the zone under the
		// mouse is drawn.
		if (mouseX > f_97735_ + 62 && mouseX < f_97735_ + 70 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.tooltip_lvl1_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 86 && mouseX < f_97735_ + 94 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.tooltip_lvl2_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 110 && mouseX < f_97735_ + 118 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.tooltip_lvl3_description_l"), mouseX, mouseY);
		if (mouseX > f_97735_ + 134 && mouseX < f_97735_ + 142 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.tooltip_lvl4_description"), mouseX, mouseY);
		if (mouseX > f_97735_ + 158 && mouseX < f_97735_ + 166 && mouseY > f_97736_ + 36 && mouseY < f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.tooltip_lvl5_description"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The colour is reset and blending enabled before the textures are drawn. Blending is
		// switched off again at the end, so later drawing is not left with blend on.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/add_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32, 103, 32);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_fisher_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48, 48);
		// The level bar is a 6-wide first dot at x 63, then four 24-wide segments at 69, 93, 117
		// and 141. These ranges only touch and never overlap, so the order the checks run in (2,
		// 4, 5, 3) does not change the picture. Each piece appears only while its AlvlN procedure
		// returns true for the entity.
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

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here, calls m_6915_ on the client player and returns true, so
		// super never receives it. Any other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the other drawing in this class, these positions carry no f_97735_ or f_97736_
		// offset. All eight labels take their text from gui.reign_mod.fisher_window keys.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_string_5"), 15, 120, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_main_label"), 63, 9, -1, false);
		// A y of -12 places this label above the panel's top edge. It lines up with button_empty,
		// which sits just left of the panel at x -21.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.fisher_window.label_add_license"), 1, -12, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Message 0 goes out only while IsNotHaveAddLicensesProcedure is true. The overridden
		// m_88315_ below uses the same test, so this button is drawn and acts under one condition.
		// It is the opposite of button_refuse's test, so at most one of the two is drawn at any
		// time.
		button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.fisher_window.button_select"), e -> {
			if (IsNotHaveAddLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(0, x, y, z, textstate));
				// The local handleButtonAction call follows the server send with the same
				// arguments, so client and server both react to the press.
				FisherWindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).build(builder -> (new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (IsNotHaveAddLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		}));
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Message 1 is sent with no condition and the button is always drawn. It is built with
		// m_253136_, not a subclass, so no visibility test is added.
		button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.fisher_window.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(1, x, y, z, textstate));
			FisherWindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ - 21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.fisher_window.button_refuse"), e -> {
			// Message 2 is sent only while IsHaveAddLicensesProcedure is true; the draw override
			// checks the same thing.
			if (IsHaveAddLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(2, x, y, z, textstate));
				FisherWindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 18, this.f_97736_ + 152, 67, 20).build(builder -> (new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (IsHaveAddLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		}));
		guistate.put("button:button_refuse", button_refuse);
		this.m_142416_(button_refuse);
		// The ImageButton arguments set a 16 by 16 button, a texture start of 0,0, a 16-pixel
		// vertical step and a 16 by 32 texture, which holds two stacked 16 by 16 images. Like the
		// other upgrade buttons, both the click and the drawing are gated by the same AddLvlUp
		// procedure, here number 1, which sends message 3.
		imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16
				, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
					if (AddLvlUp1Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(3, x, y, z, textstate));
						FisherWindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX2, int mouseY2, float partialTick2) {
				if (AddLvlUp1Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX2, mouseY2, partialTick2);
			}
		};
		// Each widget is stored under "button:" plus its field name, the same text used by
		// getWidgets callers to look it up.
		guistate.put("button:imagebutton_upgrade_lvl", imagebutton_upgrade_lvl);
		this.m_142416_(imagebutton_upgrade_lvl);
		imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16
				, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
					if (AddLvlUp2Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(4, x, y, z, textstate));
						FisherWindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX2, int mouseY2, float partialTick2) {
				if (AddLvlUp2Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX2, mouseY2, partialTick2);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl1", imagebutton_upgrade_lvl1);
		this.m_142416_(imagebutton_upgrade_lvl1);
		imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 32, 16, 16, 0, 0, 16
				, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
					if (AddLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(5, x, y, z, textstate));
						FisherWindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX2, int mouseY2, float partialTick2) {
				if (AddLvlUp3Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX2, mouseY2, partialTick2);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl2", imagebutton_upgrade_lvl2);
		this.m_142416_(imagebutton_upgrade_lvl2);
		// The field suffix does not follow the procedure number. imagebutton_upgrade_lvl3 uses
		// AddLvlUp4Procedure and message 6, and imagebutton_upgrade_lvl5 uses AddLvlUp5Procedure
		// and message 7. There is no lvl4 field.
		imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16
				, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
					if (AddLvlUp4Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(6, x, y, z, textstate));
						FisherWindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX2, int mouseY2, float partialTick2) {
				if (AddLvlUp4Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX2, mouseY2, partialTick2);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl3", imagebutton_upgrade_lvl3);
		this.m_142416_(imagebutton_upgrade_lvl3);
		// This is the last upgrade button, at x offset 154, which covers the fifth hover zone at
		// 158..166. It sends message 7, the highest number in this screen.
		imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16
				, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
					if (AddLvlUp5Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new FisherWindowButtonMessage(7, x, y, z, textstate));
						FisherWindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX2, int mouseY2, float partialTick2) {
				if (AddLvlUp5Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX2, mouseY2, partialTick2);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl5", imagebutton_upgrade_lvl5);
		this.m_142416_(imagebutton_upgrade_lvl5);
	}
}
