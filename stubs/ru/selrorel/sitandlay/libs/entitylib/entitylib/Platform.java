// Stand-in for EntityLib: the platform it runs on, handing out entity ids.
package ru.selrorel.sitandlay.libs.entitylib.entitylib;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type.EntityType;

public abstract class Platform {

    public interface EntityIdProvider {
        int provide(UUID uuid, EntityType type);
    }

    // Far above the server's own entity ids, which count up from 1.
    private final AtomicInteger nextEntityId = new AtomicInteger(1_000_000);

    public EntityIdProvider getEntityIdProvider() {
        return (uuid, type) -> nextEntityId.getAndIncrement();
    }
}
