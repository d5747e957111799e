/*
 * Picks a random spot on a horizontal circle around a location, raised by a configured height, and
 * works on a clone so the input is left unchanged.
 */
package dev.drarerix.damageIndicator.utils;

import org.bukkit.Location;

public class TextLocation {

    public static Location getTextLocation(Location location) {

        // Random point on a horizontal circle around the location
        double angle = Math.random() * 2 * Math.PI;
        // e.g. radius 0.5 and angle π/2 give offsets x 0 and z 0.5.
        double offsetX = Math.cos(angle) * Config.getDouble("settings.text-location.radius", 0.5);
        double offsetZ = Math.sin(angle) * Config.getDouble("settings.text-location.radius", 0.5);

        return location.clone().add(offsetX, Config.getDouble("settings.text-location.vertical-offset", 0.5), offsetZ);
    }
}
