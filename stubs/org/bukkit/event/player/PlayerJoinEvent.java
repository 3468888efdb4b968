// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No join message, unlike Bukkit's.
 */
public final class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(final Player player) {
        super(player);
    }
}
