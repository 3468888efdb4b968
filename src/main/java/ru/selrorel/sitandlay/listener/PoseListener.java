/*
 * Routes Bukkit player events to the pose controller. Sneak, damage, teleport and world change end
 * an active pose with a message, while death, quit and kick remove it without one. Joins replay
 * the current poses to the new player, and interact events go to the shift-right-click sit
 * service. Behaviour flags are read from the settings on every event rather than cached in fields.
 */
package ru.selrorel.sitandlay.listener;

import lombok.RequiredArgsConstructor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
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

    @EventHandler(ignoreCancelled = true)
    public void cancelPoseWhenPlayerPressesShift(final PlayerToggleSneakEvent event) {
        // Only pressing sneak cancels the pose; the release fires the same event with isSneaking
        // false and is ignored.
        if (!event.isSneaking()) {
            return;
        }
        if (!this.poseController.hasPose(event.getPlayer())) {
            return;
        }

        this.poseController.cancelPoseAndNotify(event.getPlayer());
    }

    @EventHandler
    public void cancelPoseWhenPlayerDies(final PlayerDeathEvent event) {
        // There is no ignoreCancelled filter here and no config flag, so every death clears the
        // session, with no message to the dead player.
        this.poseController.cancelPoseSilently(event.getEntity());
    }

    @EventHandler
    public void cancelPoseWhenPlayerLeavesServer(final PlayerQuitEvent event) {
        // When this flag is off, the session stays in the UUID-keyed map after the player leaves.
        if (this.configs.getSettings().getBehaviour().isCancelOnQuit()) {
            this.poseController.cancelPoseSilently(event.getPlayer());
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void cancelPoseWhenPlayerIsKicked(final PlayerKickEvent event) {
        // A kick reads the same cancel-on-quit flag as a normal quit, so both ways of leaving
        // behave alike.
        if (this.configs.getSettings().getBehaviour().isCancelOnQuit()) {
            this.poseController.cancelPoseSilently(event.getPlayer());
        }
    }

    /**
     * The player stays online on the damage, teleport and world change paths, so, as on the shift
     * path, the cancel is told. A player without a pose gets no message.
     */
    @EventHandler(ignoreCancelled = true)
    public void cancelPoseWhenPlayerTakesDamage(final EntityDamageEvent event) {
        // The pattern match skips every non-player entity before the flag is read, and binds the
        // player for the cancel call.
        if (event.getEntity() instanceof Player player && this.configs.getSettings().getBehaviour().isCancelOnDamage()) {
            this.poseController.cancelPoseAndNotify(player);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void cancelPoseWhenPlayerTeleports(final PlayerTeleportEvent event) {
        if (this.configs.getSettings().getBehaviour().isCancelOnTeleport()) {
            this.poseController.cancelPoseAndNotify(event.getPlayer());
        }
    }

    @EventHandler
    public void cancelPoseWhenPlayerChangesWorld(final PlayerChangedWorldEvent event) {
        if (this.configs.getSettings().getBehaviour().isCancelOnWorldChange()) {
            this.poseController.cancelPoseAndNotify(event.getPlayer());
        }
    }

    @EventHandler
    public void syncPosePacketsForJoiningPlayer(final PlayerJoinEvent event) {
        // Every session in the map is shown to the joiner, including the joiner's own session if
        // it was kept because cancel-on-quit was off.
        this.poseController.syncAllPosesForViewer(event.getPlayer());
    }

    @EventHandler(ignoreCancelled = true)
    public void handleShiftRightClickOnSlabsAndStairs(final PlayerInteractEvent event) {
        // With ignoreCancelled set, interactions already cancelled by an earlier listener never
        // reach the sit service.
        this.shiftRightClickSitService.handle(event);
    }
}
