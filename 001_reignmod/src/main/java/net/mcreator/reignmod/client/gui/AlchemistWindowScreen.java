/*
 * Client screen for the alchemist window. It draws a 222x166 panel with a logo, a level bar whose
 * segments appear according to Alvl1 to Alvl5Procedure, text labels, and hover tooltips over five
 * level points. m_7856_ builds eight buttons. Each click sends an AlchemistWindowButtonMessage
 * with a numeric id (0 to 7) and the menu's x, y, z through ReignModMod.PACKET_HANDLER, then runs
 * AlchemistWindowButtonMessage.handleButtonAction locally with the same arguments. Seven of the
 * buttons are gated by a procedure checked both when drawing and when clicked, and every built
 * widget is stored in the static guistate map shared with AlchemistWindowMenu.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModScreens;
import net.mcreator.reignmod.network.AlchemistWindowButtonMessage;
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
import net.mcreator.reignmod.world.inventory.AlchemistWindowMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AlchemistWindowScreen extends AbstractContainerScreen<AlchemistWindowMenu> implements ReignModModScreens.WidgetScreen {
	/**
	 * This is the same static map object as AlchemistWindowMenu.guistate, so widgets put here are
	 * reachable through the menu and are shared by every instance of this screen.
	 */
	private final static HashMap<String, Object> guistate = AlchemistWindowMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	/**
	 * Static and starts empty; nothing in this class writes to it, so every button message carries
	 * whatever the map holds at that moment.
	 */
	private static final HashMap<String, String> textstate = new HashMap<String, String>();
	Button button_select;
	Button button_empty;
	Button button_refuse;
	ImageButton imagebutton_upgrade_lvl;
	ImageButton imagebutton_upgrade_lvl1;
	ImageButton imagebutton_upgrade_lvl2;
	ImageButton imagebutton_upgrade_lvl3;
	ImageButton imagebutton_upgrade_lvl5;

	/**
	 * Takes level, block position and player from the menu so that procedure checks and button
	 * messages use the same values. Width and height are set to 222x166, the exact size of the
	 * background texture drawn in m_7286_.
	 */
	public AlchemistWindowScreen(AlchemistWindowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	/**
	 * Calls m_280273_, then the superclass, then m_280072_, and paints the five hover tooltips
	 * last so they are drawn after everything else in this method.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Each tooltip zone uses strict comparisons, so it is a 7x7 square: with f_97735_ = 100,
		// only mouseX 163 to 169 matches the first zone. Zones step 24 pixels right (62, 86, 110,
		// 134, 158), each inside the 16-wide upgrade button that starts 4 pixels further left.
		if (mouseX > this.f_97735_ + 62 && mouseX < this.f_97735_ + 70 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.tooltip_lvl1_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 86 && mouseX < this.f_97735_ + 94 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.tooltip_lvl2_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.tooltip_lvl3_description_l"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 134 && mouseX < this.f_97735_ + 142 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.tooltip_lvl4_description"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 158 && mouseX < this.f_97735_ + 166 && mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.tooltip_lvl5_description"), mouseX, mouseY);
	}

	/**
	 * Draws the background, the bar frame (63 + 103 = 166 wide span) and the logo, then the filled
	 * level segments. Blending is turned on before these draws and off again after the last one.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/add_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32,
				103, 32);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_alchemist_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48,
				48);
		// The segments tile the bar without overlap: a 6-wide first point at 63, then 24-wide
		// pieces at 69, 93, 117 and 141 (69 + 24 = 93, and so on). Because of this, checking Alvl3
		// after Alvl4 and Alvl5 does not change the picture. Each segment is tested on its own, so
		// one can show while an earlier one does not.
		if (Alvl1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 63, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		if (Alvl2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 69, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		if (Alvl4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 117, this.f_97736_ + 37, 0, 0, 24, 6, 24,
					6);
		if (Alvl5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 141, this.f_97736_ + 37, 0, 0, 24, 6, 24,
					6);
		if (Alvl3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 93, this.f_97736_ + 37, 0, 0, 24, 6, 24,
					6);
		RenderSystem.disableBlend();
	}

	/**
	 * Exposes the shared widget map for ReignModModScreens.WidgetScreen.
	 */
	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	/**
	 * Key code 256 calls m_6915_ on the client's player field and returns true, so the superclass
	 * never sees that key; every other key falls through to the superclass.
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
	 * Label positions carry no f_97735_/f_97736_ offset, unlike the drawing in the other methods.
	 * The add-license label at y -12 lies above the panel's top edge.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_string_5"), 15, 120, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_main_label"), 63, 9, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.alchemist_window.label_add_license"), 1, -12, -1, false);
	}

	/**
	 * Builds all eight buttons each time it runs, after super.m_7856_. Each is stored in guistate
	 * under "button:" plus its field name and registered with m_142416_, so a rebuild replaces the
	 * earlier map entries under the same keys.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Drawn and acted on only while IsNotHaveAddLicensesProcedure holds. The click handler
		// repeats the check, so a click sends nothing if the condition changed since the last
		// draw. The server message is sent first and handleButtonAction then applies the same id 0
		// on the client.
		button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.alchemist_window.button_select"), e -> {
			if (IsNotHaveAddLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(0, x, y, z, textstate));
				AlchemistWindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (!IsNotHaveAddLicensesProcedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Id 1 has no condition and no draw override, so it is always drawn and always sends. It
		// is placed 21 pixels left of the panel edge, outside the 222-wide panel.
		button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.alchemist_window.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(1, x, y, z, textstate));
			AlchemistWindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + -21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Gated on IsHaveAddLicensesProcedure in the same draw-and-click way as button_select,
		// sending id 2.
		button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.alchemist_window.button_refuse"), e -> {
			if (IsHaveAddLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(2, x, y, z, textstate));
				AlchemistWindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 18, this.f_97736_ + 152, 67, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (!IsHaveAddLicensesProcedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_refuse", button_refuse);
		this.m_142416_(button_refuse);
		// The upgrade buttons pair in order with AddLvlUp1 to AddLvlUp5Procedure and ids 3 to 7:
		// imagebutton_upgrade_lvl goes with level 1, imagebutton_upgrade_lvl1 with level 2, and so
		// on up to imagebutton_upgrade_lvl5 with level 5. Each 16x16 button uses a 16x32 texture
		// holding two 16x16 images stacked, with the 16-pixel vertical offset reaching the lower
		// one.
		imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
					if (AddLvlUp1Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(3, x, y, z, textstate));
						AlchemistWindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (!AddLvlUp1Procedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl", imagebutton_upgrade_lvl);
		this.m_142416_(imagebutton_upgrade_lvl);
		imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
					if (AddLvlUp2Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(4, x, y, z, textstate));
						AlchemistWindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (!AddLvlUp2Procedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl1", imagebutton_upgrade_lvl1);
		this.m_142416_(imagebutton_upgrade_lvl1);
		imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
					if (AddLvlUp3Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(5, x, y, z, textstate));
						AlchemistWindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (!AddLvlUp3Procedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl2", imagebutton_upgrade_lvl2);
		this.m_142416_(imagebutton_upgrade_lvl2);
		imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
					if (AddLvlUp4Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(6, x, y, z, textstate));
						AlchemistWindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (!AddLvlUp4Procedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl3", imagebutton_upgrade_lvl3);
		this.m_142416_(imagebutton_upgrade_lvl3);
		// The level 5 button at x 154 completes the 24-pixel spacing (58, 82, 106, 130, 154) that
		// lines up with the tooltip zones and bar segments.
		imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
					if (AddLvlUp5Procedure.execute(entity)) {
						ReignModMod.PACKET_HANDLER.sendToServer(new AlchemistWindowButtonMessage(7, x, y, z, textstate));
						AlchemistWindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (!AddLvlUp5Procedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_upgrade_lvl5", imagebutton_upgrade_lvl5);
		this.m_142416_(imagebutton_upgrade_lvl5);
	}
}
