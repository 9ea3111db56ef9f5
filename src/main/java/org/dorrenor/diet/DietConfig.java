/*
 * Keeps each player's recently eaten food names in food.yml under the player's name, next to a
 * "Food Diet Size" limit that is set to 6 only when the file is first created. The constructor
 * loads or creates the file into a static YamlConfiguration that all instances share. Every change
 * is written to disk at once.
 */
package org.dorrenor.diet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DietConfig {

    public DietConfig() {
        createConfig();
    }

    private static YamlConfiguration config = null;

    public void createConfig() {

        File file = new File(Diet.getInstance().getDataFolder(), "food.yml");
        if(!file.exists()) {
            try {
                // mkdirs creates the plugin data folder first, since createNewFile fails when the
                // parent directory is missing.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            config = new YamlConfiguration();
            config.set("Food Diet Size", 6);
        } else {
            config = YamlConfiguration.loadConfiguration(file);
        }

        save();
    }


    private void save() {
        try {
            config.save(new File(Diet.getInstance().getDataFolder(), "food.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // Recently eaten food of the player, at most "Food Diet Size" entries
    public List<String> getFood(Player player) {
        // limit trims a stored list that is longer than the size, such as after the size is
        // lowered. A missing player key yields an empty list.
        return config.getStringList(player.getName()).stream().limit(config.getLong("Food Diet Size")).collect(Collectors.toList());
    }

    public void addFood(Player player, String foodname) {
        List<String> food = getFood(player);

        // Drop the oldest entry once the history is full
        if(food.size() == config.getInt("Food Diet Size")) {
            food.remove(0);
        }

        food.add(foodname);

        config.set(player.getName(), food);
        save();
    }

    public void setNewFood(Player player) {
        config.set(player.getName(), new ArrayList<>());
        save();
    }
}
