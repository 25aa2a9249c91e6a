/*
 * Penalises and rewards the crafting of items in the reign:smith_items tag. On each craft event it
 * reads the crafter's player variables. Without license_smith the item is heavily damaged and
 * nothing else happens. Otherwise an efficiency roll and level checks for specific swords and
 * armor may damage the item, and the player is then rewarded by item class. Damage from several
 * checks adds up on the same stack.
 */
package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.network.ReignModModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RecipeBlockedProcedure {
	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		// Runs for every craft; execute filters out items that are not in the tag.
		execute(event.getEntity().m_9236_(), event.getEntity(), event.getCrafting());
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null || itemstack.m_41619_() || !itemstack.m_204117_(ItemTags.create(new ResourceLocation("reign:smith_items"))))
			return;
		{
			ReignModModVariables.PlayerVariables vars = (ReignModModVariables.PlayerVariables) entity
					.getCapability(ReignModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ReignModModVariables.PlayerVariables());
			if (!vars.license_smith) {
				damageCraftedItem(itemstack, 0.90D, 0.98D);
				return;
			}
			// Rolls 1 to 100 and damages the item when the roll exceeds efficiency: efficiency 70
			// damages on rolls 71 to 100, a 30% chance, while efficiency 100 or more never
			// damages.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) > vars.efficiency) {
				damageCraftedItem(itemstack, 0.30D, 0.70D);
			}

			// Advanced swords escape this penalty only with MAIN_LVL at least 3 and R_LVL true;
			// advanced armor below escapes only with MAIN_LVL at least 3 and R_LVL false.
			if ((vars.MAIN_LVL < 3 || !vars.R_LVL) && isAdvancedSword(itemstack)) {
				damageCraftedItem(itemstack, 0.80D, 0.95D);
			}
			if ((vars.MAIN_LVL < 3 || vars.R_LVL) && isAdvancedArmor(itemstack)) {
				damageCraftedItem(itemstack, 0.80D, 0.95D);
			}

			// The reward is granted even when the item was damaged above.
			grantSmithExperience(entity, itemstack);
		}
	}

	/**
	 * Damage is a random fraction of the maximum: a maximum of 250 with fractions 0.9 to 0.98
	 * gives 225 to 245. Stacks rejected by m_41763_, and damage that rounds to zero, are skipped.
	 * When m_220157_ returns true, one item is removed from the stack and its damage value is
	 * reset to zero.
	 */
	private static void damageCraftedItem(ItemStack stack, double minFraction, double maxFraction) {
		if (!stack.m_41763_())
			return;
		int damage = (int) (stack.m_41776_() * Mth.m_216263_(RandomSource.m_216327_(), minFraction, maxFraction));
		if (damage <= 0)
			return;
		if (stack.m_220157_(damage, RandomSource.m_216327_(), null)) {
			stack.m_41774_(1);
			stack.m_41721_(0);
		}
	}

	private static boolean isAdvancedSword(ItemStack stack) {
		return stack.m_41720_() == Items.f_42388_ || stack.m_41720_() == Items.f_42393_;
	}

	/**
	 * Matches eight specific items by identity; other armor does not count.
	 */
	private static boolean isAdvancedArmor(ItemStack stack) {
		return stack.m_41720_() == Items.f_42472_ || stack.m_41720_() == Items.f_42473_ || stack.m_41720_() == Items.f_42474_
				|| stack.m_41720_() == Items.f_42475_ || stack.m_41720_() == Items.f_42480_ || stack.m_41720_() == Items.f_42481_
				|| stack.m_41720_() == Items.f_42482_ || stack.m_41720_() == Items.f_42483_;
	}

	/**
	 * Only players are rewarded, with the amount passed to m_6756_ set by item class: 6 for axes,
	 * pickaxes, bows and crossbows, 4 for swords and hoes, 2 for shovels, 3 for shields and 7 for
	 * armor. Other items get nothing, and the first matching branch wins.
	 */
	private static void grantSmithExperience(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player) {
			if (itemstack.m_41720_() instanceof AxeItem || itemstack.m_41720_() instanceof PickaxeItem || itemstack.m_41720_() instanceof BowItem
					|| itemstack.m_41720_() instanceof CrossbowItem) {
				player.m_6756_(6);
			} else if (itemstack.m_41720_() instanceof SwordItem || itemstack.m_41720_() instanceof HoeItem) {
				player.m_6756_(4);
			} else if (itemstack.m_41720_() instanceof ShovelItem) {
				player.m_6756_(2);
			} else if (itemstack.m_41720_() instanceof ShieldItem) {
				player.m_6756_(3);
			} else if (itemstack.m_41720_() instanceof ArmorItem) {
				player.m_6756_(7);
			}
		}
	}
}
