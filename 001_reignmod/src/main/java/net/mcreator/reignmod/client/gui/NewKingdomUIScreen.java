/*
 * Client screen for a container menu that draws a background with a crown icon, two labels, an
 * entity preview and one create button. Level, position and player are copied from
 * NewKingdomUIMenu, and the button is stored in the guistate map that the menu shares. The
 * button's click and its per-frame flag both depend on ReturnLordProcedure. A click sends message
 * id 0 with the stored position to the server and also runs
 * NewKingdomUIButtonMessage.handleButtonAction locally.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.network.NewKingdomUIButtonMessage;
import net.mcreator.reignmod.procedures.ReturnLordProcedure;
import net.mcreator.reignmod.procedures.ReturnMeProcedure;
import net.mcreator.reignmod.world.inventory.NewKingdomUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NewKingdomUIScreen extends AbstractContainerScreen<NewKingdomUIMenu> {
	/**
	 * This is the same map object as NewKingdomUIMenu.guistate, so entries put here are visible
	 * through the menu.
	 */
	private final static HashMap<String, Object> guistate = NewKingdomUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_create;

	public NewKingdomUIScreen(NewKingdomUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 180 by 166, and the background draw uses these values as both the region
		// and the texture size.
		this.f_97726_ = 180;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("reign_mod:textures/screens/new_kingdom_ui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Only a LivingEntity result is previewed, drawn at (207, 84) from the panel origin, past
		// the 180-pixel background. The atan of the cursor offset over 40 turns it toward the
		// mouse: a cursor 40 px left of x 207 gives 0.5 + atan(1), about 1.29.
		if (ReturnMeProcedure.execute(entity) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, f_97735_ + 207, f_97736_ + 84, 30, 0.5f + (float) Math.atan((f_97735_ + 207 - mouseX) / 40.0), (float) Math.atan((f_97736_ + 35 - mouseY) / 40.0), livingEntity);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The tooltip box spans x 151 to 175 and y −18 to 6, exclusive, enclosing the 16-pixel
		// crown drawn at (155, −12).
		if (mouseX > f_97735_ + 151 && mouseX < f_97735_ + 175 && mouseY > f_97736_ - 18 && mouseY < f_97736_ + 6)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.new_kingdom_ui.tooltip_napishitie_imia_i_vybieritie_tsviet_bud"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/crown.png"), this.f_97735_ + 155, this.f_97736_ - 12, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls the local player's m_6915_ and returns true, so
		// the parent handler never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.new_kingdom_ui.label_name"), 9, 9, -12829636, false);
		// A negative y places this label above the panel's top edge, in the crown's row.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.new_kingdom_ui.label_sozdaniie_novogho_korolievstva"), 1, -11, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_create = Button.m_253074_(Component.m_237115_("gui.reign_mod.new_kingdom_ui.button_create"), e -> {
			// ReturnLordProcedure is checked again on click, so a press only sends if it still
			// returns true at that moment.
			if (ReturnLordProcedure.execute(entity)) {
				ReignModMod.PACKET_HANDLER.sendToServer(new NewKingdomUIButtonMessage(0, x, y, z));
				NewKingdomUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 182, this.f_97736_ + 83, 48, 20).build(builder -> new Button(builder) {
			@Override
			public void m_87963_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// f_93624_ is reset from ReturnLordProcedure before every draw, so the flag
				// follows the current result rather than its value at init.
				this.f_93624_ = ReturnLordProcedure.execute(entity);
				super.m_87963_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_create", button_create);
		this.m_142416_(button_create);
	}
}
