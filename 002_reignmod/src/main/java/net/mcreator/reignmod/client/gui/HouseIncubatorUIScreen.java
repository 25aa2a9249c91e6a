/*
 * Draws the incubator window from data the client reads out of the block entity's persistent tag
 * at the menu's position. Buttons either send a HouseIncubatorUIButtonMessage (id 1 for the war
 * tab, id 2 for claim deletion) or open doctrine, tradition or religion screens locally with this
 * screen as their parent. isIncubator decides what is shown: at any other block only the title,
 * the delete button and, for the owner, the religion button appear. Values are read again at every
 * draw and every click, so they follow whatever the block entity last synced.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Locale;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.network.HouseIncubatorUIButtonMessage;
import net.mcreator.reignmod.world.inventory.HouseIncubatorUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The incubator's window: the house as House.updateIncubatorInfo copied it into the block entity,
 * the doctrine and tradition screens, the tab to the war window and the claim's deletion. At a
 * knight's obelisk foundation only the deletion is offered.
 */
public class HouseIncubatorUIScreen extends AbstractContainerScreen<HouseIncubatorUIMenu> {
	/**
	 * Shared with the menu, which lets other code reach the buttons by their "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = HouseIncubatorUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, so every instance of this screen and the screens it opens share one map. It is sent
	 * with each button message.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_tab_button1;
	Button button_doctrine;
	Button button_tradition;
	Button button_delete_claim;
	Button button_religion;

	public HouseIncubatorUIScreen(HouseIncubatorUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The war window's size, so the tabs stay in place between the two.
		this.f_97726_ = 300;
		this.f_97727_ = 166;
	}

	/** The doctrine and tradition screens send these with their choice; the window has no text boxes. */
	public static HashMap<String, String> getTextboxValues() {
		return textstate;
	}

	private CompoundTag data() {
		BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
		// With no block entity at the position, an empty tag is used. Its string reads then give
		// "" and its int reads give 0.
		return blockEntity == null ? new CompoundTag() : blockEntity.getPersistentData();
	}

	private boolean isIncubator() {
		// Compares the block at the position with the incubator block, which tells the house's
		// incubator apart from a knight's foundation.
		return world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ReignModModBlocks.INCUBATOR.get();
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Drawn 17 pixels above the panel's top so the tab strip sits above the body. The texture
		// is 300 by 200.
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/ui_incubator.png"), this.f_97735_ + 0, this.f_97736_ - 17, 0, 0, 300, 200, 300, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Escape closes the player's container instead of only this screen.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.house_incubator_ui.label_incubator"), 41, -7, -1, false);
		// At a foundation the house details are skipped, and only the title is drawn.
		if (!isIncubator())
			return;
		CompoundTag data = data();
		// An empty tradition shows as "none". Lowercasing with Locale.ROOT keeps the translation
		// key the same under every system locale.
		String tradition = data.m_128461_("tradition").isEmpty() ? "none" : data.m_128461_("tradition").toLowerCase(Locale.ROOT);
		guiGraphics.m_280056_(this.f_96547_, data.m_128461_("house_title"), 72, 20, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.house_incubator_ui.label_doctrine",
				Component.m_237115_("translation.key.house_doctrine." + data.m_128461_("doctrine").toLowerCase(Locale.ROOT))), 72, 40, -13421773, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.house_incubator_ui.label_tradition",
				Component.m_237115_("translation.key.house_tradition." + tradition)), 72, 64, -13421773, false);
		// m_128451_ reads an int, so a missing "base_influence" shows 0.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237110_("gui.reign_mod.house_incubator_ui.label_influence", data.m_128451_("base_influence")), 72, 88, -13421773, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_delete_claim = Button.m_253074_(Component.m_237115_("gui.reign_mod.house_incubator_ui.button_delete_claim"), e -> {
			// Id 2 asks the server to delete the claim. This button is added at both the incubator
			// and a foundation.
			ReignModMod.PACKET_HANDLER.sendToServer(new HouseIncubatorUIButtonMessage(2, x, y, z, textstate));
		}).m_252987_(this.f_97735_ + 200, this.f_97736_ + 136, 90, 20).m_253136_();
		guistate.put("button:button_delete_claim", button_delete_claim);
		this.m_142416_(button_delete_claim);
		// The owner's domain chooses its religion here, at the incubator and at a foundation alike.
		if (entity.m_20149_().equals(data().m_128461_("UUID"))) {
			button_religion = Button.m_253074_(Component.m_237115_("gui.reign_mod.house_incubator_ui.button_religion"), e -> {
				// The spread values are read when the button is clicked, with one "spread_" entry
				// per religion id. Missing entries count as 0.
				HashMap<String, Integer> spreads = new HashMap<>();
				for (Domain.Religion religion : Domain.Religion.values())
					spreads.put(religion.getId(), data().m_128451_("spread_" + religion.getId()));
				this.f_96541_.m_91152_(new DomainReligionScreen(this, data().m_128461_("religion"), spreads));
			}).m_252987_(this.f_97735_ + 200, this.f_97736_ + 84, 90, 20).m_253136_();
			guistate.put("button:button_religion", button_religion);
			this.m_142416_(button_religion);
		}
		// Past this point only the incubator adds buttons: the war tab, doctrine and tradition.
		if (!isIncubator())
			return;
		imagebutton_tab_button1 = new ImageButton(this.f_97735_ + 33, this.f_97736_ + 112, 23, 22, 0, 0, 22,
				new ResourceLocation("reign_mod:textures/screens/atlas/imagebutton_tab_button1.png"), 23, 44, e -> {
					// Id 1 asks the server to switch to the war window.
					ReignModMod.PACKET_HANDLER.sendToServer(new HouseIncubatorUIButtonMessage(1, x, y, z, textstate));
				});
		guistate.put("button:imagebutton_tab_button1", imagebutton_tab_button1);
		this.m_142416_(imagebutton_tab_button1);
		button_doctrine = Button.m_253074_(Component.m_237115_("gui.reign_mod.house_incubator_ui.button_doctrine"), e -> {
			CompoundTag data = data();
			// Doctrine, cooldown hours and influence are read at click time, so the doctrine
			// screen gets the latest synced values.
			this.f_96541_.m_91152_(new HouseDoctrineScreen(this, x, y, z, data.m_128461_("doctrine"), data.m_128451_("doctrine_cooldown_hours"), data.m_128451_("base_influence")));
		}).m_252987_(this.f_97735_ + 200, this.f_97736_ + 36, 90, 20).m_253136_();
		guistate.put("button:button_doctrine", button_doctrine);
		this.m_142416_(button_doctrine);
		button_tradition = Button.m_253074_(Component.m_237115_("gui.reign_mod.house_incubator_ui.button_tradition"), e -> {
			this.f_96541_.m_91152_(new HouseTraditionScreen(this, x, y, z, data().m_128461_("tradition")));
		}).m_252987_(this.f_97735_ + 200, this.f_97736_ + 60, 90, 20).m_253136_();
		guistate.put("button:button_tradition", button_tradition);
		this.m_142416_(button_tradition);
	}
}
