/*
 * Does nothing; execute takes no arguments and has an empty body.
 */
package net.mcreator.reignmod.procedures;

public class PrivateShopChangeGoodsProcedure {
	public static void execute() {

	}
}
