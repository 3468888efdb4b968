package ru.selrorel.sitandlay.listener;

import lombok.RequiredArgsConstructor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

import ru.selrorel.sitandlay.config.ConfigsContainer;
import ru.selrorel.sitandlay.pose.PoseController;
import ru.selrorel.sitandlay.pose.service.ShiftRightClickSitService;

/**
 * Listener поз:
 * cancel-on-shift, cleanup, sync viewers и shift-sit на слэбах/лестницах.
 */
@RequiredArgsConstructor
public final class PoseListener implements Listener {

    private final ConfigsContainer configs;
    private final PoseController poseController;
    private final ShiftRightClickSitService shiftRightClickSitService;

    /**
     * Sneaks already cancelled by another listener are skipped and leave the pose in place.
     */
    @EventHandler(ignoreCancelled = true)
    public void cancelPoseWhenPlayerPressesShift(final PlayerToggleSneakEvent event) {
        // Only the press cancels a pose; releasing shift changes nothing.
        if (!event.isSneaking()) {
            return;
        }
        if (!this.poseController.hasPose(event.getPlayer())) {
            return;
        }

        // This path tells the player, unlike the death, quit and kick paths below.
        this.poseController.cancelPoseAndNotify(event.getPlayer());
    }

    @EventHandler
    public void cancelPoseWhenPlayerDies(final PlayerDeathEvent event) {
        // Death always clears the pose, whatever the config says.
        this.poseController.cancelPoseSilently(event.getEntity());
    }

    @EventHandler
    public void cancelPoseWhenPlayerLeavesServer(final PlayerQuitEvent event) {
        // Quit and kick share the same cancel-on-quit flag.
        if (this.configs.getSettings().getBehaviour().isCancelOnQuit()) {
            this.poseController.cancelPoseSilently(event.getPlayer());
        }
    }

    @EventHandler
    public void cancelPoseWhenPlayerIsKicked(final PlayerKickEvent event) {
        if (this.configs.getSettings().getBehaviour().isCancelOnQuit()) {
            this.poseController.cancelPoseSilently(event.getPlayer());
        }
    }

    @EventHandler
    public void syncPosePacketsForJoiningPlayer(final PlayerJoinEvent event) {
        // Existing poses are per-viewer, so a newcomer must be shown each one.
        this.poseController.syncAllPosesForViewer(event.getPlayer());
    }

    @EventHandler(ignoreCancelled = true)
    public void handleShiftRightClickOnSlabsAndStairs(final PlayerInteractEvent event) {
        this.shiftRightClickSitService.handle(event);
    }
}
