// Stand-in for Pehkui's API: the scale types the code names.
package virtuoel.pehkui.api;

public class ScaleTypes {
	public static final ScaleType MODEL_HEIGHT = new ScaleType();
}
