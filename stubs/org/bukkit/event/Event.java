// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event;

/**
 * Lacks getHandlers, which every Bukkit event must define.
 */
public abstract class Event {
}
