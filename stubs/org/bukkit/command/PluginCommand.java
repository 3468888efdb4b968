// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.command;

public final class PluginCommand extends Command {
    /**
     * Null until set, so dispatch reports an unknown command; Bukkit's defaults to the owning
     * plugin.
     */
    private CommandExecutor executor;

    public PluginCommand(final String name, final String usage) {
        super(name, usage);
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }
}
