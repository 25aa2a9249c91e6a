// Stand-in host part: the content of the other mods the mod works with (Tide, Iron's Spells,
// Overgeared, Small Ships, Ars Elixirum), registered under their ids as their own loaders would.
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers placeholder blocks, items and entity types under other mods' ids from a static
 * initializer, so they exist only once this class is loaded. For any block it is called for, open
 * shows a plain 27-slot chest window on a fresh empty container.
 */
public class OtherMods {
	static {
		item("tide:iron_fishing_rod", new com.li64.tide.registries.items.TideFishingRodItem(new Item.Properties().m_41503_(64)));
		EntityType.register("tide:fishing_bobber");
		block("tide:angling_table", new com.li64.tide.registries.blocks.AnglingTableBlock(props()));
		block("irons_spellbooks:scroll_forge", new io.redspace.ironsspellbooks.block.scroll_forge.ScrollForgeBlock(props()));
		block("overgeared:alloy_smelter", new net.stirdrem.overgeared.block.custom.AlloySmelterBlock(props()));
		block("overgeared:nether_alloy_smelter", new net.stirdrem.overgeared.block.custom.NetherAlloySmelterBlock(props()));
		block("overgeared:cast_furnace", new net.stirdrem.overgeared.block.custom.CastFurnaceBlock(props()));
		block("overgeared:stone_smithing_anvil", new net.stirdrem.overgeared.block.custom.StoneSmithingAnvil(props()));
		block("overgeared:steel_smithing_anvil", new net.stirdrem.overgeared.block.custom.SteelSmithingAnvil(props()));
		block("overgeared:tier_a_smithing_anvil", new net.stirdrem.overgeared.block.custom.TierASmithingAnvil(props()));
		block("overgeared:tier_b_smithing_anvil", new net.stirdrem.overgeared.block.custom.TierBSmithingAnvil(props()));
		block("elixirum:glass_cauldron", new Block(props()));
		for (String ship : new String[] { "cog", "brigg", "galley", "drakkar" })
			EntityType.register("smallships:" + ship, com.talhanation.smallships.world.entity.ship.Ship::new);
		EntityType.register("smallships:cannon_ball", com.talhanation.smallships.world.entity.projectile.CannonBallEntity::new);
	}

	private static BlockBehaviour.Properties props() {
		return BlockBehaviour.Properties.m_284310_().m_60913_(3, 6);
	}

	private static void block(String id, Block b) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(id), b);
	}

	private static void item(String id, Item i) {
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), i);
	}

	/** What these mods' blocks do on use: open their window (its contents are not rebuilt). */
	public static InteractionResult open(Level level, BlockPos pos, Player player) {
		if (player instanceof ServerPlayer sp)
			NetworkHooks.openScreen(sp, new MenuProvider() {
				public Component m_5446_() {
					return Component.m_237115_(level.m_8055_(pos).m_60734_().m_7705_());
				}

				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
					return new ChestMenu(MenuType.f_39957_, id, inventory, new SimpleContainer(27), 3);
				}
			}, pos);
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
