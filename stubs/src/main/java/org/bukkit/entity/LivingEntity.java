// Paper API stand-in: 20 max health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public class LivingEntity extends Entity {

    private double health = 20;

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Clamps to 0–20, where Bukkit throws outside zero to max health.
     */
    public void setHealth(double health) {
        this.health = Math.max(0, Math.min(20, health));
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return () -> 20;
    }
}
