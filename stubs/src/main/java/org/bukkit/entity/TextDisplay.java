// Paper API stand-in: what only a renderer uses is not stored.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Location;
import org.bukkit.util.Transformation;

public class TextDisplay extends Entity implements Display {

    private Component text;

    public TextDisplay(Location location) {
        super(EntityType.TEXT_DISPLAY, location);
    }

    public Component text() {
        return text;
    }

    public void text(Component text) {
        this.text = text;
    }

    /**
     * This and the setters below keep nothing, unlike Bukkit, so their values can't be read back.
     */
    public void setBillboard(Billboard billboard) {
    }

    public void setTransformation(Transformation transformation) {
    }

    public void setAlignment(TextAlignment alignment) {
    }

    public void setShadowed(boolean shadowed) {
    }

    public void setDefaultBackground(boolean defaultBackground) {
    }

    @Override
    public String toString() {
        return super.toString() + " text " + MiniMessage.miniMessage().serialize(text);
    }

    public enum TextAlignment {
        CENTER
    }
}
