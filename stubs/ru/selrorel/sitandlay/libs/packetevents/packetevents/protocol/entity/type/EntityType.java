// Stand-in for PacketEvents: an entity type.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type;

/**
 * Only a name; no parent type or hierarchy checks.
 */
public final class EntityType {

    private final String name;

    EntityType(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
