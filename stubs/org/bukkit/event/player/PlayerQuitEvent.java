// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public final class PlayerQuitEvent extends PlayerEvent {
    /**
     * Takes only the player, whereas Bukkit's constructor also takes a quit message.
     */
    public PlayerQuitEvent(final Player player) {
        super(player);
    }
}
