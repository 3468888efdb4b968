// Stand-in for the server's console (the host's part): starts the stand-in server, loads the plugin from its
// plugin.yml, then plays the server's part line by line from standard input and prints what everyone received.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.EntityLib;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.PacketEvents;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.PacketWrapper;

public final class Console {

    private static final String USAGE = "Usage: block X Y Z MATERIAL [top|bottom|double|north|south|east|west]"
            + " | join NAME X Y Z [YAW] | perm NAME PERMISSION | state | stop | console|NAME /COMMAND ARGS..."
            + " | NAME sneak|unsneak|damage|die|quit|kick | NAME click X Y Z | NAME tp X Y Z [WORLD] | NAME ride OTHER";

    private final Server server;
    /** Everyone who can receive something, by name; a player who joins again replaces the one who left. */
    private final Map<String, CommandSender> receivers = new LinkedHashMap<>();
    /** How much each name received and was printed already: {messages, packets}. */
    private final Map<String, int[]> printed = new HashMap<>();

    private Console(final Server server) {
        this.server = server;
        receivers.put("CONSOLE", server.getConsoleSender());
        printed.put("CONSOLE", new int[2]);
    }

    public static void main(final String[] args) throws IOException {
        System.setErr(System.out);
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
        System.setProperty("org.slf4j.simpleLogger.showShortLogName", "true");
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %3$s: %5$s%6$s%n");
        final Server server = new Server(new File(args.length > 0 ? args[0] : "run"));
        final JavaPlugin plugin = server.loadPlugin();
        final Console console = new Console(server);
        console.printNews();

        final BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Stop, or the end of input, only disables this one plugin before the program exits,
        // whereas a real server's stop command shuts down every plugin and world.
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                console.run(line.trim().split("\\s+"));
            } catch (final RuntimeException exception) {
                System.out.println(USAGE);
            }
            console.printNews();
        }
        System.out.println("> stop");
        server.getPluginManager().disablePlugin(plugin);
        console.printNews();
    }

    private void run(final String[] words) {
        switch (words[0]) {
            case "block" -> setBlock(words);
            case "join" -> {
                printed.computeIfAbsent(words[1], name -> new int[2])[0] = 0;
                receivers.put(words[1], server.join(words[1], new Location(server.getWorld("world"), number(words, 2),
                        number(words, 3), number(words, 4), words.length > 5 ? (float) number(words, 5) : 0F, 0F)));
            }
            case "perm" -> player(words[1]).addPermission(words[2]);
            case "state" -> printState();
            case "console" -> server.dispatchCommand(server.getConsoleSender(), rest(words));
            default -> runAsPlayer(player(words[0]), words);
        }
    }

    private void runAsPlayer(final Player player, final String[] words) {
        if (words[1].startsWith("/")) {
            server.dispatchCommand(player, rest(words));
            return;
        }
        switch (words[1]) {
            case "sneak", "unsneak" -> player.toggleSneak(words[1].equals("sneak"));
            case "click" -> System.out.println("  interact event cancelled: " + player.rightClick(
                    player.getWorld().getBlockAt((int) number(words, 2), (int) number(words, 3), (int) number(words, 4)),
                    EquipmentSlot.HAND).isCancelled());
            case "tp" -> player.teleport(new Location(words.length > 5 ? server.getWorld(words[5]) : player.getWorld(),
                    number(words, 2), number(words, 3), number(words, 4), player.getLocation().getYaw(), 0F));
            case "ride" -> player(words[2]).addPassenger(player);
            case "damage" -> player.damage(1.0);
            case "die" -> player.die();
            case "quit" -> player.quit();
            case "kick" -> player.kick();
            default -> throw new IllegalArgumentException(words[1]);
        }
    }

    private void setBlock(final String[] words) {
        final World world = server.getWorld("world");
        final Block block = world.getBlockAt((int) number(words, 1), (int) number(words, 2), (int) number(words, 3));
        block.setType(Material.valueOf(words[4].toUpperCase()));
        if (words.length > 5 && block.getBlockData() instanceof Slab slab) {
            slab.setType(Slab.Type.valueOf(words[5].toUpperCase()));
        } else if (words.length > 5 && block.getBlockData() instanceof Stairs stairs) {
            stairs.setFacing(BlockFace.valueOf(words[5].toUpperCase()));
        }
    }

    private void printState() {
        EntityLib.getLiveEntities().forEach(entity -> System.out.println("  entity " + entity));
        server.getOnlinePlayers().forEach(player ->
                System.out.println("  " + player.getName() + " effects " + player.getActivePotionEffects()));
    }

    /** Prints, for the console and each player, the messages and packets received since the last call. */
    private void printNews() {
        receivers.forEach((name, receiver) -> {
            final int[] counts = printed.get(name);
            final List<Component> messages = receiver.getReceivedMessages();
            for (; counts[0] < messages.size(); counts[0]++) {
                System.out.println("  " + receiver.getName() + " <- "
                        + PlainTextComponentSerializer.plainText().serialize(messages.get(counts[0])));
            }
            if (receiver instanceof Player player && PacketEvents.getAPI() != null) {
                final List<PacketWrapper<?>> packets = PacketEvents.getAPI().getPlayerManager().getPackets(player.getUniqueId());
                for (; counts[1] < packets.size(); counts[1]++) {
                    System.out.println("  " + receiver.getName() + " <- packet " + packets.get(counts[1]));
                }
            }
        });
    }

    private Player player(final String name) {
        final Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("No online player " + name);
        }
        return player;
    }

    private static String rest(final String[] words) {
        return String.join(" ", List.of(words).subList(1, words.length));
    }

    private static double number(final String[] words, final int index) {
        return Double.parseDouble(words[index]);
    }
}
