// Stand-in for a Minecraft server and its Bukkit API: runs the plug-in in folder args[0], or here.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static Bukkit server;
    private final Path folder;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> online = new HashMap<>();

    public Bukkit(Path folder) throws Exception {
        this.folder = folder;
        server = this;
        Map<String, String> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin main = (JavaPlugin) Class.forName(plugin.get("main")).getDeclaredConstructor().newInstance();
        main.init(folder.resolve("plugins/" + plugin.get("name")).toFile());
        main.onEnable();
    }

    public static void main(String[] args) throws Exception {
        new Bukkit(Path.of(args.length > 0 ? args[0] : ""));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            try {
                server.command(console.nextLine().trim().split("\\s+"));
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /**
     * Returns the server itself, which also takes registerEvents; Bukkit returns a separate
     * PluginManager.
     */
    public static Bukkit getPluginManager() {
        return server;
    }

    /**
     * The plugin argument is ignored here, unlike Bukkit.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls handlers in reflection order, unlike Bukkit, which orders them by EventPriority.
     */
    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private void command(String[] words) throws Exception {
        Player player = online.get(words[1]);
        if (words[0].equals("join")) {
            // Played before: this server keeps data of that name.
            Path data = folder.resolve("playerdata/" + words[1]);
            player = new Player(words[1], Files.isDirectory(data));
            Files.createDirectories(data);
            online.put(words[1], player);
            callEvent(new PlayerJoinEvent(player));
        } else if (words[0].matches("hunger|eat")) {
            ItemStack item = words[0].equals("eat") ? new ItemStack(Material.valueOf(words[2])) : null;
            FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, Math.max(0, Math.min(20, player.getFoodLevel() + Integer.parseInt(words[words.length - 1]))), item);
            callEvent(event);
            player.setFoodLevel(event.getFoodLevel());
        }
        System.out.println(player.getName() + ": food level " + player.getFoodLevel());
    }
}
