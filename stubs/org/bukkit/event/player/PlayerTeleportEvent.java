// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public final class PlayerTeleportEvent extends PlayerEvent implements Cancellable {
    private final Location from;
    /**
     * Final here, so no handler can change the destination, unlike Bukkit, whose setTo can.
     */
    private final Location to;
    private boolean cancelled;

    public PlayerTeleportEvent(final Player player, final Location from, final Location to) {
        super(player);
        this.from = from;
        this.to = to;
    }

    public Location getFrom() {
        return from;
    }

    public Location getTo() {
        return to;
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
