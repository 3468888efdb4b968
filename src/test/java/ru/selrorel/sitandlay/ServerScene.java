/*
 * Gives each test a running server in its own folder with the plugin enabled. It also has helpers
 * to join players, dispatch commands, edit config files, and read back what a player received as
 * plain text or packets, plus the live pose entities. close must run last, since disabling the
 * plugin is what ends any remaining poses.
 */
package ru.selrorel.sitandlay;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.EntityLib;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.PacketEvents;

/**
 * Starts the plugin on the stand-in server the way the console does, on stone at y=63 under x and
 * z from -2 to 2.
 */
public final class ServerScene {

    public final Server server;
    public final JavaPlugin plugin;
    public final World world;

    public ServerScene(final Path serverFolder) {
        // The world is looked up only after the plugin has loaded.
        server = new Server(serverFolder.toFile());
        plugin = server.loadPlugin();
        world = server.getWorld("world");
        // Only x and z from -2 to 2 get a floor, so a player joined farther out, such as at x
        // 10.5, stands over air.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.getBlockAt(x, 63, z).setType(Material.STONE);
            }
        }
    }

    public Player join(final String name, final double x, final double z) {
        // Feet at y 64.0 rest exactly on top of the stone at y 63.
        return server.join(name, new Location(world, x, 64.0, z));
    }

    public void run(final CommandSender sender, final String commandLine) {
        server.dispatchCommand(sender, commandLine);
    }

    public List<String> messages(final CommandSender sender) {
        // Serializing to plain text drops colours, so tests compare only the words.
        return sender.getReceivedMessages().stream().map(PlainTextComponentSerializer.plainText()::serialize).toList();
    }

    public String lastMessage(final CommandSender sender) {
        final List<String> messages = messages(sender);
        // Returns null rather than throwing when nothing was received.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public List<String> packets(final Player receiver) {
        return PacketEvents.getAPI().getPlayerManager().getPackets(receiver.getUniqueId()).stream()
                .map(Object::toString).toList();
    }

    public List<WrapperEntity> entities() {
        // Copies the list, so entities a test already holds keep their removed state even after
        // the live set changes.
        return List.copyOf(EntityLib.getLiveEntities());
    }

    /** Replaces text in a config file of the data folder, then reloads it from the console. */
    public void edit(final String file, final String from, final String to) throws IOException {
        final Path path = plugin.getDataFolder().toPath().resolve(file);
        final String text = Files.readString(path);
        // Fails on a `from` that is absent, which would otherwise make the edit silently change
        // nothing; String.replace then changes every occurrence.
        assertTrue(text.contains(from), from);
        Files.writeString(path, text.replace(from, to));
        run(server.getConsoleSender(), "sitandlay reload");
    }

    public void close() {
        server.getPluginManager().disablePlugin(plugin);
    }
}
