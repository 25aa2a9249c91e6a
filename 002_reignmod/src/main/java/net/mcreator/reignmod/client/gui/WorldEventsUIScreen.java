/*
 * Builds the client screen for the menu's world events view. It draws a base panel, a banner for
 * each event procedure that returns true, text lines fetched from procedures, hover texts over
 * three small zones and a crown, and one tab button. Every procedure call receives the world, x, y
 * and z values that the constructor copies from the menu, and these calls are repeated on every
 * draw. The widget map is the same static map the menu holds. The button exists only after m_7856_
 * has run, and both it and m_181908_ send a message to the server and also run the matching
 * handler locally.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.List;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.init.ReignModModScreens;
import net.mcreator.reignmod.network.WorldEventsUIButtonMessage;
import net.mcreator.reignmod.procedures.GetPointsTextProcedure;
import net.mcreator.reignmod.procedures.GetWorldEventResultTextProcedure;
import net.mcreator.reignmod.procedures.GetWorldEventStatusProcedure;
import net.mcreator.reignmod.procedures.GetWorldEventTextProcedure;
import net.mcreator.reignmod.procedures.GetWorldEventTimeProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventColonizationProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventDroughtProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventFamineProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventFightHeresyProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventFiresProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventGoldenAgeProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventOblivionProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventPlagueProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventRearmamentProcedure;
import net.mcreator.reignmod.procedures.ReturnWorldEventRenunciationProcedure;
import net.mcreator.reignmod.world.inventory.WorldEventsUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Drawing is split across m_88315_ (hover texts), m_7286_ (textures) and m_280003_ (labels), with
 * input in m_7933_ and the button set up in m_7856_.
 */
public class WorldEventsUIScreen extends AbstractContainerScreen<WorldEventsUIMenu> implements ReignModModScreens.WidgetScreen {
    /**
     * Refers to the same static map object as WorldEventsUIMenu.guistate, so a widget put here is
     * visible through the menu as well, and it is shared by every instance of this screen.
     */
    private final static HashMap<String, Object> guistate = WorldEventsUIMenu.guistate;
    /**
     * Copied once from the menu in the constructor; every procedure below is queried with these
     * same values.
     */
    private final Level world;
    private final int x, y, z;
    private final Player entity;

    /**
     * Static, so it is shared by all instances; no code here writes to it, and it is passed along
     * with both message types.
     */
    private final static HashMap<String, String> textstate = new HashMap<>();

