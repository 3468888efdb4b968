/*
 * Shared executor for the pose-toggling commands. Subclasses supply the target pose, their
 * permission entry and their message block. onCommand runs a fixed sequence: player check,
 * permission check, pose-block check, then toggle. It sends exactly one message for each outcome,
 * and every path returns true.
 */
package ru.selrorel.sitandlay.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.config.ConfigsContainer;
import ru.selrorel.sitandlay.config.MessageService;
import ru.selrorel.sitandlay.config.configs.CommandsConfig;
import ru.selrorel.sitandlay.config.configs.MessagesConfig;
import ru.selrorel.sitandlay.pose.PoseActionResult;
import ru.selrorel.sitandlay.pose.PoseBlockReason;
import ru.selrorel.sitandlay.pose.PoseController;
import ru.selrorel.sitandlay.pose.PoseType;

public abstract class AbstractPoseCommand implements CommandExecutor {

    protected final ConfigsContainer configs;
    protected final MessageService messages;
    protected final PoseController poseController;

    @Override
    public final boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        MessagesConfig.PoseMessages poseMessages = getPoseMessages();

        // Non-player senders such as the console get the only-player message and stop here.
        if (!(sender instanceof Player player)) {
            messages.sendRaw(sender, messages.getMessagesConfig().getRoot().getOnlyPlayer());
            return true;
        }

        CommandsConfig.CommandPermission permission = commandPermission();
        // Passes when the check is disabled or the player holds at least one listed permission;
        // with the check enabled and an empty list, noneMatch is true, so everyone is denied.
        if (!permission.isDisablePermissionCheck() && permission.getPermissions().stream().noneMatch(player::hasPermission)) {
            messages.sendRaw(player, messages.getMessagesConfig().getRoot().getNoPermission());
            return true;
        }

        // Checked before toggling, so a blocked player gets a reason-specific message and the
        // controller is never asked to change the pose.
        PoseBlockReason blockReason = poseController.getBlockReason(player, targetPose());
        if (blockReason != PoseBlockReason.NONE) {
            sendPoseBlockMessage(player, blockReason, poseMessages);
            return true;
        }

        // APPLIED sends the enabled message and CANCELLED the disabled one; any other result falls
        // through to the apply-failed message.
        PoseActionResult result = poseController.togglePose(player, targetPose());
        if (result == PoseActionResult.APPLIED) {
            messages.send(player, poseMessages.getEnabled());
            return true;
        }
        if (result == PoseActionResult.CANCELLED) {
            messages.send(player, poseMessages.getDisabled());
            return true;
        }

        messages.send(player, poseMessages.getApplyFailed());
        return true;
    }

    protected abstract PoseType targetPose();

    protected abstract CommandsConfig.CommandPermission commandPermission();

    protected abstract MessagesConfig.PoseMessages getPoseMessages();

    private void sendPoseBlockMessage(Player player, PoseBlockReason reason, MessagesConfig.PoseMessages poseMessages) {
        // NONE never reaches here because the caller filters it out; any other reason without its
        // own text uses the apply-failed message.
        switch (reason) {
            case VEHICLE -> messages.send(player, poseMessages.getBlockedVehicle());
            case PASSENGERS -> messages.send(player, poseMessages.getBlockedPassengers());
            case NOT_ON_GROUND -> messages.send(player, poseMessages.getNotOnGround());
            default -> messages.send(player, poseMessages.getApplyFailed());
        }
    }

    public AbstractPoseCommand(ConfigsContainer configs, MessageService messages, PoseController poseController) {
        this.configs = configs;
        this.messages = messages;
        this.poseController = poseController;
    }
}
