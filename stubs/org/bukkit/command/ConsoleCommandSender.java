// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public final class ConsoleCommandSender implements CommandSender {
    private final List<Component> messages = new ArrayList<>();

    @Override
    public void sendRichMessage(final String message) {
        // Keeps the message, where Bukkit's console writes it to the server log.
        messages.add(MiniMessage.miniMessage().deserialize(message));
    }

    @Override
    public boolean hasPermission(final String permission) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public List<Component> getReceivedMessages() {
        return List.copyOf(messages);
    }
}
