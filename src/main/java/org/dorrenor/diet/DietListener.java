/*
 * Scales the hunger restored by eating according to how often the same item type appears in the
 * player's recent history, then records the item. Players joining for the first time get an empty
 * history. The listener registers itself when constructed.
 */
package org.dorrenor.diet;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DietListener implements Listener {

    public DietListener() {
        Bukkit.getPluginManager().registerEvents(this, Diet.getInstance());
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if(!player.hasPlayedBefore()) {
            Diet.getDietConfig().setNewFood(player);
        }
    }

    @EventHandler
    public void foodChangeEvent(FoodLevelChangeEvent e) {
        HumanEntity entity = e.getEntity();
        // getItem is set only when eating an item causes the change, so natural hunger loss passes
        // through unchanged.
        if(entity instanceof Player && e.getItem() != null) {
            Player player = (Player) entity;

            String food = e.getItem().getType().toString();

            int foodLvL = e.getFoodLevel();
            int foodLvLPlayer = player.getFoodLevel();

            // The hunger the item would restore. For example, a proposed 20 minus a current 14
            // gives 6.
            int foodAdd = foodLvL - foodLvLPlayer;

            // The more often this food was eaten recently, the less it feeds
            switch ((int) Diet.getDietConfig().getFood(player).stream().filter(p -> p.equalsIgnoreCase(food)).count()) {
                case 0 -> {
                    e.setFoodLevel(foodLvL);
                }

                case 1 -> {
                    // Integer division rounds down. For example, 14 + 6 / 2 = 17, and with case 2,
                    // 14 + 6 / 3 = 16.
                    e.setFoodLevel(foodLvLPlayer + foodAdd / 2);
                }

                case 2 -> {
                    e.setFoodLevel(foodLvLPlayer + foodAdd / 3);
                }

                case 3 -> {
                    e.setFoodLevel(foodLvLPlayer);
                }

                // Four or more recent entries lower hunger by 2 and apply brief weakness, nausea
                // and poison at amplifier 2.
                default -> {
                    e.setFoodLevel(foodLvLPlayer - 2);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 40, 2));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 40, 2));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 25, 2));
                }
            }

            // Recorded after the count so the current meal does not count against itself.
            Diet.getDietConfig().addFood(player, food);
        }
    }

}
