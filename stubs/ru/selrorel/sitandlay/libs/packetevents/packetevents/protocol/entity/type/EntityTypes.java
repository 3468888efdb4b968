// Stand-in for PacketEvents: the entity types the plugin uses.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type;

public final class EntityTypes {

    public static final EntityType ARMOR_STAND = new EntityType("ARMOR_STAND");
    public static final EntityType PLAYER = new EntityType("PLAYER");
}
