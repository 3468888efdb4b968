// Stand-in for PacketEvents: an item in an equipment slot.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.item.ItemStack;

/**
 * No getSlot here, unlike PacketEvents; the slot shows only in toString.
 */
public final class Equipment {

    private final EquipmentSlot slot;
    private final ItemStack item;

    public Equipment(final EquipmentSlot slot, final ItemStack item) {
        this.slot = slot;
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public String toString() {
        return slot + "=" + item;
    }
}
