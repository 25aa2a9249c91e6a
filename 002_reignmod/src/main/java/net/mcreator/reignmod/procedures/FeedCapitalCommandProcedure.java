package net.mcreator.reignmod.procedures;

import net.mcreator.reignmod.kingdom.KingdomManager;

/** /reign capital feed: the capital is fed and its discontent is gone. */
public class FeedCapitalCommandProcedure {
	public static void execute() {
		KingdomManager.setCapitalDiscontent(0);
	}
}
