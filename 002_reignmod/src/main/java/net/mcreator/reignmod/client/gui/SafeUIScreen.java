/*
 * Client screen for a safe block that also lets a domain's knight or elder pick a spending level
 * for the domain treasury and see its protection and cost. Every treasury value is read from the
 * persistent data of the block entity at the stored x, y, z, so the screen keeps no copy of its
 * own. A chosen level is written into that data locally and also sent to the server as a
 * SafeTreasuryExpenseMessage. The three level buttons are built in m_7856_ and re-synced by
 * refreshExpenseButtons after each choice and on each m_181908_ call. Treasury labels, buttons and
 * tooltips sit below the 166-pixel-tall background image.
 */
package net.mcreator.reignmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.mcreator.reignmod.ReignModMod;
import net.mcreator.reignmod.house.Domain;
import net.mcreator.reignmod.network.SafeTreasuryExpenseMessage;
import net.mcreator.reignmod.world.inventory.SafeUIMenu;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SafeUIScreen extends AbstractContainerScreen<SafeUIMenu> {
	private static final ResourceLocation COPPER_COIN_TEXTURE = new ResourceLocation("reign_mod:textures/screens/copper_coin.png");
	/**
	 * Refers to the same static map object as SafeUIMenu.guistate, so both classes share its
	 * contents.
	 */
	private final static HashMap<String, Object> guistate = SafeUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private static final HashMap<String, String> textstate = new HashMap<>();
	private Button lowExpensesButton;
	private Button mediumExpensesButton;
	private Button highExpensesButton;

	public SafeUIScreen(SafeUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes match the 176 by 166 background image drawn in m_7286_, and the centring
		// of the treasury lines divides by the 176.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The hover box spans 24 pixels each way, with exclusive bounds, around the 16-pixel crown
		// icon drawn at offset +143, -14, leaving a small margin on each side.
		if (mouseX > this.f_97735_ + 139 && mouseX < this.f_97735_ + 163 && mouseY > this.f_97736_ - 19 && mouseY < this.f_97736_ + 5)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.reign_mod.safe_ui.tooltip_safe_help"), mouseX, mouseY);
		// Both tooltip helpers run after the help-icon check, so their own hover regions decide
		// whether anything more is drawn.
		renderExpenseButtonTooltip(guiGraphics, mouseX, mouseY);
		renderTreasuryStatusTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/crown.png"), this.f_97735_ + 143, this.f_97736_ - 14, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("reign_mod:textures/screens/newsafe_ui_.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here and returns true, so it never reaches the superclass
		// handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.safe_ui.label_safe_label"), 0, -11, -1, false);
		// Everything below is shown only to the player named as the treasury's knight or elder.
		if (isDomainTreasury()) {
			Component treasuryLabel = Component.m_237115_("gui.reign_mod.safe_ui.label_domain_treasury");
			// Centred by halving the space left over in the 176-pixel width, using integer
			// division.
			guiGraphics.m_280614_(this.f_96547_, treasuryLabel, (this.f_97726_ - this.f_96547_.m_92852_(treasuryLabel)) / 2, -27, 0x55AA55, false);
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.reign_mod.safe_ui.label_domain_expenses"), 8, 178, -1, false);
			BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
			if (blockEntity != null) {
				double protection = blockEntity.getPersistentData().m_128459_("protection_coefficient");
				double cost = blockEntity.getPersistentData().m_128459_("cost_coefficient");
				boolean freeProtection = blockEntity.getPersistentData().m_128471_("free_domain_protection");
				// A free treasury shows 0. Otherwise the product is rounded up and floored at 1: a
				// product of 2.1 gives 3, and a product of 0 gives 1.
				int hourlyCost = freeProtection ? 0 : Math.max(1, (int) Math.ceil(cost * getExpenseLevel().getCostMultiplier()));
				Component prefix = Component.m_237110_("gui.reign_mod.safe_ui.label_domain_status_prefix", String.format(Locale.ROOT, "%.2f", protection));
				if (freeProtection) {
					Component protectionOnly = Component.m_237110_("gui.reign_mod.safe_ui.label_domain_protection_only", String.format(Locale.ROOT, "%.2f", protection));
					guiGraphics.m_280614_(this.f_96547_, protectionOnly, (this.f_97726_ - this.f_96547_.m_92852_(protectionOnly)) / 2, 216, 0xA0A0A0, false);
					Component freeReason = getFreeProtectionReason(blockEntity.getPersistentData().m_128461_("free_domain_protection_reason"));
					guiGraphics.m_280614_(this.f_96547_, freeReason, (this.f_97726_ - this.f_96547_.m_92852_(freeReason)) / 2, 230, 0x55AA55, false);
					// Returning here skips the cost line, so a free treasury shows only the
					// protection value and the reason.
					return;
				}
				String costText = Integer.toString(hourlyCost);
				Component suffix = Component.m_237115_("gui.reign_mod.safe_ui.label_domain_status_suffix");
				// prefix + cost + coin icon (16px plus spacing) + suffix, centred as one line
				int totalWidth = this.f_96547_.m_92852_(prefix) + this.f_96547_.m_92895_(costText) + 18 + this.f_96547_.m_92852_(suffix);
				int drawX = (this.f_97726_ - totalWidth) / 2;
				guiGraphics.m_280614_(this.f_96547_, prefix, drawX, 216, 0xA0A0A0, false);
				drawX += this.f_96547_.m_92852_(prefix);
				guiGraphics.m_280056_(this.f_96547_, costText, drawX, 216, 0xA0A0A0, false);
				drawX += this.f_96547_.m_92895_(costText) + 1;
				// The 16-pixel coin is drawn 4 pixels above the text baseline so that it sits
				// level with the text at y 216.
				guiGraphics.m_280163_(COPPER_COIN_TEXTURE, drawX, 212, 0, 0, 16, 16, 16, 16);
				drawX += 17;
				guiGraphics.m_280614_(this.f_96547_, suffix, drawX, 216, 0xA0A0A0, false);
			}
		}
	}

	/**
	 * Any reason string other than the three known ones falls back to the generic message.
	 */
	private Component getFreeProtectionReason(String reason) {
		return switch (reason) {
			case "first_ray" -> Component.m_237115_("gui.reign_mod.safe_ui.free_protection.first_ray");
			case "golden_age" -> Component.m_237115_("gui.reign_mod.safe_ui.free_protection.golden_age");
			case "config" -> Component.m_237115_("gui.reign_mod.safe_ui.free_protection.config");
			default -> Component.m_237115_("gui.reign_mod.safe_ui.free_protection.generic");
		};
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each button only calls setExpenseLevel. Visibility and enablement are set later by
		// refreshExpenseButtons, not here.
		lowExpensesButton = Button.m_253074_(Component.m_237115_("gui.reign_mod.safe_ui.expenses.low"), button -> setExpenseLevel(Domain.ExpenseLevel.LOW))
				.m_252987_(this.f_97735_ + 8, this.f_97736_ + 190, 50, 18).m_253136_();
		this.m_142416_(lowExpensesButton);
		mediumExpensesButton = Button.m_253074_(Component.m_237115_("gui.reign_mod.safe_ui.expenses.medium"), button -> setExpenseLevel(Domain.ExpenseLevel.MEDIUM))
				.m_252987_(this.f_97735_ + 63, this.f_97736_ + 190, 50, 18).m_253136_();
		this.m_142416_(mediumExpensesButton);
		highExpensesButton = Button.m_253074_(Component.m_237115_("gui.reign_mod.safe_ui.expenses.high"), button -> setExpenseLevel(Domain.ExpenseLevel.HIGH))
				.m_252987_(this.f_97735_ + 118, this.f_97736_ + 190, 50, 18).m_253136_();
		this.m_142416_(highExpensesButton);
		// Called once all three fields exist, so the guard in refreshExpenseButtons passes from
		// here on.
		refreshExpenseButtons();
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		// Re-run on each call, so the buttons follow expense level or membership changes made to
		// the block data elsewhere.
		refreshExpenseButtons();
	}

	private boolean isDomainTreasury() {
		BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
		// Both the treasury flag and a UUID string match against the stored knight or elder are
		// required. Any other player, or a missing block entity, gets false.
		if (blockEntity != null && blockEntity.getPersistentData().m_128471_("domain_treasury")) {
			String playerUUID = entity.m_20149_();
			return playerUUID.equals(blockEntity.getPersistentData().m_128461_("domain_treasury_knight"))
					|| playerUUID.equals(blockEntity.getPersistentData().m_128461_("domain_treasury_elder"));
		}
		return false;
	}

	private Domain.ExpenseLevel getExpenseLevel() {
		BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
		if (blockEntity != null) {
			// A stored name that is not an ExpenseLevel constant makes valueOf throw, and the
			// method falls through to MEDIUM. The same default is used when no block entity
			// exists.
			try {
				return Domain.ExpenseLevel.valueOf(blockEntity.getPersistentData().m_128461_("expense_level"));
			} catch (IllegalArgumentException ignored) {
			}
		}
		return Domain.ExpenseLevel.MEDIUM;
	}

	private void setExpenseLevel(Domain.ExpenseLevel expenseLevel) {
		// Checked again here because the buttons can exist even when the player is not a knight or
		// elder.
		if (!isDomainTreasury())
			return;
		BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
		if (blockEntity != null)
			blockEntity.getPersistentData().m_128359_("expense_level", expenseLevel.name());
		// Only the ordinal is sent, so the order of ExpenseLevel constants must match what the
		// server expects when decoding it.
		ReignModMod.PACKET_HANDLER.sendToServer(new SafeTreasuryExpenseMessage(new BlockPos(x, y, z), expenseLevel.ordinal()));
		refreshExpenseButtons();
	}

	private void refreshExpenseButtons() {
		// The fields are null until m_7856_ has built them.
		if (lowExpensesButton == null || mediumExpensesButton == null || highExpensesButton == null)
			return;
		boolean visible = isDomainTreasury();
		lowExpensesButton.f_93624_ = visible;
		mediumExpensesButton.f_93624_ = visible;
		highExpensesButton.f_93624_ = visible;
		Domain.ExpenseLevel selected = getExpenseLevel();
		// The button for the stored level is disabled and the other two are enabled. A player who
		// is not a knight or elder gets all three hidden and disabled.
		lowExpensesButton.f_93623_ = visible && selected != Domain.ExpenseLevel.LOW;
		mediumExpensesButton.f_93623_ = visible && selected != Domain.ExpenseLevel.MEDIUM;
		highExpensesButton.f_93623_ = visible && selected != Domain.ExpenseLevel.HIGH;
	}

	private void renderExpenseButtonTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The else-if chain shows at most one tooltip, and the first check keeps hidden buttons
		// from showing one.
		if (lowExpensesButton != null && lowExpensesButton.f_93624_ && lowExpensesButton.m_5953_(mouseX, mouseY)) {
			guiGraphics.m_280666_(this.f_96547_, List.of(
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.low.1").m_130940_(ChatFormatting.GOLD),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.low.2"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.low.3"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.low.4")), mouseX, mouseY);
		} else if (mediumExpensesButton != null && mediumExpensesButton.f_93624_ && mediumExpensesButton.m_5953_(mouseX, mouseY)) {
			guiGraphics.m_280666_(this.f_96547_, List.of(
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.medium.1").m_130940_(ChatFormatting.GOLD),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.medium.2"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.medium.3"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.medium.4")), mouseX, mouseY);
		} else if (highExpensesButton != null && highExpensesButton.f_93624_ && highExpensesButton.m_5953_(mouseX, mouseY)) {
			guiGraphics.m_280666_(this.f_96547_, List.of(
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.high.1").m_130940_(ChatFormatting.GOLD),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.high.2"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.high.3"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_expenses.high.4")), mouseX, mouseY);
		}
	}

	private void renderTreasuryStatusTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Limits the hover area horizontally to the screen's 176-pixel width, and to treasury
		// members only.
		if (!isDomainTreasury() || mouseX < this.f_97735_ || mouseX > this.f_97735_ + this.f_97726_)
			return;
		// These bands bracket the expenses label at y 178 and the status lines at y 216 and 230,
		// which are drawn relative to the same origin.
		boolean onExpensesLabel = mouseY >= this.f_97736_ + 174 && mouseY <= this.f_97736_ + 187;
		boolean onStatusLine = mouseY >= this.f_97736_ + 211 && mouseY <= this.f_97736_ + 239;
		if (onExpensesLabel || onStatusLine) {
			guiGraphics.m_280666_(this.f_96547_, List.of(
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_status.1").m_130940_(ChatFormatting.GOLD),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_status.2"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_status.3"),
					Component.m_237115_("gui.reign_mod.safe_ui.tooltip_status.4")), mouseX, mouseY);
		}
	}
}
