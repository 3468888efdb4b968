// Stand-in for PacketEvents: the entity metadata types the plugin uses.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.pose.EntityPose;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.HumanoidArm;

/**
 * Named tokens only, with no reader or writer behind them.
 */
public final class EntityDataTypes {

    public static final EntityDataType<Byte> BYTE = new EntityDataType<>("BYTE");
    public static final EntityDataType<HumanoidArm> HUMANOID_ARM = new EntityDataType<>("HUMANOID_ARM");
    public static final EntityDataType<EntityPose> ENTITY_POSE = new EntityDataType<>("ENTITY_POSE");
}
