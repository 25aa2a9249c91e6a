// Stand-in for Minecraft: an item frame. A player's use puts the held item in it; a hit knocks the
// item out, and a hit on an empty frame breaks it.
package net.minecraft.world.entity.decoration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ItemFrame extends Entity {
	private ItemStack item = ItemStack.f_41583_;

	public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
		super(type, level);
	}

	public ItemStack m_31822_() { // getItem
		return item;
	}

	@Override
	public AABB m_20191_() { // a thin frame on a block face
		return new AABB(m_20185_() - 0.375, m_20186_(), m_20189_() - 0.375, m_20185_() + 0.375, m_20186_() + 0.75, m_20189_() + 0.375);
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
		ItemStack held = player.m_21120_(hand);
		if (!item.m_41619_() || held.m_41619_())
			return InteractionResult.PASS;
		if (!level.f_46443_) {
			item = held.m_41620_(1);
			sound("entity.item_frame.add_item");
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) { // hurt
		if (level.f_46443_ || !m_6084_())
			return false;
		if (!item.m_41619_()) {
			m_19983_(item);
			item = ItemStack.f_41583_;
			sound("entity.item_frame.remove_item");
		} else {
			sound("entity.item_frame.break");
			m_146870_();
		}
		return true;
	}

	private void sound(String id) {
		level.m_5594_(null, m_20183_(), SoundEvent.m_262824_(new ResourceLocation(id)), SoundSource.BLOCKS, 1, 1);
	}
}
