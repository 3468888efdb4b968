/*
 * Admin command whose only accepted form is a single reload argument, in any letter case. It
 * checks the reload permission from the commands config, re-reads all three YAML files into the
 * shared config objects, logs who triggered it and confirms to the sender.
 */
package ru.selrorel.sitandlay.command.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.selrorel.sitandlay.config.ConfigsContainer;
import ru.selrorel.sitandlay.config.MessageService;
import ru.selrorel.sitandlay.config.configs.CommandsConfig;

public final class SitAndLayCommand implements CommandExecutor {

    private static final Logger log = LoggerFactory.getLogger(SitAndLayCommand.class);

    private final ConfigsContainer configs;
    private final MessageService messages;

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Anything but exactly one argument fails here: no arguments, "reload extra" and "foo" all
        // get the invalid-subcommand message.
        if (args.length != 1 || !"reload".equalsIgnoreCase(args[0])) {
            messages.sendRaw(sender, messages.getMessagesConfig().getRoot().getInvalidSubcommand());
            return true;
        }

        CommandsConfig.CommandPermission reloadPermission = configs.getCommands().getReload();
        // Same rule as the pose commands, but any sender type, including the console, can reach
        // it. With the check enabled, an empty permission list denies everyone.
        if (!reloadPermission.isDisablePermissionCheck()
                && reloadPermission.getPermissions().stream().noneMatch(sender::hasPermission)) {
            messages.sendRaw(sender, messages.getMessagesConfig().getRoot().getNoPermission());
            return true;
        }

        // Reloads in place, so the reloaded message fetched below already comes from the freshly
        // read messages.yml.
        configs.load();
        log.info("SitAndLay configuration reloaded by {}", sender.getName());
        messages.send(sender, messages.getMessagesConfig().getRoot().getReloaded());
        return true;
    }

    public SitAndLayCommand(ConfigsContainer configs, MessageService messages) {
        this.configs = configs;
        this.messages = messages;
    }
}
