/*
 * Plugin entry point: on enable it stores itself in a static field for the utility classes, loads
 * config and translations, registers the health-change listener, and wires one command object as
 * both executor and tab completer for damageindicator.
 */
package dev.drarerix.damageIndicator;

import dev.drarerix.damageIndicator.commands.DamageIndicatorCommand;
import dev.drarerix.damageIndicator.listeners.HealthChangeListener;
import dev.drarerix.damageIndicator.utils.Config;
import dev.drarerix.damageIndicator.utils.Language;

import java.util.Objects;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class DamageIndicator extends JavaPlugin {

    private static DamageIndicator instance;

    @Override
    public void onEnable() {
        // Set before anything else because Config and Language reach the plugin through
        // getInstance, and Language reads its language setting from Config, so Config.init runs
        // first.
        instance = this;

        Config.init();
        Language.init();

        getServer().getPluginManager().registerEvents(new HealthChangeListener(), this);

        DamageIndicatorCommand cmd = new DamageIndicatorCommand();
        Objects.requireNonNull(getCommand("damageindicator")).setExecutor(cmd);
        Objects.requireNonNull(getCommand("damageindicator")).setTabCompleter(cmd);
    }

    @Override
    public void onDisable() {

    }

    public static DamageIndicator getInstance() {
        return instance;
    }
}
