/*
 * Static helpers over the plugin's Bukkit configuration, each reading through get(), which returns
 * the config currently held by the plugin instance. init must run after the instance is set; it
 * writes the bundled config.yml to the data folder when absent and turns on default copying. Typed
 * getters come in pairs, one plain and one that returns the caller's fallback if the lookup
 * throws.
 */
package dev.drarerix.damageIndicator.utils;

import dev.drarerix.damageIndicator.DamageIndicator;

import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;

public class Config {

    public static void init() {
        DamageIndicator.getInstance().saveDefaultConfig();
        DamageIndicator.getInstance().getConfig().options().copyDefaults(true);
    }

    public static ConfigurationSection get() {
        return DamageIndicator.getInstance().getConfig();
    }

    public static List<EntityType> getBlacklistedEntities() {
        // Names are matched with EntityType.valueOf, so each must spell the constant exactly, e.g.
        // ZOMBIE; unknown names are dropped instead of failing, and a missing list yields an
        // empty, unmodifiable result.
        return get().getStringList("settings.blacklisted-entities").stream()
                .flatMap(name -> {
                    try {
                        return Stream.of(EntityType.valueOf(name));
                    } catch (IllegalArgumentException ignored) {
                        return Stream.empty();
                    }
                })
                .toList();
    }

    public static String getVersion() {
        return getString("config-version");
    }


    // ---------- INT ----------
    public static int getInt(String path) {
        return get().getInt(path);
    }

    /**
     * def is used only when get().getInt throws; otherwise the looked-up value is returned.
     */
    public static int getInt(String path, int def) {
        try {
            return get().getInt(path);
        } catch (Exception e) {
            return def;
        }
    }

    // ---------- BOOLEAN ----------
    public static boolean getBoolean(String path) {
        return get().getBoolean(path);
    }

    public static boolean getBoolean(String path, boolean def) {
        try {
            return get().getBoolean(path);
        } catch (Exception e) {
            return def;
        }
    }

    // ---------- STRING ----------
    public static String getString(String path) {
        return get().getString(path);
    }

    public static String getString(String path, String def) {
        try {
            return get().getString(path);
        } catch (Exception e) {
            return def;
        }
    }

    // ---------- DOUBLE ----------
    public static double getDouble(String path) {
        return get().getDouble(path);
    }

    public static double getDouble(String path, double def) {
        try {
            return get().getDouble(path);
        } catch (Exception e) {
            return def;
        }
    }

}
