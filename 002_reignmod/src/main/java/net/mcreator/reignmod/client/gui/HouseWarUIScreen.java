/*
 * Draws a 300-pixel-wide house war panel for a block at x, y, z and relays the player's clicks and
 * the autowar checkbox state to the server. Most of what is drawn is chosen anew each frame by
 * asking procedures about world, x, y, z: ten house HP pips, the war or siege overlays, counters,
 * labels and tooltips. Widgets are built in m_7856_ and stored in the static guistate map shared
 * with HouseWarUIMenu. The static textstate map carries the "checkboxin:autowar" value; each
 * button click and each client tick refresh that value before sending it, so every message carries
 * the checkbox's current state.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModScreens;
import net.mcreator.reignmod.network.HouseWarUIButtonMessage;
import net.mcreator.reignmod.procedures.HouseHP10Procedure;
import net.mcreator.reignmod.procedures.HouseHP1Procedure;
import net.mcreator.reignmod.procedures.HouseHP2Procedure;
import net.mcreator.reignmod.procedures.HouseHP3Procedure;
import net.mcreator.reignmod.procedures.HouseHP4Procedure;
import net.mcreator.reignmod.procedures.HouseHP5Procedure;
import net.mcreator.reignmod.procedures.HouseHP6Procedure;
import net.mcreator.reignmod.procedures.HouseHP7Procedure;
import net.mcreator.reignmod.procedures.HouseHP8Procedure;
import net.mcreator.reignmod.procedures.HouseHP9Procedure;
import net.mcreator.reignmod.procedures.HouseHPValueProcedure;
import net.mcreator.reignmod.procedures.HouseSituationReturnTextProcedure;
import net.mcreator.reignmod.procedures.IncubatorHouseLevelProcedure;
import net.mcreator.reignmod.procedures.IncubatorReturnAllPlayersProcedure;
import net.mcreator.reignmod.procedures.IncubatorReturnDomainPlayersProcedure;
import net.mcreator.reignmod.procedures.IncubatorReturnDomainsProcedure;
import net.mcreator.reignmod.procedures.ReturnAutoWarProcedure;
import net.mcreator.reignmod.procedures.ReturnHouseCanSiegeProcedure;
import net.mcreator.reignmod.procedures.ReturnHouseCanWarProcedure;
import net.mcreator.reignmod.procedures.ReturnHouseSiegeProcedure;
import net.mcreator.reignmod.procedures.ReturnHouseWarCooldownTextProcedure;
import net.mcreator.reignmod.procedures.ReturnHouseWarIsCooldownProcedure;
import net.mcreator.reignmod.procedures.ReturnHouseWarProcedure;
import net.mcreator.reignmod.world.inventory.HouseWarUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HouseWarUIScreen extends AbstractContainerScreen<HouseWarUIMenu> implements ReignModModScreens.WidgetScreen {
	/**
	 * The same map object as HouseWarUIMenu.guistate, so widgets put here by m_7856_ are visible
	 * through the menu and through getWidgets.
	 */
	private final static HashMap<String, Object> guistate = HouseWarUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Static, so every open instance writes into one map; only the "checkboxin:autowar" key is
	 * written in this class.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Public and static, and null until m_7856_ first runs; m_181908_ and every button handler
	 * read it, so they depend on init having happened.
	 */
	public static Checkbox autowar;

	/**
	 * Button ids sent to the server: imagebutton_tab_button 0, imagebutton_tab_button1 1, siege 2,
	 * war 3, remove suspect 4.
	 */
	ImageButton imagebutton_tab_button;
	ImageButton imagebutton_tab_button1;
	ImageButton imagebutton_siege_button;
	ImageButton imagebutton_war_button;
	ImageButton imagebutton_remove_suspect_button;

	/**
	 * Copies the block position, world and player from the menu so every procedure call below can
	 * query the same block without going back to the container.
	 */
	public HouseWarUIScreen(HouseWarUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 300;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);

		// Hover boxes use strict comparisons, so this one fires for mouseX from f_97735_ + 178 to
		// f_97735_ + 192 and mouseY from f_97736_ + 14 to f_97736_ + 23, roughly the crown icon
		// drawn at offset 177, 11.
		if (mouseX > this.f_97735_ + 177 && mouseX < this.f_97735_ + 193 && mouseY > this.f_97736_ + 13 && mouseY < this.f_97736_ + 24)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.tooltip_incubator_label_help"), mouseX, mouseY);

		if (mouseX > this.f_97735_ + 63 && mouseX < this.f_97735_ + 71 && mouseY > this.f_97736_ + 30 && mouseY < this.f_97736_ + 42)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.tooltip_domain_players_help"), mouseX, mouseY);

		if (mouseX > this.f_97735_ + 119 && mouseX < this.f_97735_ + 127 && mouseY > this.f_97736_ + 30 && mouseY < this.f_97736_ + 41)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.tooltip_domains_help"), mouseX, mouseY);

		if (mouseX > this.f_97735_ + 177 && mouseX < this.f_97735_ + 194 && mouseY > this.f_97736_ + 30 && mouseY < this.f_97736_ + 41)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.tooltip_all_players_help"), mouseX, mouseY);

		// The war and siege help tooltips only appear while ReturnHouseWarIsCooldownProcedure is
		// true, the same condition that shows the war and siege title labels in m_280003_.
		if (ReturnHouseWarIsCooldownProcedure.execute(world, x, y, z) && mouseX > this.f_97735_ + 100 && mouseX < this.f_97735_ + 222 && mouseY > this.f_97736_ + 106 && mouseY < this.f_97736_ + 120)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.tooltip_war_help"), mouseX, mouseY);

		if (ReturnHouseWarIsCooldownProcedure.execute(world, x, y, z) && mouseX > this.f_97735_ + 100 && mouseX < this.f_97735_ + 222 && mouseY > this.f_97736_ + 130 && mouseY < this.f_97736_ + 144)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.tooltip_siege_help"), mouseX, mouseY);

		// This box, 217 to 224 by 148 to 155, lies over imagebutton_remove_suspect_button, and
		// both are tied to ReturnHouseWarProcedure, so the tooltip explains the button while it is
		// visible.
		if (ReturnHouseWarProcedure.execute(world, x, y, z) && mouseX > this.f_97735_ + 216 && mouseX < this.f_97735_ + 225 && mouseY > this.f_97736_ + 147 && mouseY < this.f_97736_ + 156)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.tooltip_war_disabled"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to white and turns on standard alpha blending for the textures
		// below; blending is switched off again at the end so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The backdrop is 200 pixels tall and starts 17 pixels above f_97736_, so it reaches past
		// the 166 set in the constructor at both top and bottom.
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/ui_incubator_war.png"), this.f_97735_ + 0, this.f_97736_ - 17, 0, 0, 300, 200, 300, 200);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/crown.png"), this.f_97735_ + 177, this.f_97736_ + 11, 0, 0, 16, 16, 16, 16);
		// Ten HP pips, 20 pixels wide on a 21-pixel pitch: pip n sits at x offset 45 + 21 × (n −
		// 1), so pip 1 is at 45 and pip 10 at 234. Each is drawn only if its own procedure returns
		// true.
		if (HouseHP1Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 45, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP2Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 66, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP3Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 87, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP4Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 108, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP5Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 129, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP6Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 150, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP7Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 171, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP8Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 192, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP9Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 213, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		if (HouseHP10Procedure.execute(world, x, y, z, entity))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/house_hp_point.png"), this.f_97735_ + 234, this.f_97736_ + 6, 0, 0, 20, 4, 20, 4);
		// The war and siege overlays share one spot; if both procedures are true, the siege image
		// drawn second covers the war image.
		if (ReturnHouseWarProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/war_situation.png"), this.f_97735_ + 70, this.f_97736_ + 62, 0, 0, 160, 35, 160, 35);
		if (ReturnHouseSiegeProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/siege_situation.png"), this.f_97735_ + 70, this.f_97736_ + 62, 0, 0, 160, 35, 160, 35);
		// These "enabled" images sit exactly under imagebutton_war_button and
		// imagebutton_siege_button, showing the active state behind the buttons.
		if (ReturnHouseWarProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/war_button_enabled.png"), this.f_97735_ + 82, this.f_97736_ + 106, 0, 0, 14, 13, 14, 13);
		if (ReturnHouseSiegeProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/siege_button_enabled.png"), this.f_97735_ + 82, this.f_97736_ + 129, 0, 0, 14, 13, 14, 13);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		// Returns the shared static map, not a per-screen copy, so callers see the widgets of
		// whichever instance ran m_7856_ most recently.
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Escape calls m_6915_ on the client player and returns true so super does not also
			// handle the key; all other keys go to super.
			f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Runs every client tick, so the checkbox value reaches the server about twenty times a
		// second whether or not it changed.
		super.m_181908_();
		// Sync the checkbox state to the server and apply it locally every tick
		textstate.put("checkboxin:autowar", autowar.m_93840_() ? "true" : "false");
		ReignModMod.PACKET_HANDLER.sendToServer(new HouseWarUIMenu.HouseWarUIOtherMessage(0, x, y, z, textstate));
		// The same message is applied on the client too, so client and server handle the checkbox
		// with the same textstate.
		HouseWarUIMenu.HouseWarUIOtherMessage.handleOtherAction(entity, 0, x, y, z, textstate);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike m_88315_, these coordinates are relative to the panel origin, so (41, -7) lands 7
		// pixels above f_97736_ inside the taller backdrop.
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.label_incubator"), 41, -7, -1, false);
		guiGraphics.m_280056_(f_96547_, HouseHPValueProcedure.execute(world, x, y, z, entity), 260, 3, -1, false);
		guiGraphics.m_280056_(f_96547_, IncubatorReturnDomainPlayersProcedure.execute(world, x, y, z), 73, 32, -13421773, false);
		guiGraphics.m_280056_(f_96547_, IncubatorReturnDomainsProcedure.execute(world, x, y, z), 130, 32, -13421773, false);
		guiGraphics.m_280056_(f_96547_, IncubatorReturnAllPlayersProcedure.execute(world, x, y, z), 198, 32, -12829636, false);
		guiGraphics.m_280056_(f_96547_, IncubatorHouseLevelProcedure.execute(world, x, y, z), 178, -7, -1, false);
		guiGraphics.m_280056_(f_96547_, HouseSituationReturnTextProcedure.execute(world, x, y, z), 72, 85, -1, false);
		if (ReturnHouseWarIsCooldownProcedure.execute(world, x, y, z))
			guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.label_war_title"), 101, 109, -13421773, false);
		if (ReturnHouseWarIsCooldownProcedure.execute(world, x, y, z))
			guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.reign_mod.house_war_ui.label_siege_title"), 101, 132, -13421773, false);
		// The cooldown text is drawn unconditionally at (102, 109), one pixel from the war title
		// label, so both can appear together while the cooldown procedure is true.
		guiGraphics.m_280056_(f_96547_, ReturnHouseWarCooldownTextProcedure.execute(world, x, y, z), 102, 109, -13421773, false);
	}

	@Override
	public void m_7856_() {
		// super runs first so the panel origin f_97735_, f_97736_ is set before the buttons are
		// placed relative to it; each init builds fresh widgets and replaces the entries in
		// guistate.
		super.m_7856_();
		// Texture arguments: the atlas is 23 by 44 with a vertical step of 22, so it holds two
		// stacked 22-pixel images for the plain and hovered states.
		imagebutton_tab_button = new ImageButton(this.f_97735_ + 33, this.f_97736_ + 88, 23, 22, 0, 0, 22,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_tab_button.png"), 23, 44, e -> {
					textstate.put("checkboxin:autowar", autowar.m_93840_() ? "true" : "false");
					ReignModMod.PACKET_HANDLER.sendToServer(new HouseWarUIButtonMessage(0, x, y, z, textstate));
				});
		guistate.put("button:imagebutton_tab_button", imagebutton_tab_button);
		this.m_142416_(imagebutton_tab_button);
		imagebutton_tab_button1 = new ImageButton(this.f_97735_ + 33, this.f_97736_ + 112, 23, 22, 0, 0, 22,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_tab_button1.png"), 23, 44, e -> {
					textstate.put("checkboxin:autowar", autowar.m_93840_() ? "true" : "false");
					ReignModMod.PACKET_HANDLER.sendToServer(new HouseWarUIButtonMessage(1, x, y, z, textstate));
				});
		guistate.put("button:imagebutton_tab_button1", imagebutton_tab_button1);
		this.m_142416_(imagebutton_tab_button1);
		// The siege, war and remove-suspect buttons check their condition twice: the render
		// override hides the button when the procedure is false, and the click handler checks
		// again, since a hidden button still stays in the widget list and can receive clicks.
		imagebutton_siege_button = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 129, 14, 13, 0, 0, 13,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_siege_button.png"), 14, 26, e -> {
					if (ReturnHouseCanSiegeProcedure.execute(world, x, y, z)) {
						textstate.put("checkboxin:autowar", autowar.m_93840_() ? "true" : "false");
						ReignModMod.PACKET_HANDLER.sendToServer(new HouseWarUIButtonMessage(2, x, y, z, textstate));
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
				if (ReturnHouseCanSiegeProcedure.execute(world, x, y, z))
					super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
			}
		};
		guistate.put("button:imagebutton_siege_button", imagebutton_siege_button);
		this.m_142416_(imagebutton_siege_button);
		imagebutton_war_button = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 106, 14, 13, 0, 0, 13,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_war_button.png"), 14, 26, e -> {
					if (ReturnHouseCanWarProcedure.execute(world, x, y, z)) {
						textstate.put("checkboxin:autowar", autowar.m_93840_() ? "true" : "false");
						ReignModMod.PACKET_HANDLER.sendToServer(new HouseWarUIButtonMessage(3, x, y, z, textstate));
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
				if (ReturnHouseCanWarProcedure.execute(world, x, y, z))
					super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
			}
		};
		guistate.put("button:imagebutton_war_button", imagebutton_war_button);
		this.m_142416_(imagebutton_war_button);
		imagebutton_remove_suspect_button = new ImageButton(this.f_97735_ + 216, this.f_97736_ + 148, 9, 7, 0, 0, 7,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_remove_suspect_button.png"), 9, 14, e -> {
					if (ReturnHouseWarProcedure.execute(world, x, y, z)) {
						textstate.put("checkboxin:autowar", autowar.m_93840_() ? "true" : "false");
						ReignModMod.PACKET_HANDLER.sendToServer(new HouseWarUIButtonMessage(4, x, y, z, textstate));
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
				if (ReturnHouseWarProcedure.execute(world, x, y, z))
					super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
			}
		};
		guistate.put("button:imagebutton_remove_suspect_button", imagebutton_remove_suspect_button);
		this.m_142416_(imagebutton_remove_suspect_button);
		// The checkbox's starting tick comes from ReturnAutoWarProcedure each time init runs, so
		// reopening or resizing the screen reloads it from that procedure rather than keeping the
		// previous widget's state.
		autowar = new Checkbox(this.f_97735_ + 57, this.f_97736_ + 168, 20, 20, Component.m_237115_("gui.reign_mod.house_war_ui.autowar"), ReturnAutoWarProcedure.execute(world, x, y, z));
		guistate.put("checkbox:autowar", autowar);
		this.m_142416_(autowar);
	}
}
