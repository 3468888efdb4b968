// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public final class PlayerKickEvent extends PlayerEvent implements Cancellable {
    private boolean cancelled;

    /**
     * Takes only the player, whereas Bukkit's constructors also take the kick reason and leave
     * message.
     */
    public PlayerKickEvent(final Player player) {
        super(player);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(final boolean cancel) {
        cancelled = cancel;
    }
}
