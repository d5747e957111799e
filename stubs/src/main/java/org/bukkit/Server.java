// Paper server stand-in: loads the plug-in jar, then runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final World world = new World();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private long tick;

    public Server(String jarPath) throws Exception {
        File jar = new File(jarPath);
        var loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> commands.put((String) name, new PluginCommand()));

        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(jar.getParentFile(), (String) description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args[0]);
        CommandSender console = message -> System.out.println(MiniMessage.miniMessage().serialize(message));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                server.dispatchCommand(console, in.nextLine());
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    public Server getPluginManager() {
        return this;
    }

    public Server getScheduler() {
        return this;
    }

    public World getWorld() {
        return world;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Ignores the plugin and returns no task, unlike Bukkit's BukkitTask; the task runs at the
     * first tick command reaching tick plus delay.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.put(task, tick + delay);
    }

    /**
     * Spawn, damage, heal and tick are console words only here, not Bukkit commands; a fourth word
     * marks the event cancelled, so ignoreCancelled handlers are skipped and health is left as is.
     */
    public void dispatchCommand(CommandSender sender, String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "spawn" -> world.add(new LivingEntity(EntityType.valueOf(words[1]), new Location(world,
                    Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
            case "damage", "heal" -> {
                LivingEntity entity = (LivingEntity) world.getEntity(Integer.parseInt(words[1]));
                double amount = Double.parseDouble(words[2]);
                boolean damage = words[0].equals("damage");
                boolean cancelled = words.length > 3;
                Object event = damage ? new EntityDamageEvent(entity, amount) : new EntityRegainHealthEvent(entity, amount);
                for (Listener listener : listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)
                                && !(cancelled && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
                            method.invoke(listener, event);
                        }
                    }
                }
                if (!cancelled) entity.setHealth(entity.getHealth() + (damage ? -amount : amount));
            }
            case "tick" -> {
                tick += Long.parseLong(words[1]);
                List<Runnable> due = tasks.keySet().stream().filter(task -> tasks.get(task) <= tick).toList();
                tasks.keySet().removeAll(due);
                due.forEach(Runnable::run);
            }
            // An unregistered name throws NullPointerException here; Bukkit's dispatchCommand
            // returns false.
            default -> commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
