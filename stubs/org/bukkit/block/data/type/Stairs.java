// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public interface Stairs extends BlockData {
    BlockFace getFacing();

    void setFacing(BlockFace facing);
}