    public WorldEventsUIScreen(WorldEventsUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // f_97726_ and f_97727_ are fixed at 222 by 166. The background drawn in m_7286_ is wider,
        // running from 49 pixels left of f_97735_ to 271 pixels right of it.
        this.f_97726_ = 222;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Runs before the superclass call so that whatever m_280273_ draws lies underneath the
        // content the superclass draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // The hover texts follow after this call, so they are drawn over everything else on the
        // screen.
        this.m_280072_(guiGraphics, mouseX, mouseY);
        // All hover tests use strict bounds relative to f_97735_ and f_97736_. With f_97735_=100
        // and f_97736_=40, the crown box accepts mouseX from 284 to 298 and mouseY from 31 to 41.
        // A mouse at exactly 283 or 299 shows nothing.
        if (mouseX > f_97735_ + 183 && mouseX < f_97735_ + 199 && mouseY > f_97736_ - 10 && mouseY < f_97736_ + 2)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help"), mouseX, mouseY);
        // Each event shares three zones with the same vertical band, 44 to 59 exclusive: lose at
        // 37 to 46, active at 50 to 59 and win at 63 to 72. The zones are separate if statements,
        // not an else chain, so if several event procedures return true at once, each of their
        // texts is drawn at the same spot.
        if ((ReturnWorldEventPlagueProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_plague_active"), mouseX, mouseY);
        if ((ReturnWorldEventPlagueProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_plague_win"), mouseX, mouseY);
        if ((ReturnWorldEventPlagueProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_plague_lose"), mouseX, mouseY);
        if ((ReturnWorldEventFamineProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_famine_active"), mouseX, mouseY);
        if ((ReturnWorldEventFamineProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_famine_win"), mouseX, mouseY);
        if ((ReturnWorldEventFamineProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_famine_lose"), mouseX, mouseY);
        if ((ReturnWorldEventFiresProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_fires_win"), mouseX, mouseY);
        if ((ReturnWorldEventFiresProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_fires_active"), mouseX, mouseY);
        if ((ReturnWorldEventFiresProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_fires_lose"), mouseX, mouseY);
        if ((ReturnWorldEventGoldenAgeProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_golden_age_acti"), mouseX, mouseY);
        // Unlike the other zones, this one passes a List of two components to m_280666_, so this
        // hover text shows the win line followed by a second line.
        if ((ReturnWorldEventGoldenAgeProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280666_(f_96547_,
                    List.of(Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_golden_age_win"), Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_golden_age_win_domain_protection")), mouseX, mouseY);
        if ((ReturnWorldEventGoldenAgeProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_golden_age_lose"), mouseX, mouseY);
        if ((ReturnWorldEventRenunciationProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_renunciation_ac"), mouseX, mouseY);
        if ((ReturnWorldEventRenunciationProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_renunciation_wi"), mouseX, mouseY);
        if ((ReturnWorldEventRenunciationProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_renunciation_lo"), mouseX, mouseY);
        if ((ReturnWorldEventOblivionProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_oblivion_active"), mouseX, mouseY);
        if ((ReturnWorldEventOblivionProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_oblivion_win"), mouseX, mouseY);
        if ((ReturnWorldEventOblivionProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_oblivion_lose"), mouseX, mouseY);
        if ((ReturnWorldEventFightHeresyProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_fight_heresy_ac"), mouseX, mouseY);
        if ((ReturnWorldEventFightHeresyProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_fight_heresy_wi"), mouseX, mouseY);
        if ((ReturnWorldEventFightHeresyProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_fight_heresy_lo"), mouseX, mouseY);
        if ((ReturnWorldEventRearmamentProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_rearmament_acti"), mouseX, mouseY);
        if ((ReturnWorldEventRearmamentProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_rearmament_win"), mouseX, mouseY);
        if ((ReturnWorldEventRearmamentProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_rearmament_lose"), mouseX, mouseY);
        if ((ReturnWorldEventColonizationProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_colonization_ac"), mouseX, mouseY);
        if ((ReturnWorldEventColonizationProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_colonization_wi"), mouseX, mouseY);
        if ((ReturnWorldEventColonizationProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_colonization_lo"), mouseX, mouseY);
        // The drought checks list lose before win, unlike the other events, but the zones do not
        // overlap, so the order changes nothing.
        if ((ReturnWorldEventDroughtProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 50 && mouseX < f_97735_ + 59 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_drought_active"), mouseX, mouseY);
        if ((ReturnWorldEventDroughtProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 37 && mouseX < f_97735_ + 46 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_drought_lose"), mouseX, mouseY);
        if ((ReturnWorldEventDroughtProcedure.execute(world, x, y, z)) && mouseX > f_97735_ + 63 && mouseX < f_97735_ + 72 && mouseY > f_97736_ + 44 && mouseY < f_97736_ + 59)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.tooltip_world_event_help_drought_win"), mouseX, mouseY);
    }

    /**
     * Null until m_7856_ assigns it.
     */
    ImageButton imagebutton_tab_button;

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Resets the shader color to 1,1,1,1 so these textures are not tinted by an earlier color.
        // Blending is enabled only for this method and disabled again at its end.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The base panel is 320 by 166, drawn from 49 pixels left of f_97735_. This is wider than
        // f_97726_, so it extends past the box set in the constructor.
        guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/fund_ui_event_tab.png"), this.f_97735_ - 49, this.f_97736_ + 0, 0, 0, 320, 166, 320, 166);
        // Every banner uses the same 160 by 35 spot at (31, 8). If more than one event procedure
        // returns true, each later call in this list paints over the earlier ones, so the last
        // true event in this order is the one seen.
        if (ReturnWorldEventFamineProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/bad_harvest.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventFiresProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/fires.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventGoldenAgeProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/golden_age.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventPlagueProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/plague.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        // Drawn whether or not any event is active. Its 16 by 16 area from y -12 to 4 contains the
        // crown hover box tested in m_88315_.
        guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/crown.png"), this.f_97735_ + 183, this.f_97736_ - 12, 0, 0, 16, 16, 16, 16);
        if (ReturnWorldEventColonizationProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/colonization.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventRenunciationProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/renunciation.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventOblivionProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/oblivion.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventFightHeresyProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/fight_heresy.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventRearmamentProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/rearmament.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        if (ReturnWorldEventDroughtProcedure.execute(world, x, y, z))
            guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/drought.png"), this.f_97735_ + 31, this.f_97736_ + 8, 0, 0, 160, 35, 160, 35);
        // Restores the blend state turned on at the start, so drawing that follows is not blended
        // by mistake.
        RenderSystem.disableBlend();
    }

    @Override
    public HashMap<String, Object> getWidgets() {
        // Returns the shared static map, which holds the tab button under
        // "button:imagebutton_tab_button" once m_7856_ has run.
        return guistate;
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is consumed here. The method calls m_6915_ on f_96541_.f_91074_ and returns
        // true, so the superclass never receives it. Every other key falls through to the
        // superclass.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    public void m_181908_() {
        // Runs the superclass logic first. Then, on every call, it both sends a
        // WorldEventsUIOtherMessage with action 0 to the server and runs handleOtherAction with
        // the same arguments on this side.
        super.m_181908_();
        ReignModMod.PACKET_HANDLER.sendToServer(new WorldEventsUIMenu.WorldEventsUIOtherMessage(0, x, y, z, textstate));
        WorldEventsUIMenu.WorldEventsUIOtherMessage.handleOtherAction(entity, 0, x, y, z, textstate);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title sits at y -9, above the top edge given by f_97736_. The other lines are text
        // returned by procedures, so they change whenever the procedures' results change.
        guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.reign_mod.world_events_ui.label_world_event_title"), 1, -9, -1, false);
        guiGraphics.m_280056_(f_96547_, GetWorldEventTextProcedure.execute(world, x, y, z), 33, 33, -1, false);
        // The result line at y 23 is drawn above the event text at y 33, in a different color
        // value from the others.
        guiGraphics.m_280056_(f_96547_, GetWorldEventResultTextProcedure.execute(world, x, y, z), 33, 23, -10066330, false);
        guiGraphics.m_280056_(f_96547_, GetPointsTextProcedure.execute(world, x, y, z), 30, 69, -1, false);
        // Time and status are placed at y 169 and 180, which is past the 166 height stored in
        // f_97727_.
        guiGraphics.m_280056_(f_96547_, GetWorldEventTimeProcedure.execute(world, x, y, z), 1, 169, -1, false);
        guiGraphics.m_280056_(f_96547_, GetWorldEventStatusProcedure.execute(world, x, y, z), 1, 180, -1, false);
    }

    @Override
    public void m_7856_() {
        // The superclass runs first, and the button position below reads f_97735_ and f_97736_
        // after that call.
        super.m_7856_();
        // Sits 23 pixels left of f_97735_, so it lies outside the 222-wide box. The texture is 23
        // by 44, holding two 22-high states stacked with a 22-pixel step. The press handler sends
        // button id 0 to the server and also calls handleButtonAction locally with the same
        // arguments.
        this.imagebutton_tab_button = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 24, 23, 22, 0, 0, 22, new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_tab_button.png"), 23, 44, e -> {
            ReignModMod.PACKET_HANDLER.sendToServer(new WorldEventsUIButtonMessage(0, x, y, z, textstate));
            WorldEventsUIButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
        });
        // Registered in the shared map before m_142416_ adds it to the screen. Each call to this
        // method creates a new button and overwrites the earlier entry under this key.
        guistate.put("button:imagebutton_tab_button", imagebutton_tab_button);
        this.m_142416_(imagebutton_tab_button);
    }
}
