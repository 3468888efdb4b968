/*
 * Computes where the invisible seat for a sitting player goes, either from the player's own
 * position or from a block the player clicked. Both entry points branch the same way: stairs and
 * slabs get their own geometry, and any other block gets a point on its horizontal center or under
 * the player. The configured Y offset is added last in every branch through withYOffset, which
 * changes the location it is given. calculateForPlayer first resolves the supporting block with
 * SurfaceBlocks.standingSurface and then uses the same branching as calculateForSupportBlock.
 */
package ru.selrorel.sitandlay.pose.calculator;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.config.configs.SettingsConfig;

/**
 * Calculates synchronized sit pose geometry.
 *
 * <p>The calculations always produce a single seat location for the player.
 * Direct placement uses the block under the player's feet, while block interaction uses the clicked block surface.
 */
public final class SitLocationCalculator {

    private static final double CENTER_OFFSET = 0.5;
    private static final double ZERO_OFFSET = 0.0;
    private static final double STAIRS_FRONT_OFFSET = 0.3;
    private static final double STAIRS_UP_OFFSET = 0.5;
    private static final double STAIRS_DOWN_OFFSET = -1.0;
    /**
     * For slabs the seat height starts at the block's Y plus this value. The slab half then picks
     * the offset: for a top or double slab at Y 64 the seat is 64.5 - 0.47 = 64.03, and for a
     * bottom slab it is 64.5 - 0.97 = 63.53.
     */
    private static final double SLAB_REFERENCE_Y = 0.5;
    private static final double SLAB_TOP_OR_DOUBLE_OFFSET = -0.47;
    private static final double SLAB_BOTTOM_OFFSET = -0.97;
    /**
     * For ordinary blocks the seat sits one block below the feet, so feet at Y 65.0 give a seat at
     * 64.0 before the configured offset.
     */
    private static final double STANDING_SURFACE_TO_SEAT_OFFSET = -1.0;


    /**
     * The support block is the block below the feet when the feet Y is a whole number, and
     * otherwise the block that contains the feet.
     */
    public static @NotNull Location calculateForPlayer(final @NotNull Player player, final @NotNull SettingsConfig.Sit settings) {
        final Location playerLocation = player.getLocation().clone();
        final Block supportBlock = SurfaceBlocks.standingSurface(playerLocation);
        return calculateForSupportBlock(playerLocation, settings, supportBlock);
    }

    /**
     * Stairs are checked before slabs. For any other block the Y comes from the player's feet and
     * not from the block, so feet at 70.0 with a configured offset of 0.2 give a seat at 69.2.
     */
    public static @NotNull Location calculateForSupportBlock(final @NotNull Location playerLocation,
                                                            final @NotNull SettingsConfig.Sit settings,
                                                            final @NotNull Block supportBlock) {
        if (isStairs(supportBlock)) {
            return withYOffset(calculateStairsSitLocation(supportBlock, playerLocation), settings.getYOffset());
        }

        if (isSlab(supportBlock)) {
            return withYOffset(
                    calculateSlabSitLocation(supportBlock, playerLocation, settings.isAutoCenter()),
                    settings.getYOffset()
            );
        }

        // With auto-centering off, nonCenteredLocation keeps the player's exact X and Z only while
        // the support block lies in the player's column; otherwise it still centers on the block.
        final Location sitLocation = settings.isAutoCenter()
                ? centeredBlockLocation(supportBlock)
                : nonCenteredLocation(playerLocation, supportBlock);
        // Replaces the Y taken from the block, so the support block's height has no effect here.
        sitLocation.setY(playerLocation.getY() + STANDING_SURFACE_TO_SEAT_OFFSET);
        return withYOffset(sitLocation, settings.getYOffset());
    }

