package net.mcreator.reignmod.licenses;

/**
 * The main licences, as the market weighs the demand for each job.
 */
public enum LicenceType {
	WOODCUTTER, MINER, SMITH, FARMER, COWBOY
}
