/*
 * Builds sit sessions by spawning an EntityLib armor stand at a seat location and mounting the
 * player on it. The two public entry points differ only in how the seat is placed, from the
 * player's own position or from a given support block, and both share createSession. The stand is
 * shown to the players online at creation; anyone who joins later has to be added through the
 * session's showTo.
 */
package ru.selrorel.sitandlay.pose.service;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.config.configs.SettingsConfig;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.meta.other.ArmorStandMeta;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type.EntityTypes;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.util.SpigotConversionUtil;
import ru.selrorel.sitandlay.pose.calculator.PoseLocationCalculator;
import ru.selrorel.sitandlay.pose.session.SitPoseSession;

public final class SitPoseService {

    @NotNull
    public SitPoseSession create(@NotNull final Player player, @NotNull final SettingsConfig.Sit settings) {
        // The shift-click path reaches here while the player is sneaking, so the flag is cleared
        // before the seat is computed and the player mounted.
        player.setSneaking(false);
        final Location seatLocation = PoseLocationCalculator.calculateSitLocation(player, settings);

        return createSession(player, seatLocation);
    }

    @NotNull
    public SitPoseSession createForSupportBlock(@NotNull final Player player,
                                                @NotNull final SettingsConfig.Sit settings,
                                                @NotNull final Block supportBlock) {
        player.setSneaking(false);
        final Location seatLocation = PoseLocationCalculator.calculateSitLocationForClickedBlock(settings, supportBlock);

        return createSession(player, seatLocation);
    }

    @NotNull
    private SitPoseSession createSession(@NotNull final Player player,
                                         @NotNull final Location seatLocation) {
        // Invisible, small and without a base plate, the stand shows nothing but its rider; marker
        // mode is set off explicitly.
        final WrapperEntity seatEntity = new WrapperEntity(EntityTypes.ARMOR_STAND);
        seatEntity.consumeEntityMeta(ArmorStandMeta.class, meta -> {
            meta.setInvisible(true);
            meta.setSmall(true);
            meta.setMarker(false);
            meta.setHasNoBasePlate(true);
        });
        // The stand is spawned at the seat location first, then viewers and the passenger are
        // attached to it.
        seatEntity.spawn(SpigotConversionUtil.fromBukkitLocation(seatLocation));

        // Only players online right now become viewers; the session object is what lets later
        // viewers be added.
        Bukkit.getOnlinePlayers().forEach(viewer -> seatEntity.addViewer(viewer.getUniqueId()));
        seatEntity.addPassenger(player.getEntityId());

        // The owner's entity id is stored because the seat tracks passengers by entity id, not
        // UUID, for later remounting and dismounting.
        return SitPoseSession.builder()
                .ownerUuid(player.getUniqueId())
                .ownerEntityId(player.getEntityId())
                .seatEntity(seatEntity)
                .build();
    }
}
