// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;

public class FoodLevelChangeEvent {

    private final HumanEntity entity;
    private int level;
    private final ItemStack item;

    public FoodLevelChangeEvent(HumanEntity entity, int level, ItemStack item) {
        this.entity = entity;
        this.level = level;
        this.item = item;
    }

    public HumanEntity getEntity() {
        return entity;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getFoodLevel() {
        return level;
    }

    /**
     * Keeps any value here; Bukkit clamps it to 0–20.
     */
    public void setFoodLevel(int level) {
        this.level = level;
    }
}
