// Stand-in for PacketEvents: a player profile (uuid and name).
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player;

import java.util.UUID;

/**
 * Lacks PacketEvents' texture property list; skins are set on WrapperPlayer instead.
 */
public final class UserProfile {

    private final UUID uuid;
    private final String name;

    public UserProfile(final UUID uuid, final String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "'" + name + "' " + uuid;
    }
}
