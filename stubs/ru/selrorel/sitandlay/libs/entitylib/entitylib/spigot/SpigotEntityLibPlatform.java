// Stand-in for EntityLib: the platform for a server plugin.
package ru.selrorel.sitandlay.libs.entitylib.entitylib.spigot;

import org.bukkit.plugin.java.JavaPlugin;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.Platform;

public final class SpigotEntityLibPlatform extends Platform {

    public SpigotEntityLibPlatform(final JavaPlugin plugin) {
    }
}
