// Stand-in for PacketEvents: entity poses.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.pose;

public enum EntityPose { STANDING, SLEEPING, SWIMMING, CROUCHING }
