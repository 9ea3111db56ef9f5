// Stand-in for the Bukkit API: a player; prints the effects given.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public class Player implements HumanEntity {

    private final String name;
    private final boolean playedBefore;
    private int foodLevel = 20;

    public Player(String name, boolean playedBefore) {
        this.name = name;
        this.playedBefore = playedBefore;
    }

    public String getName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * Only prints the effect type; Bukkit applies it.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        System.out.println(name + " gets " + effect.type());
        return true;
    }
}
