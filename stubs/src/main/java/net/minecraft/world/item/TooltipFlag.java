// Stand-in for Minecraft: whether a tooltip shows advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
	Default f_256752_ = new Default(false); // NORMAL
	Default f_256730_ = new Default(true); // ADVANCED

	boolean m_7050_(); // isAdvanced

	record Default(boolean advanced) implements TooltipFlag {
		@Override
		public boolean m_7050_() {
			return advanced;
		}
	}
}
