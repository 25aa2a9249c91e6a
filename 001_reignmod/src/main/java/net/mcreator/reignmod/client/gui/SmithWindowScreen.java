/*
 * Draws a 222 by 166 container screen for a smith license: a level track whose filled pieces
 * depend on procedure checks on the player, hover tooltips over each level node, translated labels
 * and nine buttons. Each button click sends a SmithWindowButtonMessage with an id from 0 to 8, the
 * stored position and textstate to the server, then runs the same action on the client through
 * handleButtonAction. All buttons but one are drawn and acted on only while a procedure check on
 * the player passes. These checks run again every frame and on every click, so the screen follows
 * the player's state without being rebuilt. Every button is also stored in the guistate map that
 * this class shares with SmithWindowMenu.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.SmithWindowButtonMessage;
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
import net.mcreator.reignmod.world.inventory.SmithWindowMenu;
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
 * Takes world, position and player from the menu it opens over; every check and message below uses
 * that player and that position.
 */
public class SmithWindowScreen extends AbstractContainerScreen<SmithWindowMenu> {
	/**
	 * The same static map object as SmithWindowMenu.guistate, so button entries put here during
	 * setup are reachable through the menu class; being static, a later screen overwrites earlier
	 * entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = SmithWindowMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	/**
	 * Static and never written to in this class, so every message built here carries the same map.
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

	/**
	 * Copies position, world and player out of the container so the button handlers can build
	 * messages without going back to it; 222 and 166 match the size of the background texture
	 * drawn in m_7286_.
	 */
	public SmithWindowScreen(SmithWindowMenu container, Inventory inventory, Component component) {
		super(container, inventory, component);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 222;
		this.f_97727_ = 166;
	}

