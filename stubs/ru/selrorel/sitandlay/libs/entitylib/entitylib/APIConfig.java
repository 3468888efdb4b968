// Stand-in for EntityLib: its configuration, built from the PacketEvents API.
package ru.selrorel.sitandlay.libs.entitylib.entitylib;

import java.util.Objects;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.PacketEventsAPI;

public final class APIConfig {

    public APIConfig(final PacketEventsAPI packetEvents) {
        Objects.requireNonNull(packetEvents, "packetEvents");
    }

    public APIConfig usePlatformLogger() {
        return this;
    }
}
