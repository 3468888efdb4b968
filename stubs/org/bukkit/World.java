// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public final class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    World(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // Every block not yet set is air.
    public Block getBlockAt(final int x, final int y, final int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
    }

    @Override
    public String toString() {
        return name;
    }
}
