// Stand-in for PacketEvents: entity metadata packet.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.play.server;

import java.util.List;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data.EntityData;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.PacketWrapper;

public final class WrapperPlayServerEntityMetadata extends PacketWrapper<WrapperPlayServerEntityMetadata> {

    private final int entityId;
    private final List<EntityData<?>> entityMetadata;

    public WrapperPlayServerEntityMetadata(final int entityId, final List<EntityData<?>> entityMetadata) {
        this.entityId = entityId;
        // Copied here, so a null list or entry throws; PacketEvents keeps the given list.
        this.entityMetadata = List.copyOf(entityMetadata);
    }

    @Override
    public String toString() {
        return "EntityMetadata{entity " + entityId + ", " + entityMetadata + "}";
    }
}
