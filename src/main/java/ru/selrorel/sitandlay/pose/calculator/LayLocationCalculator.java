package ru.selrorel.sitandlay.pose.calculator;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.config.configs.SettingsConfig;

/**
 * Calculates synchronized lay pose geometry.
 *
 * <p>The seat position follows the player's current X/Z position:
 * centered to the current block and placed one block below the player's feet.
 * The seat keeps the player's yaw and pitch, while the sleep position used by the fake player
 * is shifted vertically to sit on top of the seat.
 */
public final class LayLocationCalculator {

    private static final double CENTER_OFFSET = 0.5;
    private static final double ZERO_OFFSET = 0.0;
    private static final double STANDING_SURFACE_TO_SEAT_OFFSET = -1.0;

    private static final double LAY_SLEEP_Y_OFFSET = 0.1125;

    /**
     * The seat is centered on the block that holds the feet, but its Y follows the actual feet
     * height rather than the block grid. For example, feet at y=64.5625 with a Y offset of 0 give
     * a seat at y=63.5625.
     */
    public static @NotNull Location calculateSeat(final @NotNull Player player, final @NotNull SettingsConfig.Lay settings) {
        final Location playerLocation = player.getLocation().clone();
        final Location seatLocation = playerLocation.getBlock()
                .getLocation()
                .add(CENTER_OFFSET, ZERO_OFFSET, CENTER_OFFSET);
        seatLocation.setY(playerLocation.getY() + STANDING_SURFACE_TO_SEAT_OFFSET + settings.getYOffset());
        seatLocation.setYaw(playerLocation.getYaw());
        seatLocation.setPitch(playerLocation.getPitch());
        return seatLocation;
    }

    public static @NotNull Location calculateSleep(final @NotNull Location seatLocation) {
        // Works on a clone, so the seat location passed in is not changed. The sleep position is
        // always 0.1125 above the seat.
        return seatLocation.clone().add(ZERO_OFFSET, LAY_SLEEP_Y_OFFSET, ZERO_OFFSET);
    }

    private LayLocationCalculator() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
