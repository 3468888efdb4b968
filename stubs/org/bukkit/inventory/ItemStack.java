// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Without an equals override, two stacks are equal only if they are the same object, unlike
 * Bukkit's ItemStack.
 */
public final class ItemStack {
    private final Material type;
    private final int amount;

    public ItemStack(final Material type) {
        this(type, 1);
    }

    public ItemStack(final Material type, final int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return amount + "x" + type;
    }
}
