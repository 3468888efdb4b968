// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.inventory;

public enum MainHand {
    LEFT, RIGHT
}
