// Stand-in for PacketEvents: entity equipment packet.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.play.server;

import java.util.List;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.Equipment;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.PacketWrapper;

public final class WrapperPlayServerEntityEquipment extends PacketWrapper<WrapperPlayServerEntityEquipment> {

    private final int entityId;
    private final List<Equipment> equipment;

    public WrapperPlayServerEntityEquipment(final int entityId, final List<Equipment> equipment) {
        this.entityId = entityId;
        // Copied here, so a null list or entry throws; PacketEvents keeps the given list.
        this.equipment = List.copyOf(equipment);
    }

    @Override
    public String toString() {
        return "EntityEquipment{entity " + entityId + ", " + equipment + "}";
    }
}
