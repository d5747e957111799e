// Paper API stand-in: only the box's top centre.
package org.bukkit.util;

public record BoundingBox(double getCenterX, double getMaxY, double getCenterZ) {
}
