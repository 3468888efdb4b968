/*
 * Checks the plugin's lifecycle. Enabling writes the three config files and binds the commands. A
 * blocked data folder keeps the plugin disabled. Disabling ends every pose that is still running.
 */
package ru.selrorel.sitandlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;

class SitAndLayPluginTest {

    @TempDir
    Path folder;

    @Test
    void enablingWritesTheConfigFilesAndBindsTheCommands() {
        final ServerScene scene = new ServerScene(folder);
        assertTrue(scene.plugin.isEnabled());
        for (final String file : List.of("messages.yml", "commands.yml", "settings.yml")) {
            // The data folder is plugins/SitAndLay under the server folder given to ServerScene.
            assertTrue(Files.isRegularFile(folder.resolve("plugins/SitAndLay").resolve(file)), file);
        }
        for (final String command : List.of("sit", "lay", "sitandlay")) {
            assertNotNull(scene.plugin.getCommand(command).getExecutor(), command);
        }
        scene.close();
    }

    @Test
    void aDataFolderThatCannotBeMadeLeavesThePluginDisabled() throws IOException {
        Files.createDirectories(folder.resolve("plugins"));
        // A regular file sitting where the data folder should go means the directory cannot be
        // created, so enabling fails.
        Files.writeString(folder.resolve("plugins/SitAndLay"), "a plain file");
        assertFalse(new ServerScene(folder).plugin.isEnabled());
    }

    @Test
    void disablingEndsEveryRunningPose() {
        final ServerScene scene = new ServerScene(folder);
        final Player alice = scene.join("Alice", 0.3, 0.7);
        scene.run(alice, "sit");
        final Player bob = scene.join("Bob", -1.5, -1.5);
        scene.run(bob, "lay");
        // Snapshot taken before close so the removed state of each wrapper can still be checked
        // afterwards.
        final List<WrapperEntity> poses = scene.entities();
        // One seat for the sit, plus a seat and a body for the lay.
        assertEquals(3, poses.size());

        scene.close();
        assertTrue(poses.stream().allMatch(WrapperEntity::isRemoved));
        assertTrue(scene.entities().isEmpty());
        // Ending the lay on disable also lifts the invisibility it gave the player.
        assertFalse(bob.hasPotionEffect(PotionEffectType.INVISIBILITY));
    }
}
