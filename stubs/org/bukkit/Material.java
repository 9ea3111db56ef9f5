// Stand-in for the Bukkit API: a few foods.
package org.bukkit;

public enum Material {
    APPLE, BREAD, CARROT, COOKED_BEEF
}
