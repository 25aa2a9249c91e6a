// Stand-in for Pehkui's API: a kind of scale.
package virtuoel.pehkui.api;

import net.minecraft.world.entity.Entity;

public class ScaleType {
	public ScaleData getScaleData(Entity entity) {
		return new ScaleData();
	}
}
