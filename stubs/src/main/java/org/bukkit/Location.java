// Paper API stand-in.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {

    public Location clone() {
        return this;
    }

    /**
     * Returns a new Location; Bukkit's add changes this one.
     */
    public Location add(double x, double y, double z) {
        return new Location(getWorld, this.x + x, this.y + y, this.z + z);
    }
}
