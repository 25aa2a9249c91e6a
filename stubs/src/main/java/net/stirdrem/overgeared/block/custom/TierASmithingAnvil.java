// Stand-in for Overgeared: a smithing anvil of its tier (its use is the common anvil's).
package net.stirdrem.overgeared.block.custom;

public class TierASmithingAnvil extends AbstractSmithingAnvil {
	public TierASmithingAnvil(Properties p) {
		super(p);
	}
}
