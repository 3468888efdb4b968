// Stand-in for PacketEvents: an item sent in packets (type name and amount).
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.item;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack("AIR", 0);

    private final String type;
    private final int amount;

    public ItemStack(final String type, final int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ItemStack item && item.type.equals(type) && item.amount == amount;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + amount;
    }

    @Override
    public String toString() {
        // Only AIR x0 prints as EMPTY, though PacketEvents treats any air or zero-count stack as
        // empty.
        return equals(EMPTY) ? "EMPTY" : type + " x" + amount;
    }
}
