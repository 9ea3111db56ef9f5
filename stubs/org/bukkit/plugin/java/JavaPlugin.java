// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin {

    private File dataFolder;

    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Abstract in this stub, whereas Bukkit's onEnable and onDisable have empty default bodies.
     */
    public abstract void onEnable();

    public abstract void onDisable();
}
