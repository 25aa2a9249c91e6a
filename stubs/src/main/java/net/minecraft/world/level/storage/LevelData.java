// Stand-in for Minecraft: a world's spawn point and weather.
package net.minecraft.world.level.storage;

public class LevelData {
	private int spawnX, spawnY = 64, spawnZ;
	private boolean raining;

	public int m_6789_() { // getXSpawn
		return spawnX;
	}

	public int m_6527_() { // getYSpawn
		return spawnY;
	}

	public int m_6526_() { // getZSpawn
		return spawnZ;
	}

	public void m_5565_(boolean v) { // setRaining
		raining = v;
	}
}
