/*
 * Rare single-stack music disc with comparator signal 0; its sound is fetched from the Forge
 * registry through a supplier, and 3760 ticks last 188 seconds.
 */
package net.mcreator.reignmod.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class RuinLord2Item extends RecordItem {
	public RuinLord2Item() {
		super(0, () -> (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("reign_mod:ruinlord2")), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 3760);
	}
}
