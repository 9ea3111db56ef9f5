/*
 * Bukkit plugin entry point that, on enable, loads the food history and registers the listener,
 * exposing both through static getters.
 */
package org.dorrenor.diet;

import org.bukkit.plugin.java.JavaPlugin;

public final class Diet extends JavaPlugin {

    private static Diet instance=null;
    private static DietConfig dietConfig=null;

    @Override
    public void onEnable() {
        // Must come first, because both constructors below call getInstance().
        instance=this;
        dietConfig=new DietConfig();
        new DietListener();

    }

    @Override
    public void onDisable() {

    }

    public static Diet getInstance() {
        return instance;
    }

    public static DietConfig getDietConfig() {
        return dietConfig;
    }
}
