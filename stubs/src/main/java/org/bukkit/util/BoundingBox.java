// Paper API stand-in.
package org.bukkit.util;

public record BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

    public double getMaxY() {
        return maxY;
    }

    public double getCenterX() {
        return (minX + maxX) / 2;
    }

    public double getCenterZ() {
        return (minZ + maxZ) / 2;
    }
}
