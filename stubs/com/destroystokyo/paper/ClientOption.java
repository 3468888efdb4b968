// Paper API stand-in (the host): only what the plugin and the console call.
package com.destroystokyo.paper;

import org.bukkit.inventory.MainHand;

public final class ClientOption<T> {
    public static final ClientOption<SkinParts> SKIN_PARTS = new ClientOption<>();
    public static final ClientOption<MainHand> MAIN_HAND = new ClientOption<>();

    private ClientOption() {
    }
}
