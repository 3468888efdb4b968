// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.util;

// Full width and depth; only the height range inside the block (0..1) matters here.
public final class BoundingBox {
    private final double minY;
    private final double maxY;

    public BoundingBox(final double minY, final double maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    public double getMinY() {
        return minY;
    }

    public double getMaxY() {
        return maxY;
    }
}
