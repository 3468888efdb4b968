// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    private final File folder;
    private final Map<String, World> worlds = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private int nextEntityId = 1;

    // The newest server is the one Bukkit hands out.
    public Server(final File serverFolder) {
        this.folder = serverFolder;
        Bukkit.setServer(this);
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() {
        final ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("plugin.yml not found on the classpath");
            }
            final Map<String, Object> yml = new Yaml().load(in);
            final String name = (String) yml.get("name");
            final JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader)
                    .getDeclaredConstructor().newInstance();
            final Map<String, PluginCommand> own = new HashMap<>();
            final Map<String, Map<String, Object>> declared =
                    (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
            declared.forEach((label, props) -> own.put(label,
                    new PluginCommand(label, props == null ? "/" + label : (String) props.getOrDefault("usage", "/" + label))));
            commands.putAll(own);
            plugin.init(this, name, new File(folder, "plugins/" + name), own);
            plugin.onLoad();
            pluginManager.enablePlugin(plugin);
            return plugin;
        } catch (final IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the plugin", e);
        }
    }

    public Player join(final String name, final Location location) {
        final Player player = new Player(this, name, nextEntityId++, location);
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public Player getPlayerExact(final String name) {
        return getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public Player getPlayer(final UUID uuid) {
        return getOnlinePlayers().stream().filter(p -> p.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.stream().filter(Player::isOnline).toList();
    }

    /**
     * Creates and keeps a world for any new name; Bukkit returns null for a world that is not
     * loaded.
     */
    public World getWorld(final String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public boolean dispatchCommand(final CommandSender sender, final String commandLine) {
        final String[] parts = commandLine.trim().replaceFirst("^/", "").split(" +");
        // Aliases and the command permission in plugin.yml are ignored here, while Bukkit resolves
        // aliases and tests the permission before calling the executor.
        final PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendRichMessage("Unknown command: " + parts[0]);
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
            // Sent as is, even when empty; Bukkit replaces <command> with the label and sends
            // nothing for an empty usage.
            sender.sendRichMessage(command.getUsage());
        }
        return true;
    }
}
