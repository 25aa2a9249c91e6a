package net.mcreator.reignmod.licenses;

public enum LicenceType {
	WOODCUTTER, MINER, SMITH, FARMER, COWBOY
}
