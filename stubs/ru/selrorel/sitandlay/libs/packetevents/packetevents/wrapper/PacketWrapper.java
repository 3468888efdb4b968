// Stand-in for PacketEvents: common base of the server packets.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper;

/**
 * Empty here, unlike PacketEvents, where it reads and writes packet buffers.
 */
public abstract class PacketWrapper<T extends PacketWrapper<T>> {
}
