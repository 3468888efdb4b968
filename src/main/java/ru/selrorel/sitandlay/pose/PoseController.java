package ru.selrorel.sitandlay.pose;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.selrorel.sitandlay.config.ConfigsContainer;
import ru.selrorel.sitandlay.config.MessageService;
import ru.selrorel.sitandlay.config.configs.MessagesConfig;
import ru.selrorel.sitandlay.pose.calculator.SurfaceBlocks;
import ru.selrorel.sitandlay.pose.service.LayPoseService;
import ru.selrorel.sitandlay.pose.service.SitPoseService;
import ru.selrorel.sitandlay.pose.session.PoseSession;

/**
 * Центральный реестр активных поз игроков.
 * Контроллер не содержит геометрии посадки: сам расчёт позиции делегирован сервисам позы.
 */
@RequiredArgsConstructor
public final class PoseController {

    private final ConfigsContainer configs;
    private final MessageService messages;
    private final SitPoseService sitPoseService;
    private final LayPoseService layPoseService;
    /**
     * Holds at most one session per player UUID. A ConcurrentHashMap lets cancelAll remove entries
     * while iterating its key set.
     */
    private final Map<UUID, PoseSession> sessions = new ConcurrentHashMap<>();

    /**
     * Переключает позу указанного типа для игрока.
     * Если активная поза того же типа уже существует — она отменяется. Если активна другая поза — она заменяется.
     *
     * @param player     игрок, чье состояние нужно изменить.
     * @param targetPose запрошенный тип позы.
     * @return итог обработки действия.
     */
    public @NotNull PoseActionResult togglePose(final @NotNull Player player, final @NotNull PoseType targetPose) {
        return this.togglePoseInternal(player, targetPose, null);
    }

    /**
     * Переключает обычную сидячую позу, используя кликнутый блок как опору.
     *
     * @param player       игрок, чье состояние нужно изменить.
     * @param clickedBlock блок, используемый как опора.
     * @return итог обработки действия.
     */
    public @NotNull PoseActionResult toggleSitPoseOnBlock(final @NotNull Player player, final @NotNull Block clickedBlock) {
        return this.togglePoseInternal(player, PoseType.SIT, clickedBlock);
    }

    private @NotNull PoseActionResult togglePoseInternal(
        final @NotNull Player player,
        final @NotNull PoseType targetPose,
        final @Nullable Block clickedBlock
    ) {
        final PoseSession currentSession = this.sessions.get(player.getUniqueId());
        // Asking for the pose the player already holds toggles it off, and nothing new is created.
        if (currentSession != null && currentSession.getPoseType() == targetPose) {
            this.removePose(player.getUniqueId());
            return PoseActionResult.CANCELLED;
        }

        // A pose of another type is destroyed before its replacement is built, without a cancel
        // message.
        if (currentSession != null) {
            this.removePose(player.getUniqueId());
        }

        // This is an exhaustive switch over PoseType with no default, so adding a constant fails
        // compilation until it is handled here.
        final PoseSession session = switch (targetPose) {
            // With no clicked block, the position comes from the player. Otherwise the block
            // serves as the support.
            case SIT -> clickedBlock == null
                ? this.sitPoseService.create(player, this.configs.getSettings().getSit())
                : this.sitPoseService.createForSupportBlock(player, this.configs.getSettings().getSit(), clickedBlock);
            case LAY -> this.layPoseService.create(player, this.configs.getSettings().getLay());
        };

        this.sessions.put(player.getUniqueId(), session);
        // Every online player, including the poser, receives the new pose. Later joiners get it
        // through syncAllPosesForViewer.
        Bukkit.getOnlinePlayers().forEach(session::showTo);
        return PoseActionResult.APPLIED;
    }

