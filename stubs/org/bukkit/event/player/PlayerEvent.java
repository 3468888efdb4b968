// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
    private final Player player;

    protected PlayerEvent(final Player player) {
        this.player = player;
    }

    public final Player getPlayer() {
        return player;
    }
}
