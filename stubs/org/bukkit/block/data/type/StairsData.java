// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;

public final class StairsData implements Stairs {
    private BlockFace facing = BlockFace.NORTH;

    @Override
    public BlockFace getFacing() {
        return facing;
    }

    @Override
    public void setFacing(final BlockFace facing) {
        this.facing = facing;
    }
}
