/*
 * Turns a sneaking main-hand right-click on a slab or stairs block into a sit toggle. handle first
 * asks extractRequest to filter the click by action, hand, sneaking, block presence and type, the
 * config switch and distance; a null request leaves the event untouched. Once a request passes,
 * the event is cancelled before the permission and pose-controller checks. The toggle result then
 * picks the sit message to send, so only clicks that get all the way through produce any feedback.
 */
package ru.selrorel.sitandlay.pose.service;

import lombok.RequiredArgsConstructor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.selrorel.sitandlay.config.ConfigsContainer;
import ru.selrorel.sitandlay.config.MessageService;
import ru.selrorel.sitandlay.config.configs.CommandsConfig;
import ru.selrorel.sitandlay.pose.PoseActionResult;
import ru.selrorel.sitandlay.pose.PoseBlockReason;
import ru.selrorel.sitandlay.pose.PoseController;

@RequiredArgsConstructor
public final class ShiftRightClickSitService {

    /**
     * PlayerInteractEvent fires once per hand, so accepting only the main hand keeps a single
     * click from toggling the pose twice.
     */
    private static final EquipmentSlot REQUIRED_HAND = EquipmentSlot.HAND;

    private final ConfigsContainer configs;
    private final MessageService messages;
    private final PoseController poseController;

    public void handle(@NotNull final PlayerInteractEvent event) {
        final SitInteractRequest request = extractRequest(event);
        if (request == null) return;

        // Cancelling here, ahead of the permission and reason checks, suppresses the normal block
        // interaction even when the sit is refused afterwards.
        event.setCancelled(true);
        if (!hasPermission(request.player())) return;
        if (!canToggleSit(request.player(), request.clickedBlock())) return;

        applyAndNotify(request.player(), request.clickedBlock());
    }

    private boolean hasPermission(@NotNull final Player player) {
        final CommandsConfig.CommandPermission permission = configs.getCommands().getSit();
        // With the check disabled anyone may sit; otherwise holding any one listed permission is
        // enough, and an empty list denies everyone.
        return permission.isDisablePermissionCheck()
                || permission.getPermissions().stream().anyMatch(player::hasPermission);
    }

    private boolean canToggleSit(@NotNull final Player player, @NotNull final Block clickedBlock) {
        // Only NONE lets the toggle run; any other reason stops it silently, since no message is
        // sent from here.
        return poseController.getSitBlockReasonForClickedBlock(player, clickedBlock) == PoseBlockReason.NONE;
    }

    private void applyAndNotify(@NotNull final Player player, @NotNull final Block clickedBlock) {
        final PoseActionResult result = poseController.toggleSitPoseOnBlock(player, clickedBlock);
        // APPLIED and CANCELLED each map to a message; any other result sends nothing.
        if (result == PoseActionResult.APPLIED) {
            messages.send(player, messages.getMessagesConfig().getSit().getEnabled());
        } else if (result == PoseActionResult.CANCELLED) {
            messages.send(player, messages.getMessagesConfig().getSit().getDisabled());
        }
    }

    @Nullable
    private SitInteractRequest extractRequest(@NotNull final PlayerInteractEvent event) {
        // Cheap event checks run first, then block checks, and the config switch and distance are
        // read only for qualifying clicks.
        if (!isExpectedInteract(event)) return null;

        final Player player = event.getPlayer();
        final Block clickedBlock = event.getClickedBlock();
        if (clickedBlock == null) return null;
        if (!isSlabOrStairs(clickedBlock.getBlockData())) return null;
        if (!isShiftClickEnabled()) return null;

        // A null clicked block, a block that is neither slab nor stairs, a disabled switch or too
        // large a distance each yield null, which makes handle return without cancelling.
        if (isTooFar(player.getLocation(), clickedBlock.getLocation(), configs.getSettings().getSit().getShiftRightClickMaxDistance())) {
            return null;
        }
        return new SitInteractRequest(player, clickedBlock);
    }

    private boolean isExpectedInteract(@NotNull final PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return false;
        if (event.getHand() != REQUIRED_HAND) return false;
        return event.getPlayer().isSneaking();
    }

    private boolean isShiftClickEnabled() {
        return configs.getSettings().getSit().isShiftRightClickOnSlabsAndStairs();
    }

    private static boolean isSlabOrStairs(@NotNull final BlockData blockData) {
        return blockData instanceof Slab || blockData instanceof Stairs;
    }

    private static boolean isTooFar(@NotNull final Location playerLocation,
                                    @NotNull final Location blockLocation,
                                    final double maxDistance) {
        final double maxDistanceSquared = maxDistance * maxDistance;
        // Squared distances avoid a square root, measured to the block centre. Example: block at
        // (10,64,10) has centre (10.5,64.5,10.5); a player at (10.5,65,12.5) gives 0 + 0.25 + 4 =
        // 4.25, which exceeds 4 for a max of 2, so the click is ignored.
        return playerLocation.distanceSquared(blockLocation.toCenterLocation()) > maxDistanceSquared;
    }

    /**
     * Carries the player and block that passed every filter, so the later steps need no null
     * checks.
     */
    private record SitInteractRequest(@NotNull Player player, @NotNull Block clickedBlock) {
    }
}