    /**
     * Проверяет, может ли игрок начать новую позу.
     * Учитываются транспорт, пассажиры и, при необходимости, твёрдая земля под ногами.
     *
     * @param player     игрок, которого проверяем.
     * @param targetPose запрошенный тип позы.
     * @return причина блокировки или {@link PoseBlockReason#NONE}.
     */
    public @NotNull PoseBlockReason getBlockReason(final @NotNull Player player, final @NotNull PoseType targetPose) {
        // Checks run in a fixed order: vehicle, then passengers, then ground. The first match is
        // returned.
        if (player.getVehicle() != null) {
            return PoseBlockReason.VEHICLE;
        }

        if (!player.getPassengers().isEmpty()) {
            return PoseBlockReason.PASSENGERS;
        }

        final Location playerLocation = player.getLocation();
        final boolean requireSolidBlock = switch (targetPose) {
            case SIT -> this.configs.getSettings().getSit().isRequireSolidBlockBelow();
            case LAY -> this.configs.getSettings().getLay().isRequireSolidBlockBelow();
        };
        // The ground is checked only when the config for this pose type requires it.
        if (requireSolidBlock && !SurfaceBlocks.isSupported(playerLocation)) {
            return PoseBlockReason.NOT_ON_GROUND;
        }

        return PoseBlockReason.NONE;
    }

    public @NotNull PoseBlockReason getSitBlockReasonForClickedBlock(
        final @NotNull Player player,
        final @NotNull Block clickedBlock
    ) {
        if (player.getVehicle() != null) {
            return PoseBlockReason.VEHICLE;
        }

        if (!player.getPassengers().isEmpty()) {
            return PoseBlockReason.PASSENGERS;
        }

        // Unlike getBlockReason, this tests the clicked block, not the player's location.
        if (this.configs.getSettings().getSit().isRequireSolidBlockBelow() && !SurfaceBlocks.isStandable(clickedBlock)) {
            return PoseBlockReason.NOT_ON_GROUND;
        }

        return PoseBlockReason.NONE;
    }

    /**
     * @return тип активной позы игрока или {@code null}, если игрок не в позе.
     */
    public @Nullable PoseType getPoseType(final @NotNull Player player) {
        final PoseSession session = this.sessions.get(player.getUniqueId());
        return session == null ? null : session.getPoseType();
    }

    /**
     * Проверяет факт наличия сессии по уникальному id игрока.
     */
    public boolean hasPose(final @NotNull Player player) {
        return this.sessions.containsKey(player.getUniqueId());
    }

    /**
     * Отменяет активную позу и отправляет игроку сообщение об отмене.
     */
    public void cancelPoseAndNotify(final @NotNull Player player) {
        // The session is read before removal so the message matches the pose type that was
        // cancelled.
        final PoseSession currentSession = this.sessions.get(player.getUniqueId());
        final boolean removed = this.removePose(player.getUniqueId());
        // No message is sent if the player had no pose.
        if (removed) {
            this.messages.send(player, this.getPoseMessages(currentSession).getCancelled());
        }
    }

    /**
     * Удаляет сессию без сообщения игроку.
     * Используется в dead/quit/kick, где просто нужно привести состояние мира к чистому виду.
     */
    public void cancelPoseSilently(final @NotNull Player player) {
        this.removePose(player.getUniqueId());
    }

    /**
     * Показывает все текущие позы новому наблюдателю.
     */
    public void syncAllPosesForViewer(final @NotNull Player viewer) {
        this.sessions.values().forEach(session -> session.showTo(viewer));
    }

    /**
     * Полностью очищает все активные позы игроков.
     */
    public void cancelAll() {
        // Each removal destroys its session, so every pose is torn down, not just forgotten.
        this.sessions.keySet().forEach(this::removePose);
    }

    private boolean removePose(final @NotNull UUID playerUuid) {
        // A missing session returns false, so repeated or late cancels are harmless.
        final PoseSession removedSession = this.sessions.remove(playerUuid);
        if (removedSession == null) {
            return false;
        }

        // The session is destroyed only after it has left the map.
        removedSession.destroy();
        return true;
    }

    private @NotNull MessagesConfig.PoseMessages getPoseMessages(final @Nullable PoseSession session) {
        // With no session, the sit messages are used.
        if (session == null) {
            return this.messages.getMessagesConfig().getSit();
        }
        return switch (session.getPoseType()) {
            case SIT -> this.messages.getMessagesConfig().getSit();
            case LAY -> this.messages.getMessagesConfig().getLay();
        };
    }
}
