// Stand-in for Pehkui's API: an entity's scale of one type.
package virtuoel.pehkui.api;

public class ScaleData {
	public float getScale() {
		return 1.0f;
	}
}
