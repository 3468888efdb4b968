/*
 * ConfigsContainer writes default settings, messages and commands files with comments on first
 * load. A later load reads edits back into the same section objects, so references taken earlier
 * see the new values. Keys missing from a file are written back with their defaults.
 */
package ru.selrorel.sitandlay.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.selrorel.sitandlay.config.configs.CommandsConfig;
import ru.selrorel.sitandlay.config.configs.MessagesConfig;
import ru.selrorel.sitandlay.config.configs.SettingsConfig;

class ConfigsContainerTest {

    @TempDir
    Path dir;

    @Test
    void writesDefaultsThenReadsEditedFilesIntoTheSameObjects() throws IOException {
        final ConfigsContainer configs = new ConfigsContainer(dir.toFile());
        configs.load();
        final Path settings = dir.resolve("settings.yml");
        final Path messages = dir.resolve("messages.yml");
        final Path commands = dir.resolve("commands.yml");
        final String settingsText = Files.readString(settings);
        final String messagesText = Files.readString(messages);
        final String commandsText = Files.readString(commands);
        assertTrue(settingsText.contains("lay:\n  # Y offset for the lay seat/body positioning\n  yOffset: 0.0\n"));
        assertTrue(messagesText.contains("  # Shown when /sit is applied\n  enabled: \"<green>You are now sitting.</green>\"\n"));
        assertTrue(commandsText.contains("sit:\n  # Disable permission checks completely for this command\n"));

        final SettingsConfig.Sit settingsSit = configs.getSettings().getSit();
        final MessagesConfig.Sit messagesSit = configs.getMessages().getSit();
        // Section objects are captured before the reload to prove load reuses them instead of
        // replacing them.
        final CommandsConfig.CommandPermission sitPermission = configs.getCommands().getSit();
        Files.writeString(settings, settingsText
                .replace("positioning\n  yOffset: 0.0", "positioning\n  yOffset: 0.5")
                .replace("shiftRightClickMaxDistance: 4.0", "shiftRightClickMaxDistance: 6")
                .replace("  autoCenter: false\n", ""));
        Files.writeString(messages, messagesText.replace("\"<green>You are now sitting.</green>\"", "\"&aSeated!\""));
        // replaceFirst changes only the first command section, which is sit. The new entries are
        // written unquoted to check that they parse.
        Files.writeString(commands, commandsText
                .replaceFirst("disablePermissionCheck: true", "disablePermissionCheck: false")
                .replace("- \"sitandlay.sit\"", "- sitandlay.sit\n    - sitandlay.sit.extra"));
        configs.load();

        assertSame(settingsSit, configs.getSettings().getSit());
        assertSame(messagesSit, configs.getMessages().getSit());
        assertSame(sitPermission, configs.getCommands().getSit());
        assertEquals(0.5, configs.getSettings().getLay().getYOffset());
        assertEquals(6.0, settingsSit.getShiftRightClickMaxDistance());
        // Stored raw: legacy codes are not converted at load.
        assertEquals("&aSeated!", messagesSit.getEnabled());
        assertFalse(sitPermission.isDisablePermissionCheck());
        assertEquals(Set.of("sitandlay.sit", "sitandlay.sit.extra"), sitPermission.getPermissions());
        // The permission set accepts additions, so it is mutable.
        assertTrue(sitPermission.getPermissions().add("sitandlay.more"));
        assertTrue(Files.readString(settings).contains("  autoCenter: false\n"));
        assertTrue(Files.readString(settings).contains("  yOffset: 0.5\n"));
        // The unquoted entry is written back quoted when the file is rewritten.
        assertTrue(Files.readString(commands).contains("    - \"sitandlay.sit.extra\"\n"));
    }
}
