// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.SlabData;
import org.bukkit.block.data.type.StairsData;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.VoxelShape;

public final class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    private BlockData data = new BlockData() { };

    public Block(final World world, final int x, final int y, final int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return type;
    }

    // Default data: a bottom slab, stairs facing north.
    public void setType(final Material type) {
        this.type = type;
        final String name = type.name();
        data = name.endsWith("_SLAB") ? new SlabData() : name.endsWith("_STAIRS") ? new StairsData() : new BlockData() { };
    }

    // The stored data: changing a slab's or stairs' data changes this block.
    public BlockData getBlockData() {
        // Bukkit instead hands out a new copy that only takes effect through setBlockData.
        return data;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Block getRelative(final BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    public boolean isLiquid() {
        return type == Material.WATER;
    }

    public VoxelShape getCollisionShape() {
        if (type == Material.AIR || isLiquid()) {
            return new VoxelShape(List.of());
        }
        if (type == Material.WHITE_CARPET) {
            return new VoxelShape(List.of(new BoundingBox(0, 0.0625)));
        }
        if (data instanceof Slab slab && slab.getType() != Slab.Type.DOUBLE) {
            return new VoxelShape(List.of(slab.getType() == Slab.Type.TOP ? new BoundingBox(0.5, 1) : new BoundingBox(0, 0.5)));
        }
        // Stairs, double slabs and all other solid types get one full cube here; in Bukkit stairs
        // have a stepped shape of more than one box.
        return new VoxelShape(List.of(new BoundingBox(0, 1)));
    }
}
