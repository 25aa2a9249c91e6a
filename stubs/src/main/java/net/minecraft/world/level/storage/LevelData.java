// Stand-in for Minecraft: a world's spawn point, time and weather.
package net.minecraft.world.level.storage;

public class LevelData {
	private int spawnX, spawnY = 64, spawnZ;
	private long gameTime, dayTime;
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

	public void tick() {
		gameTime++;
		dayTime++;
	}

	public void m_5565_(boolean v) { // setRaining
		raining = v;
	}
}
