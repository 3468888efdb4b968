// Stand-in for PacketEvents: the type of an entity metadata entry.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data;

public final class EntityDataType<T> {

    private final String name;

    EntityDataType(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