    /**
     * No player is involved on this path. The clicked block's own location is passed where a
     * player location is expected, so the copied yaw and pitch come from that block location, and
     * slabs are always centered.
     */
    public static @NotNull Location calculateForClickedBlock(final @NotNull SettingsConfig.Sit settings, final @NotNull Block clickedBlock) {
        if (isStairs(clickedBlock)) {
            return withYOffset(calculateStairsSitLocation(clickedBlock, clickedBlock.getLocation()), settings.getYOffset());
        }

        if (isSlab(clickedBlock)) {
            return withYOffset(calculateSlabSitLocation(clickedBlock, clickedBlock.getLocation(), true), settings.getYOffset());
        }

        // Unlike the player path, ordinary clicked blocks keep the block's base Y and get no
        // one-block drop.
        return withYOffset(centeredBlockLocation(clickedBlock), settings.getYOffset());
    }

    private static @NotNull Location nonCenteredLocation(final @NotNull Location playerLocation, final @NotNull Block supportBlock) {
        return supportBlock.getX() == playerLocation.getBlockX() && supportBlock.getZ() == playerLocation.getBlockZ()
                ? playerLocation.clone()
                : centeredBlockLocation(supportBlock);
    }

    private static @NotNull Location centeredBlockLocation(final @NotNull Block block) {
        return block.getLocation().add(CENTER_OFFSET, ZERO_OFFSET, CENTER_OFFSET);
    }

    /**
     * The step is centered, raised half a block, moved 0.3 toward the face opposite the stair's
     * facing, and then lowered one block. For example, a stair at (10, 64, 20) facing north gives
     * (10.5, 63.5, 20.8). Yaw and pitch are then copied from playerLocation. If the block data is
     * not stairs, the bare block location is returned.
     */
    private static @NotNull Location calculateStairsSitLocation(final @NotNull Block block,
                                                                final @NotNull Location playerLocation) {
        if (block.getBlockData() instanceof Stairs stairs) {
            final Location sit = block.getLocation()
                    .add(CENTER_OFFSET, STAIRS_UP_OFFSET, CENTER_OFFSET)
                    .setDirection(stairs.getFacing().getOppositeFace().getDirection())
                    .add(stairs.getFacing().getOppositeFace().getDirection().multiply(STAIRS_FRONT_OFFSET))
                    .add(ZERO_OFFSET, STAIRS_DOWN_OFFSET, ZERO_OFFSET);
            sit.setYaw(playerLocation.getYaw());
            sit.setPitch(playerLocation.getPitch());
            return sit;
        }

        return block.getLocation();
    }

    /**
     * Top and double slabs use the smaller drop and bottom slabs the larger one. The player's X
     * and Z are kept only when auto-centering is off and the slab is in the player's column;
     * otherwise toCenterLocation supplies the block center, with Y at block Y + 0.5 in both cases.
     */
    private static @NotNull Location calculateSlabSitLocation(final @NotNull Block block,
                                                              final @NotNull Location playerLocation,
                                                              final boolean autoCenter) {
        if (block.getBlockData() instanceof Slab slab) {
            final double slabYOffset = (slab.getType() == Slab.Type.TOP || slab.getType() == Slab.Type.DOUBLE)
                    ? SLAB_TOP_OR_DOUBLE_OFFSET
                    : SLAB_BOTTOM_OFFSET;

            if (!autoCenter && block.getX() == playerLocation.getBlockX() && block.getZ() == playerLocation.getBlockZ()) {
                final Location sit = playerLocation.clone();
                sit.setY(block.getY() + SLAB_REFERENCE_Y);
                return sit.add(ZERO_OFFSET, slabYOffset, ZERO_OFFSET);
            }

            final Location sit = block.getLocation().toCenterLocation();
            sit.setYaw(playerLocation.getYaw());
            sit.setPitch(playerLocation.getPitch());
            return sit.add(ZERO_OFFSET, slabYOffset, ZERO_OFFSET);
        }

        return block.getLocation();
    }

    private static boolean isStairs(final @NotNull Block block) {
        return block.getBlockData() instanceof Stairs;
    }

    private static boolean isSlab(final @NotNull Block block) {
        return block.getBlockData() instanceof Slab;
    }

    /**
     * Changes the given location in place and returns the same object. Every caller in this class
     * passes a location it has just created, so no shared location is altered.
     */
    private static @NotNull Location withYOffset(final @NotNull Location location, final double yOffset) {
        location.setY(location.getY() + yOffset);
        return location;
    }

    private SitLocationCalculator() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
