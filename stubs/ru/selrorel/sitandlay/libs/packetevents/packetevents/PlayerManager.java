// Stand-in for PacketEvents: instead of sending, keeps every packet per receiving player.
package ru.selrorel.sitandlay.libs.packetevents.packetevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.PacketWrapper;

public final class PlayerManager {

    private final Map<UUID, List<PacketWrapper<?>>> packets = new HashMap<>();

    public void sendPacket(final Object player, final PacketWrapper<?> packet) {
        packets.computeIfAbsent(((Player) player).getUniqueId(), uuid -> new ArrayList<>()).add(packet);
    }

    public List<PacketWrapper<?>> getPackets(final UUID receiver) {
        return List.copyOf(packets.getOrDefault(receiver, List.of()));
    }
}
