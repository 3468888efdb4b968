/*
 * Owns the plugin's three config objects and the data folder that holds their files. load creates
 * the folder if it is missing, then reloads messages.yml, commands.yml and settings.yml into the
 * same instances. Code holding any of these objects therefore sees the new values after a reload.
 */
package ru.selrorel.sitandlay.config;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.selrorel.sitandlay.config.configs.CommandsConfig;
import ru.selrorel.sitandlay.config.configs.MessagesConfig;
import ru.selrorel.sitandlay.config.configs.SettingsConfig;

public final class ConfigsContainer {

    private static final Logger log = LoggerFactory.getLogger(ConfigsContainer.class);

    private final File folder;
    /**
     * These instances are final and never replaced; reloads only change their contents.
     */
    private final MessagesConfig messages = new MessagesConfig();
    private final CommandsConfig commands = new CommandsConfig();
    private final SettingsConfig settings = new SettingsConfig();

    public void load() {
        // A failed mkdirs only logs a warning, and the three reloads below are still attempted.
        if (!folder.exists() && !folder.mkdirs()) {
            log.warn("Unable to create plugin data folder at {}", folder.getAbsolutePath());
        }

        messages.reload(new File(folder, "messages.yml").toPath());
        commands.reload(new File(folder, "commands.yml").toPath());
        settings.reload(new File(folder, "settings.yml").toPath());
    }

    public File getFolder() {
        return folder;
    }

    public MessagesConfig getMessages() {
        return messages;
    }

    public CommandsConfig getCommands() {
        return commands;
    }

    public SettingsConfig getSettings() {
        return settings;
    }

    public ConfigsContainer(File folder) {
        this.folder = folder;
    }
}
