/*
 * Kinds of claim, each with its own claim radius.
 */
package net.mcreator.reignmod.claim.chunk;

public enum ClaimType {
	HOUSE, DOMAIN, CAPITAL
}
