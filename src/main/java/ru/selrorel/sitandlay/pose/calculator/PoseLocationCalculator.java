/*
 * Forwards each pose location request unchanged to SitLocationCalculator or LayLocationCalculator,
 * giving callers one entry point for both poses. The lay methods work as a pair: the location
 * returned by calculateLaySeatLocation is the input to calculateLaySleepLocation, which returns a
 * raised copy of it.
 */
package ru.selrorel.sitandlay.pose.calculator;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.config.configs.SettingsConfig;

/**
 * Facade for pose-specific location calculators.
 */
public final class PoseLocationCalculator {

    public static @NotNull Location calculateSitLocation(final @NotNull Player player, final @NotNull SettingsConfig.Sit settings) {
        return SitLocationCalculator.calculateForPlayer(player, settings);
    }

    public static @NotNull Location calculateSitLocationForClickedBlock(final @NotNull SettingsConfig.Sit settings, final @NotNull Block clickedBlock) {
        return SitLocationCalculator.calculateForClickedBlock(settings, clickedBlock);
    }

    public static @NotNull Location calculateLaySeatLocation(final @NotNull Player player, final @NotNull SettingsConfig.Lay settings) {
        return LayLocationCalculator.calculateSeat(player, settings);
    }

    public static @NotNull Location calculateLaySleepLocation(final @NotNull Location seatLocation) {
        return LayLocationCalculator.calculateSleep(seatLocation);
    }


    /**
     * Throws even when reached through reflection, because every member of the class is static.
     */
    private PoseLocationCalculator() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
