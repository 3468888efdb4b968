// Stand-in for PacketEvents: equipment slots.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player;

public enum EquipmentSlot { MAIN_HAND, OFF_HAND, BOOTS, LEGGINGS, CHEST_PLATE, HELMET, BODY }
