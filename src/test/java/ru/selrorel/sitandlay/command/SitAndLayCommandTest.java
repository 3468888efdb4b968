/*
 * Covers /sitandlay. A reload must apply values edited on disk and rewrite keys that were deleted
 * from the files. The command needs a permission from players, not from the console, and takes
 * exactly one argument.
 */
package ru.selrorel.sitandlay.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.selrorel.sitandlay.ServerScene;

class SitAndLayCommandTest {

    @TempDir
    Path folder;
    private ServerScene scene;

    @BeforeEach
    void start() {
        scene = new ServerScene(folder);
    }

    @AfterEach
    void stop() {
        scene.close();
    }

    @Test
    void reloadPutsEditedValuesInForceAndWritesDeletedKeysBack() throws IOException {
        final Path messages = scene.plugin.getDataFolder().toPath().resolve("messages.yml");
        // Edited straight on disk without a reload, so the single reload done by the settings edit
        // picks up both files.
        Files.writeString(messages, Files.readString(messages)
                .replace("\"<green>You are now sitting.</green>\"", "\"&aSeated!\"")
                .replace("  cancelled: \"<yellow>Your sit has been cancelled.</yellow>\"\n", ""));
        // Anchoring on "positioning" selects the lay yOffset, whose comment line ends with that
        // word.
        scene.edit("settings.yml", "positioning\n  yOffset: 0.0", "positioning\n  yOffset: 0.5");
        assertEquals("Configuration reloaded.", scene.lastMessage(scene.server.getConsoleSender()));

        final Player alice = scene.join("Alice", 0.5, 0.5);
        scene.run(alice, "sit");
        // "&a" was converted to a green component at send time; compact merges parts so the
        // equality holds.
        assertEquals(Component.text("Seated!", NamedTextColor.GREEN), alice.getReceivedMessages().get(0).compact());
        scene.run(alice, "lay");
        // The lay replaced the sit, so the first entity is the lay seat: y 63 plus the 0.5 offset.
        assertEquals(63.5, scene.entities().get(0).getLocation().getY());
        // The deleted cancelled key comes back with its default text after the reload.
        assertTrue(Files.readString(messages).contains("  cancelled: \"<yellow>Your sit has been cancelled.</yellow>\"\n"));
    }

    @Test
    void reloadNeedsItsPermissionFromAPlayerAndExactlyTheReloadArgument() {
        final CommandSender console = scene.server.getConsoleSender();
        final Player alice = scene.join("Alice", 0.5, 0.5);
        scene.run(alice, "sitandlay reload");
        alice.addPermission("sitandlay.reload");
        // "RELOAD" is accepted, so the argument is matched ignoring case once the permission is
        // held.
        scene.run(alice, "sitandlay RELOAD");
        scene.run(console, "sitandlay");
        scene.run(console, "sitandlay help");
        scene.run(console, "sitandlay reload now");

        assertEquals(List.of("You do not have permission.", "Configuration reloaded."), scene.messages(alice));
        // No argument, an unknown one, and an extra one all get the same usage line.
        assertEquals(List.of("Use: /sitandlay reload", "Use: /sitandlay reload", "Use: /sitandlay reload"), scene.messages(console));
    }
}