	/**
	 * Runs m_280273_, the superclass method and m_280072_ in that order, then tests the cursor
	 * against six small squares over the level nodes. The bounds are strict, so left+62 < mouseX <
	 * left+70 accepts offsets 63 to 69, a 7 pixel square; the first node is drawn at offset 63,37
	 * and is 6 wide, so the square covers it.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		if (mouseX > this.f_97735_ + 62 && mouseX < this.f_97735_ + 70) {
			if (mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44) {
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.tooltip_lvl1_description"), mouseX, mouseY);
			}
		}
		if (mouseX > this.f_97735_ + 86 && mouseX < this.f_97735_ + 94) {
			if (mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44) {
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.tooltip_lvl2_description"), mouseX, mouseY);
			}
		}
		// Level three has two nodes at the same x: the upper square (y offsets 30 to 36) shows the
		// _l tooltip and the lower one (44 to 50) shows the _r tooltip, matching the two branch
		// buttons added in m_7856_.
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118) {
			if (mouseY > this.f_97736_ + 29 && mouseY < this.f_97736_ + 37) {
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.tooltip_lvl3_description_l"), mouseX, mouseY);
			}
		}
		if (mouseX > this.f_97735_ + 110 && mouseX < this.f_97735_ + 118) {
			if (mouseY > this.f_97736_ + 43 && mouseY < this.f_97736_ + 51) {
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.tooltip_lvl3_description_r"), mouseX, mouseY);
			}
		}
		if (mouseX > this.f_97735_ + 134 && mouseX < this.f_97735_ + 142) {
			if (mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44) {
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.tooltip_lvl4_description"), mouseX, mouseY);
			}
		}
		if (mouseX > this.f_97735_ + 158 && mouseX < this.f_97735_ + 166) {
			if (mouseY > this.f_97736_ + 36 && mouseY < this.f_97736_ + 44) {
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.tooltip_lvl5_description"), mouseX, mouseY);
			}
		}
	}

	/**
	 * Blend is enabled so the track pieces can show the background through their transparent
	 * pixels, and it is disabled again at the end so later drawing is not affected. The panel, the
	 * empty track and the logo are always drawn; each filled piece is drawn only when its
	 * procedure returns true for the player.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/license_window_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 222, 166, 222, 166);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/main_licenses_expbar.png"), this.f_97735_ + 63, this.f_97736_ + 24, 0, 0, 103, 32, 103, 32);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/big_smith_logo.png"), this.f_97735_ + 9, this.f_97736_ + 9, 0, 0, 48, 48, 48, 48);

		if (Mlvl1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 63, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		if (Mlvl2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 69, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		// The level three segment has two pieces: the lower one at y offset 43 when
		// IsRLvlProcedure passes and the upper one at offset 30 when IsNotRLvlProcedure passes.
		// The two checks run independently, so which pieces show depends only on what each
		// returns.
		if (IsRLvlProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_r.png"), this.f_97735_ + 89, this.f_97736_ + 43, 0, 0, 28, 7, 28, 7);
		if (IsNotRLvlProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_l.png"), this.f_97735_ + 89, this.f_97736_ + 30, 0, 0, 28, 7, 28, 7);
		// Corner pieces join the drawn level three branch to the level four node at offset 135,
		// one piece for the upper branch and one for the lower.
		if (IsNotRLvlFor4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_up.png"), this.f_97735_ + 117, this.f_97736_ + 32, 0, 0, 22, 5, 22, 5);
		if (IsRLvlFor4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next_corner_down.png"), this.f_97735_ + 117, this.f_97736_ + 43, 0, 0, 22, 5, 22, 5);
		if (Mlvl4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_first.png"), this.f_97735_ + 135, this.f_97736_ + 37, 0, 0, 6, 6, 6, 6);
		if (Mlvl5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/lvl_point_next.png"), this.f_97735_ + 141, this.f_97736_ + 37, 0, 0, 24, 6, 24, 6);
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is Escape in GLFW; the player's container is closed here and true is returned,
	 * so the superclass never handles that key. Every other key falls through to it.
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
	 * Positions are relative to the panel, so the main license label at y -12 sits above it.
	 * Colours are ARGB ints: -1 is opaque white, -6710887 is 0xFF999999, -3355444 is 0xFFCCCCCC
	 * and -10066330 is 0xFF666666; the final false turns off the text shadow.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_main_license"), 1, -12, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_l"), 117, 20, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_r"), 117, 51, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_string_1"), 15, 69, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_string_2"), 15, 87, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_string_3"), 15, 98, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_string_4"), 15, 109, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_string_5"), 15, 120, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_string_6"), 15, 138, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.smith_window.label_main_label"), 63, 9, -1, false);
	}

	/**
	 * Calls super first, then builds every button at offsets from f_97735_ and f_97736_. Each
	 * click handler sends the message to the server and then calls handleButtonAction with the
	 * same arguments on the client, so both sides apply button id n: 0 select, 1 empty, 2 refuse,
	 * and 3 to 8 the upgrade buttons in the order they are built.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Select and refuse share the bottom row. Select is checked with
		// IsNotHaveMainLicensesProcedure both when drawn and when clicked, and refuse with
		// IsHaveMainLicensesProcedure. Because the click handler repeats the drawing check, a
		// click on a button that is not drawn does nothing.
		this.button_select = Button.m_253074_(Component.m_237115_("gui.reign_mod.smith_window.button_select"), e -> {
			if (IsNotHaveMainLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(0, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}).m_252987_(this.f_97735_ + 149, this.f_97736_ + 152, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (IsNotHaveMainLicensesProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		// Keys are "button:" followed by the field name; reopening the screen writes the new
		// button objects under the same keys.
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Empty is the only button with no check, so it is always drawn and always sends id 1; it
		// sits 21 pixels left of the panel, outside it, and is built with the plain builder.
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.reign_mod.smith_window.button_empty"), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(1, x, y, z, textstate));
			SmithWindowButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ - 21, this.f_97736_ + 1, 19, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		this.button_refuse = Button.m_253074_(Component.m_237115_("gui.reign_mod.smith_window.button_refuse"), e -> {
			if (IsHaveMainLicensesProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(2, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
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
		// Each upgrade ImageButton uses a 16 by 32 atlas, and the 16 passed as the y step selects
		// the lower 16 by 16 half when the button is hovered. Like the license buttons, it is
		// drawn and acted on only while its MainLvlUp procedure passes, checked again on each
		// frame and each click.
		this.imagebutton_upgrade_lvl = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl.png"), 16, 32, e -> {
			if (MainLvlUp1Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(3, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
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
		// Level two button, id 4, placed over the node at offset 86, the same x range as the level
		// two tooltip square.
		this.imagebutton_upgrade_lvl1 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl1.png"), 16, 32, e -> {
			if (MainLvlUp2Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(4, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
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
		// The two level three buttons sit at y offsets 25 and 39, beside the upper and lower
		// branch pieces. Both are checked with MainLvlUp3Procedure but send different ids, 5 and
		// 6, so the message handler is what tells the two branches apart.
		this.imagebutton_upgrade_lvl2 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 25, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl2.png"), 16, 32, e -> {
			if (MainLvlUp3Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(5, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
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
		this.imagebutton_upgrade_lvl3 = new ImageButton(this.f_97735_ + 106, this.f_97736_ + 39, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl3.png"), 16, 32, e -> {
			if (MainLvlUp3Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(6, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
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
		// Level four button, id 7, placed over the node drawn at offset 135 and checked with
		// MainLvlUp4Procedure.
		this.imagebutton_upgrade_lvl4 = new ImageButton(this.f_97735_ + 130, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl4.png"), 16, 32, e -> {
			if (MainLvlUp4Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(7, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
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
		// Last upgrade button, id 8, placed over the level five node and checked with
		// MainLvlUp5Procedure.
		this.imagebutton_upgrade_lvl5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 32, 16, 16, 0, 0, 16, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_upgrade_lvl5.png"), 16, 32, e -> {
			if (MainLvlUp5Procedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new SmithWindowButtonMessage(8, x, y, z, textstate));
				SmithWindowButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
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
