// Paper API stand-in: every entity is 1.8 tall.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.BoundingBox;

public class Entity {

    private static int lastId;

    private final int id = ++lastId;
    private final EntityType type;
    private final Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Top is always 1.8 above the feet, whatever the type, unlike Bukkit's per-entity size.
     */
    public BoundingBox getBoundingBox() {
        return new BoundingBox(location.x(), location.y() + 1.8, location.z());
    }

    public void remove() {
        getWorld().remove(this);
    }

    @Override
    public String toString() {
        return String.format("%s #%d at %.2f %.2f %.2f", type, id, location.x(), location.y(), location.z());
    }
}
