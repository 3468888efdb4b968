/*
 * Starts bStats metrics for a plugin, logging and carrying on if that setup throws.
 */
package ru.selrorel.sitandlay.utils;

import org.bukkit.plugin.java.JavaPlugin;

import ru.selrorel.sitandlay.libs.bstats.bukkit.Metrics;

public final class MetricsUtils {

    private static final int BSTATS_PLUGIN_ID = 29621;

    public static void tryToLoad(JavaPlugin plugin) {
        try {
            // The created instance is not kept; only its construction is needed.
            new Metrics(plugin, BSTATS_PLUGIN_ID);
        } catch (Exception ex) {
            // Any Exception is swallowed after logging, so the caller continues; Errors still
            // propagate.
            plugin.getLogger().info("Failed to start collecting metrics. The plugin will continue without metrics.");
        }
    }

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private MetricsUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
