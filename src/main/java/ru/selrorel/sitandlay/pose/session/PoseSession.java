/*
 * Contract for one owner's active pose: who owns it, which kind it is, showing it to a viewer, and
 * tearing it down.
 */
package ru.selrorel.sitandlay.pose.session;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.pose.PoseType;

public interface PoseSession {

    @NotNull
    UUID getOwnerUuid();

    @NotNull
    PoseType getPoseType();

    void showTo(@NotNull Player viewer);

    void destroy();
}
