/*
 * Rare drinkable item stacking to 64 with a permanent glint: right-click starts a 40-tick use
 * shown with the drink animation, and when that use completes the drinker is passed to
 * SourceBottleDrinkProcedure.
 */
package net.mcreator.reignmod.item;

import net.mcreator.reignmod.procedures.SourceBottleDrinkProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SourceBottleItem extends Item {
	public SourceBottleItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		// 40 ticks is two seconds of holding use before the finish step below fires.
		return 40;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// This starts the use timer without checking super's result, and the holder from super is
		// returned as it is.
		entity.m_6672_(hand);
		return ar;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entityLivingBase) {
		// Item's base finish step only changes edible stacks, so this stack comes back as it was
		// and nothing in this method consumes the bottle.
		ItemStack retval = super.m_5922_(itemstack, world, entityLivingBase);
		double x = entityLivingBase.m_20185_();
		double y = entityLivingBase.m_20186_();
		double z = entityLivingBase.m_20189_();
		SourceBottleDrinkProcedure.execute(entityLivingBase);
		return retval;
	}
}
