// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any earlier server, whereas Bukkit throws once one is set.
     */
    public static void setServer(final Server newServer) {
        server = newServer;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer(final UUID uuid) {
        return server.getPlayer(uuid);
    }
}
