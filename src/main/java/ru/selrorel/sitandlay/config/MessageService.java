/*
 * Sends configured text to command senders as rich messages after converting legacy colour codes,
 * and exposes the messages config held by the shared container.
 */
package ru.selrorel.sitandlay.config;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.config.configs.MessagesConfig;
import ru.selrorel.sitandlay.utils.ColorsUtils;

public final class MessageService {

    private final ConfigsContainer configs;

    public void send(@NotNull CommandSender sender, @NotNull String message) {
        sender.sendRichMessage(ColorsUtils.convertLegacyColors(message));
    }

    public void sendRaw(@NotNull CommandSender sender, @NotNull String message) {
        sender.sendRichMessage(ColorsUtils.convertLegacyColors(message));
    }

    @NotNull
    public MessagesConfig getMessagesConfig() {
        // Fetched from the container on each call, so callers always get the instance that reloads
        // update.
        return configs.getMessages();
    }

    public MessageService(ConfigsContainer configs) {
        this.configs = configs;
    }
}
