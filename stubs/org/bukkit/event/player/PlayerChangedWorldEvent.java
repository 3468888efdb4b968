// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;

public final class PlayerChangedWorldEvent extends PlayerEvent {
    private final World from;

    public PlayerChangedWorldEvent(final Player player, final World from) {
        super(player);
        this.from = from;
    }

    public World getFrom() {
        return from;
    }
}
