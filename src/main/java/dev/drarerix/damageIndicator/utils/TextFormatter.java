/*
 * Builds indicator text by filling {damage}, {heal}, {current} and {max} in a configured
 * MiniMessage template, with each number rendered according to settings.number-format.
 */
package dev.drarerix.damageIndicator.utils;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public class TextFormatter {

    private static final MiniMessage MINI_MESSAGE = MiniMessage.miniMessage();

    public static Component formatDamage(double damage, double current, double max) {
        return format(
                Config.getString("settings.text-format.damage", "<red>-{damage}❤<aqua>[{current}❤]"),
                damage, 0, current, max
        );
    }

    public static Component formatHeal(double heal, double current, double max) {
        return format(
                Config.getString("settings.text-format.heal", "<green>+{heal}❤<aqua>[{current}❤]"),
                0, heal, current, max
        );
    }

    private static Component format(String raw, double damage, double heal, double current, double max) {
        // All four placeholders are always substituted, so a damage template that uses {heal}
        // shows 0.
        String text = raw
                .replace("{damage}", formatNumber(damage))
                .replace("{heal}", formatNumber(heal))
                .replace("{current}", formatNumber(current))
                .replace("{max}", formatNumber(max));

        return MINI_MESSAGE.deserialize(text);
    }

    private static String formatNumber(double value) {
        // Read on every call, so a config change applies to the next number formatted.
        String format = Config.getString("settings.number-format", "int");
        if ("double".equalsIgnoreCase(format)) {
            // Raw double text, e.g. 2.5 or 20.0.
            return String.valueOf(value);
        }

        // Small positive amounts are shown as 1 instead of 0
        int intVal = (int) value;
        // The cast truncates toward zero: 2.7 gives 2, 0.4 becomes 1 here, and -0.5 stays 0.
        if (intVal == 0 && value > 0) intVal = 1;

        return String.valueOf(intVal);
    }
}
