// Stand-in for Minecraft: a potion, drunk over 32 ticks; its Potion tag names the potion whose
// effects it gives, and the empty bottle is left.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionItem extends Item {
	public PotionItem(Properties p) {
		super(p);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem
		// Gives only the effects of the potion named in the Potion tag, each as a plain copy;
		// Minecraft also adds the stack's CustomPotionEffects and applies instant effects
		// directly.
		Potion potion = ForgeRegistries.POTIONS.getValue(ResourceLocation.m_135820_(stack.m_41784_().m_128461_("Potion")));
		if (!level.m_5776_() && potion != null)
			for (MobEffectInstance e : potion.m_43488_())
				entity.m_7292_(new MobEffectInstance(e));
		if (entity instanceof Player player && !player.m_150110_().f_35937_) {
			stack.m_41774_(1);
			if (stack.m_41619_())
				return new ItemStack(Items.f_42590_);
			player.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
		}
		return stack;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) { // getUseAnimation
		return UseAnim.DRINK;
	}

	@Override
	public int m_8105_(ItemStack stack) { // getUseDuration
		return 32;
	}
}
