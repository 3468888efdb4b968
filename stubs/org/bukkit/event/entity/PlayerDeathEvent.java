// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * No drops or death message, unlike Bukkit's.
 */
public final class PlayerDeathEvent extends Event {
    private final Player player;

    public PlayerDeathEvent(final Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}
