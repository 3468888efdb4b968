// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    private final String usage;

    protected Command(final String name, final String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }
}
