// Stand-in for PacketEvents: a player's main arm.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player;

public enum HumanoidArm { LEFT, RIGHT }
