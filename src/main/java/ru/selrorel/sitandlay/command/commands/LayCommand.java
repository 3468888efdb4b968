/*
 * Binds the shared pose-command sequence to the lay pose. It toggles PoseType.LAY, checks the lay
 * permission entry and replies from the lay message block.
 */
package ru.selrorel.sitandlay.command.commands;

import ru.selrorel.sitandlay.command.AbstractPoseCommand;
import ru.selrorel.sitandlay.config.ConfigsContainer;
import ru.selrorel.sitandlay.config.MessageService;
import ru.selrorel.sitandlay.config.configs.CommandsConfig;
import ru.selrorel.sitandlay.config.configs.MessagesConfig;
import ru.selrorel.sitandlay.pose.PoseController;
import ru.selrorel.sitandlay.pose.PoseType;

public final class LayCommand extends AbstractPoseCommand {

    public LayCommand(ConfigsContainer configs, MessageService messages, PoseController poseController) {
        super(configs, messages, poseController);
    }

    @Override
    protected PoseType targetPose() {
        return PoseType.LAY;
    }

    @Override
    protected CommandsConfig.CommandPermission commandPermission() {
        // Read on each call rather than stored, so a config reload changes the required
        // permissions without rebinding the command.
        return configs.getCommands().getLay();
    }

    @Override
    protected MessagesConfig.PoseMessages getPoseMessages() {
        return messages.getMessagesConfig().getLay();
    }
}
