// Stand-in for Minecraft: a wolf. Fed a bone while untamed it is tamed one time in three by the
// player who fed it (its AI, sitting and following are not rebuilt).
package net.minecraft.world.entity.animal;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Wolf extends LivingEntity {
	private final RandomSource random = RandomSource.m_216327_();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private UUID owner;

	public Wolf(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact (mobInteract)
		ItemStack stack = player.m_21120_(hand);
		if (owner != null || !stack.m_150930_(Items.f_42500_))
			return InteractionResult.PASS;
		if (!player.m_150110_().f_35937_)
			stack.m_41774_(1);
		if (random.m_188503_(3) == 0)
			owner = player.m_20148_();
		return InteractionResult.m_19078_(level.m_5776_());
	}

	public boolean m_21824_() { // isTame
		return owner != null;
	}

	public UUID m_21805_() { // getOwnerUUID
		return owner;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}
}
