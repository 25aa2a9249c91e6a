// Stand-in for Minecraft: a compass; one that tracks a lodestone position is named a lodestone compass.
package net.minecraft.world.item;

public class CompassItem extends Item {
	public CompassItem(Properties p) {
		super(p);
	}

	public static boolean m_40736_(ItemStack stack) { // isLodestoneCompass
		return stack.m_41783_() != null && (stack.m_41783_().m_128441_("LodestoneDimension") || stack.m_41783_().m_128441_("LodestonePos"));
	}

	@Override
	public String m_5671_(ItemStack stack) {
		return m_40736_(stack) ? "item.minecraft.lodestone_compass" : super.m_5671_(stack);
	}
}
