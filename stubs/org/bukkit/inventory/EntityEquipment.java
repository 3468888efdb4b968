// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.inventory;

// Reads the player's inventory.
public final class EntityEquipment {
    private final PlayerInventory inventory;

    public EntityEquipment(final PlayerInventory inventory) {
        this.inventory = inventory;
    }

    public ItemStack getItem(final EquipmentSlot slot) {
        // An empty slot gives null here, while Bukkit's getItem is non-null and gives an air
        // stack.
        return switch (slot) {
            case HAND -> inventory.getItemInMainHand();
            case OFF_HAND -> inventory.getItemInOffHand();
            case FEET -> inventory.getBoots();
            case LEGS -> inventory.getLeggings();
            case CHEST -> inventory.getChestplate();
            case HEAD -> inventory.getHelmet();
            case BODY -> null;
        };
    }
}
