/*
 * Base for the mod's world saved data: subclasses supply their storage key and may set the shared
 * server level reference.
 */
package net.mcreator.reignmod.basics;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public abstract class ReignSavedData extends SavedData {

    /**
     * Stays null until a subclass assigns it; the getter returns it as-is.
     */
    protected ServerLevel serverLevelInstance;

    protected abstract String getDataKey();

    public ServerLevel getServerLevelInstance() {
        return this.serverLevelInstance;
    }

}
