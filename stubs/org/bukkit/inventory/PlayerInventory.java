// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.inventory;

// Every slot starts empty (null).
public final class PlayerInventory {
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;
    private ItemStack itemInMainHand;
    private ItemStack itemInOffHand;

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(final ItemStack item) {
        helmet = item;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(final ItemStack item) {
        chestplate = item;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public void setLeggings(final ItemStack item) {
        leggings = item;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(final ItemStack item) {
        boots = item;
    }

    /**
     * Null when empty here, while Bukkit's getItemInMainHand and getItemInOffHand give an air
     * stack.
     */
    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(final ItemStack item) {
        itemInMainHand = item;
    }

    public ItemStack getItemInOffHand() {
        return itemInOffHand;
    }

    public void setItemInOffHand(final ItemStack item) {
        itemInOffHand = item;
    }
}
