/*
 * Spawns a short-lived floating text entity: duration, scale and billboard mode are read from
 * config, the entity is styled in the spawn callback, and a delayed task removes it.
 */
package dev.drarerix.damageIndicator.utils;

import dev.drarerix.damageIndicator.DamageIndicator;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.entity.Display;
import org.bukkit.entity.TextDisplay;
import org.bukkit.util.Transformation;
import org.joml.AxisAngle4f;
import org.joml.Vector3f;

public class TextDisplaySpawner {

    public static void spawn(Location location, Component text) {
        int duration = Config.getInt("settings.display-duration", 10);
        float scale = (float) Config.getDouble("settings.text-display.scale", 1.0);
        Display.Billboard billboard = resolveBillboard(Config.getString("settings.text-display.billboard", "CENTER"));

        TextDisplay display = location.getWorld().spawn(location, TextDisplay.class, entity -> {
            entity.text(text);
            entity.setBillboard(billboard);
            entity.setAlignment(TextDisplay.TextAlignment.CENTER);
            entity.setShadowed(true);
            entity.setDefaultBackground(false);
            // Zero translation, identity rotations and uniform scale, so a scale of 2.0 doubles
            // the text size along every axis.
            entity.setTransformation(new Transformation(
                    new Vector3f(0, 0, 0),
                    new AxisAngle4f(0, 0, 0, 1),
                    new Vector3f(scale, scale, scale),
                    new AxisAngle4f(0, 0, 0, 1)
            ));
        });

        // The delay is in server ticks, so the default of 10 removes the text after half a second
        // at 20 ticks per second.
        DamageIndicator.getInstance().getServer().getScheduler().runTaskLater(
                DamageIndicator.getInstance(),
                display::remove,
                duration
        );
    }

    private static Display.Billboard resolveBillboard(String value) {
        // The match ignores case; any other value, including null, gives CENTER.
        if ("VERTICAL".equalsIgnoreCase(value)) {
            return Display.Billboard.VERTICAL;
        }
        return Display.Billboard.CENTER;
    }
}
