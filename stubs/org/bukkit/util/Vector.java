// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.util;

public final class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector multiply(final double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }
}
