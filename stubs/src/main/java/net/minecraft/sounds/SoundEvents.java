// Stand-in for Minecraft: the vanilla sounds the mod or the host plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11912_ = of("entity.generic.eat"); // GENERIC_EAT
	public static final SoundEvent f_12019_ = of("entity.item.pickup"); // ITEM_PICKUP
	public static final SoundEvent f_12321_ = of("entity.player.burp"); // PLAYER_BURP

	/** A vanilla sound, registered under its id as the game's sound registry holds it. */
	private static SoundEvent of(String id) {
		SoundEvent e = SoundEvent.m_262824_(new ResourceLocation(id));
		net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.register(e.m_11660_(), e);
		return e;
	}

	static { // named only by id: the copied book's (DublicateEnchantBookProcedure), the coin sound (SoundGiveCoinProcedure) and the shop's (PrivateShopSetGoodsProcedure)
		of("block.chiseled_bookshelf.insert.enchanted");
		of("entity.experience_orb.pickup");
		of("block.bamboo_wood_hanging_sign.step");
	}
	// The mod plays these four by their constants only; the ids are the stand-in's names for how it uses them.
	public static final SoundEvent f_11745_ = of("block.chain.place"); // a lock put on a ship
	public static final SoundEvent f_11794_ = of("block.chain.break"); // a lock taken off
	public static final SoundEvent f_12626_ = of("block.chest.locked"); // refused by a lock
	public static final SoundEvent f_12055_ = of("block.iron_trapdoor.close"); // a locked trapdoor refused
}
