/*
 * Loads one translation properties file, chosen by settings.language, and turns its entries into
 * MiniMessage components. init finds the file on disk, extracts it from the plugin jar when
 * needed, and falls back to en_US; Config must already be initialised. The table is static and
 * shared, and is replaced as a whole only after a file loads.
 */
package dev.drarerix.damageIndicator.utils;

import dev.drarerix.damageIndicator.DamageIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public class Language {

    private static final MiniMessage MM = MiniMessage.miniMessage();
    private static Properties properties = new Properties();

    public static void init() {
        DamageIndicator plugin = DamageIndicator.getInstance();

        String language = Config.getString("settings.language", "en_US");
        File file = resolveFile(plugin, language);

        if (file == null) {
            plugin.getLogger().warning("Language '" + language + "' not found, falling back to en_US.");
            file = resolveFile(plugin, "en_US");
        }

        if (file != null) load(file);
    }

    public static void reload() {
        init();
    }

    /**
     * Returns an existing data-folder file as is, extracts the bundled copy without overwriting
     * when the file is absent, or returns null when neither exists.
     */
    private static File resolveFile(DamageIndicator plugin, String language) {
        String resourcePath = "translations/" + language + ".properties";
        File file = new File(plugin.getDataFolder(), resourcePath);

        if (!file.exists()) {
            if (plugin.getResource(resourcePath) == null) return null;
            plugin.saveResource(resourcePath, false);
        }

        return file;
    }

    private static void load(File file) {
        Properties loaded = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            loaded.load(in);
            // Assigned only after a full load, so a read error keeps the previous table.
            properties = loaded;
        } catch (IOException e) {
            DamageIndicator.getInstance().getLogger().warning("Failed to load language file: " + e.getMessage());
        }
    }

    public static String get(String key) {
        return properties.getProperty(key, "<red>Missing lang key: " + key);
    }

    public static Component getComponent(String key) {
        return MM.deserialize(get(key));
    }

    public static Component getComponent(String key, Map<String, String> placeholders) {
        String raw = get(key);
        // Keys are replaced literally, so they must include any delimiters; e.g. key {amount} with
        // value 5 turns "Took {amount}" into "Took 5".
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            raw = raw.replace(entry.getKey(), entry.getValue());
        }
        return MM.deserialize(raw);
    }
}
