// Stand-in for bStats: the real client posts to a remote service that cannot be reached; this only logs.
package ru.selrorel.sitandlay.libs.bstats.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public final class Metrics {

    public Metrics(final JavaPlugin plugin, final int serviceId) {
        plugin.getLogger().info("Metrics collection started for service id " + serviceId + " (stand-in: nothing is sent)");
    }
}
