// Stand-in for PacketEvents: a position with rotation.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.world;

/**
 * Immutable here; the PacketEvents Location has setters and a getPosition vector.
 */
public final class Location {

    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public Location(final double x, final double y, final double z, final float yaw, final float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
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

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ", yaw " + yaw + ", pitch " + pitch + ")";
    }
}
