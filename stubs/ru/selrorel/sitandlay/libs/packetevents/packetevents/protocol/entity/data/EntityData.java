// Stand-in for PacketEvents: one entity metadata entry.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data;

/**
 * Unlike PacketEvents, the index has no getter here and an entry cannot be changed.
 */
public final class EntityData<T> {

    private final int index;
    private final EntityDataType<T> type;
    private final T value;

    public EntityData(final int index, final EntityDataType<T> type, final T value) {
        this.index = index;
        this.type = type;
        this.value = value;
    }

    public EntityDataType<T> getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "[" + index + "] " + type + "=" + value;
    }
}
