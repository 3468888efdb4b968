package ru.selrorel.sitandlay.pose.calculator;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.jetbrains.annotations.NotNull;

/**
 * Resolves support blocks from an entity feet location.
 *
 * <p>Player and display locations are expected to point to the entity feet position.
 * When that Y coordinate is exactly on a block boundary, the supporting surface is the block below.
 * Otherwise, the supporting surface is the block containing the feet, allowing partial blocks such as
 * carpets to be used without a thin-block special case.
 */
public final class SurfaceBlocks {

    private static final double BOUNDARY_EPSILON = 0.0001;

    /**
     * For example, feet at y=64.0 give the block at y=63, and feet at y=64.0625 (a carpet) give
     * the block at y=64. The epsilon absorbs tiny floating residue just above a boundary. Floor
     * keeps this correct for negative Y.
     */
    public static @NotNull Block standingSurface(final @NotNull Location feetLocation) {
        final double feetY = feetLocation.getY();
        final double fraction = feetY - Math.floor(feetY);
        final Block blockAtFeet = feetLocation.getBlock();
        return fraction < BOUNDARY_EPSILON ? blockAtFeet.getRelative(BlockFace.DOWN) : blockAtFeet;
    }

    /**
     * Counts as supported if either the block at the feet or the block below can be stood on.
     */
    public static boolean isSupported(final @NotNull Location feetLocation) {
        final Block blockAtFeet = feetLocation.getBlock();
        return isStandable(blockAtFeet) || isStandable(blockAtFeet.getRelative(BlockFace.DOWN));
    }

    /**
     * A block is standable only when it is not liquid and its collision shape has at least one
     * box.
     */
    public static boolean isStandable(final @NotNull Block block) {
        return !block.isLiquid() && hasCollision(block);
    }

    public static boolean hasCollision(final @NotNull Block block) {
        return !block.getCollisionShape().getBoundingBoxes().isEmpty();
    }

    private SurfaceBlocks() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
