// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File dataFolder;
    private Map<String, PluginCommand> commands = Map.of();
    private Logger logger;
    private boolean enabled;

    // Called by the server before onLoad.
    public final void init(final Server server, final String name, final File dataFolder,
                           final Map<String, PluginCommand> commands) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        this.commands = Map.copyOf(commands);
        // A plain named logger, whereas Bukkit gives each plugin a PluginLogger that prefixes its
        // messages with the plugin name.
        this.logger = Logger.getLogger(name);
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final Server getServer() {
        return server;
    }

    public final String getName() {
        return name;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final PluginCommand getCommand(final String name) {
        return commands.get(name);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    // Called by the PluginManager: runs onEnable or onDisable when the state changes.
    public final void setEnabled(final boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }
}
