// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit;

/**
 * Only these constants and no methods; Bukkit's Material has many more, with methods such as
 * isSolid.
 */
public enum Material {
    AIR, STONE, WATER, WHITE_CARPET, OAK_SLAB, OAK_STAIRS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, IRON_SWORD, SHIELD
}
