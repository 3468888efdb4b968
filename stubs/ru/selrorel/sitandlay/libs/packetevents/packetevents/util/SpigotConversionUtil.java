// Stand-in for PacketEvents: converts server locations and items into packet ones.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.util;

import org.bukkit.Material;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.item.ItemStack;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.world.Location;

public final class SpigotConversionUtil {

    public static Location fromBukkitLocation(final org.bukkit.Location location) {
        return new Location(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    public static ItemStack fromBukkitItemStack(final org.bukkit.inventory.ItemStack item) {
        if (item == null || item.getType() == Material.AIR) {
            return ItemStack.EMPTY;
        }
        // Keeps only the material name and amount; PacketEvents also converts names, enchantments
        // and other item data.
        return new ItemStack(item.getType().name(), item.getAmount());
    }
}
