// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.command;

import java.util.List;

import net.kyori.adventure.text.Component;

public interface CommandSender {
    // Parses MiniMessage and keeps the component.
    void sendRichMessage(String message);

    boolean hasPermission(String permission);

    String getName();

    // Stand-in only: every message received, in order.
    List<Component> getReceivedMessages();
}
