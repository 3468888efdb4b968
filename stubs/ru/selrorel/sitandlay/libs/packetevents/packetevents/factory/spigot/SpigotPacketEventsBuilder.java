// Stand-in for PacketEvents: builds the API for a plugin.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.factory.spigot;

import org.bukkit.plugin.java.JavaPlugin;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.PacketEventsAPI;

public final class SpigotPacketEventsBuilder {

    public static PacketEventsAPI build(final JavaPlugin plugin) {
        return new PacketEventsAPI();
    }
}
