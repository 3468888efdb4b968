/*
 * Sit pose session made of a single seat entity carrying the owner. showTo adds a viewer and
 * mounts the owner only if not already a passenger; destroy dismounts the owner and then removes
 * the seat.
 */
package ru.selrorel.sitandlay.pose.session;

import java.util.UUID;

import lombok.Builder;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;
import ru.selrorel.sitandlay.pose.PoseType;

@Builder
public final class SitPoseSession implements PoseSession {

    private final UUID ownerUuid;
    private final int ownerEntityId;
    private final WrapperEntity seatEntity;

    @Override
    @NotNull
    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    @Override
    @NotNull
    public PoseType getPoseType() {
        return PoseType.SIT;
    }

    @Override
    public void showTo(@NotNull final Player viewer) {
        seatEntity.addViewer(viewer.getUniqueId());
        // Repeated showTo calls for different viewers must not add the owner as a passenger twice.
        if (!seatEntity.getPassengers().contains(ownerEntityId)) {
            seatEntity.addPassenger(ownerEntityId);
        }
    }

    @Override
    public void destroy() {
        seatEntity.removePassenger(ownerEntityId);
        seatEntity.remove();
    }
}
