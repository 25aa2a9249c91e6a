/*
 * The king's table window. Tax labels come from the tax text procedures, tax buttons send
 * KingTableButtonMessage ids 0 to 5, and the job checkbox and stipend box are kept in guistate.
 * The stipend box is put into guistate before SetStipendWhenGUIOpenProcedure receives guistate.
 * The checkbox's entry is first set from the map variable job_block and then updated on every
 * click, so the entry matches the box on screen from the moment it opens.
 */
package net.mcreator.reignmod.client.gui;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.KingTableButtonMessage;
import net.mcreator.reignmod.network.ReignModModVariables;
import net.mcreator.reignmod.procedures.ArmorTaxTextProcedure;
import net.mcreator.reignmod.procedures.LogsTaxTextProcedure;
import net.mcreator.reignmod.procedures.OresTaxTextProcedure;
import net.mcreator.reignmod.procedures.OtherTaxTextProcedure;
import net.mcreator.reignmod.procedures.PrivateTaxTextProcedure;
import net.mcreator.reignmod.procedures.SetStipendWhenGUIOpenProcedure;
import net.mcreator.reignmod.world.inventory.KingTableMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * The king's table: the documents, the taxes with their buttons, the freemen's stipend and the job
 * checkbox, whose state goes to guistate as "checkboxin:job" for KingTableTickProcedure.
 */
public class KingTableScreen extends AbstractContainerScreen<KingTableMenu> {
	/**
	 * Shared with the menu, so code that reads guistate sees the stipend box and the job flag set
	 * here.
	 */
	private final static HashMap<String, Object> guistate = KingTableMenu.guistate;
	private final Level world;
	private final int x, y, z;
	EditBox stipend;
	Checkbox job;
	Button button_armor_up;
	Button button_armor_down;
	Button button_ores_up;
	Button button_ores_down;
	Button button_private_up;
	Button button_private_down;

	public KingTableScreen(KingTableMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.f_97726_ = 212;
		// 212 by 200, taller than a plain container so the stipend and job rows fit below the
		// taxes.
		this.f_97727_ = 200;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.king_table.label_king_table"), 8, 6, -12829636, false);
		// The tax values are computed again on every frame from the world.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.king_table.label_armor_tax", ArmorTaxTextProcedure.execute(world)), 8, 60, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.king_table.label_ores_tax", OresTaxTextProcedure.execute(world)), 8, 82, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.king_table.label_private_tax", PrivateTaxTextProcedure.execute(world)), 8, 104, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.king_table.label_logs_tax", LogsTaxTextProcedure.execute(world)), 8, 126, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.king_table.label_other_tax", OtherTaxTextProcedure.execute(world)), 8, 138, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.king_table.label_stipend"), 8, 156, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The stipend box is created before the procedure runs, so "text:stipend" is already in
		// guistate when the procedure receives it.
		stipend = new EditBox(this.f_96547_, this.f_97735_ + 80, this.f_97736_ + 152, 60, 18, Component.m_237115_("gui.reign_mod.king_table.stipend"));
		guistate.put("text:stipend", stipend);
		this.m_142416_(stipend);
		SetStipendWhenGUIOpenProcedure.execute(world, guistate);
		boolean jobBlock = ReignModModVariables.MapVariables.get(world).job_block;
		// Seeds the entry from job_block before any click, so the stored string matches the
		// checkbox's first state.
		guistate.put("checkboxin:job", jobBlock ? "true" : "false");
		job = new Checkbox(this.f_97735_ + 8, this.f_97736_ + 176, 20, 20, Component.m_237115_("gui.reign_mod.king_table.job"), jobBlock) {
			@Override
			public void m_5716_(double mouseX, double mouseY) {
				// super toggles the box first, so the value stored next is the new state. For
				// example, a box that starts unchecked stores "true" after one click.
				super.m_5716_(mouseX, mouseY);
				guistate.put("checkboxin:job", this.m_93840_() ? "true" : "false");
			}
		};
		this.m_142416_(job);
		// Each tax has an up id and a down id: armor 0 and 1, ores 2 and 3, private 4 and 5. Up
		// buttons sit at x 120 and down buttons at x 144.
		button_armor_up = taxButton("button_armor_up", 0, 120, 56);
		button_armor_down = taxButton("button_armor_down", 1, 144, 56);
		button_ores_up = taxButton("button_ores_up", 2, 120, 78);
		button_ores_down = taxButton("button_ores_down", 3, 144, 78);
		button_private_up = taxButton("button_private_up", 4, 120, 100);
		button_private_down = taxButton("button_private_down", 5, 144, 100);
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// While the stipend box has focus, every key except Escape (256) goes to the box alone.
		// That keeps typed letters from reaching the container screen's own key handling, which
		// could close the window.
		if (key != 256 && stipend.m_93696_())
			return stipend.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	private Button taxButton(String name, int id, int bx, int by) {
		// Builds a 20 by 20 button at the given offset inside the panel. It sends only its id and
		// the block position, and the server decides what the id means.
		Button button = Button.m_253074_(Component.m_237115_("gui.reign_mod.king_table." + name), e -> {
			ReignModMod.PACKET_HANDLER.sendToServer(new KingTableButtonMessage(id, x, y, z));
		}).m_252987_(this.f_97735_ + bx, this.f_97736_ + by, 20, 20).m_253136_();
		this.m_142416_(button);
		return button;
	}
}
