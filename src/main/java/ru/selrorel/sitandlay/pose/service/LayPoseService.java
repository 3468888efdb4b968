/*
 * Starts a lay pose. It computes a seat location and a sleep location above it, takes a snapshot
 * of the player's appearance, and spawns an invisible armor stand for the player to ride. It then
 * spawns a packet-only fake player body carrying the player's skin and equipment, and makes the
 * real player invisible. Both fake entities get as viewers only the players online at that moment.
 * The returned LayPoseSession holds both entity wrappers, the appearance and the owner's UUID and
 * entity id.
 */
package ru.selrorel.sitandlay.pose.service;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.config.configs.SettingsConfig;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.EntityLib;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.meta.other.ArmorStandMeta;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperPlayer;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type.EntityTypes;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.UserProfile;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.util.SpigotConversionUtil;
import ru.selrorel.sitandlay.pose.calculator.PoseLocationCalculator;
import ru.selrorel.sitandlay.pose.session.LayPoseSession;

public final class LayPoseService {

    /**
     * The body spawns one block above the sleep location. For example, a seat at Y 63.2 gives a
     * sleep Y of 63.3125 and a spawn Y of 64.3125.
     */
    private static final double FAKE_BODY_SPAWN_Y_OFFSET = 1;
    private static final float FAKE_BODY_PITCH = 0.0f;
    /**
     * Integer.MAX_VALUE ticks keeps the invisibility running for the whole pose. The effect is
     * ambient, with no particles and no HUD icon.
     */
    private static final int INVISIBILITY_DURATION_TICKS = Integer.MAX_VALUE;
    private static final int INVISIBILITY_AMPLIFIER = 1;
    private static final boolean AMBIENT_EFFECT = true;
    private static final boolean SHOW_PARTICLES = false;
    private static final boolean SHOW_ICON = false;
    /**
     * transformYaw computes -yaw - 90, so a player yaw of 0 becomes -90 and a yaw of 90 becomes
     * -180.
     */
    private static final float YAW_TRANSFORM_MULTIPLIER = -1.0f;
    private static final float YAW_TRANSFORM_OFFSET = -90.0f;

    public @NotNull LayPoseSession create(final @NotNull Player player, final @NotNull SettingsConfig.Lay settings) {
        final Location seatLocation = PoseLocationCalculator.calculateLaySeatLocation(player, settings);
        final Location layBodyLocation = PoseLocationCalculator.calculateLaySleepLocation(seatLocation);
        final LayBodyAppearance appearance = LayBodyAppearanceFactory.create(player);

        final WrapperEntity seatEntity = createSeatEntity(player, seatLocation);
        final WrapperPlayer fakeBodyEntity = createFakeBodyEntity(player, layBodyLocation, appearance);

        player.addPotionEffect(new PotionEffect(
                PotionEffectType.INVISIBILITY,
                INVISIBILITY_DURATION_TICKS,
                INVISIBILITY_AMPLIFIER,
                AMBIENT_EFFECT,
                SHOW_PARTICLES,
                SHOW_ICON
        ));

        return LayPoseSession.builder()
                .ownerUuid(player.getUniqueId())
                .ownerEntityId(player.getEntityId())
                .seatEntity(seatEntity)
                .fakeBodyEntity(fakeBodyEntity)
                .appearance(appearance)
                .build();
    }

    private @NotNull WrapperEntity createSeatEntity(final @NotNull Player player, final @NotNull Location seatLocation) {
        // The stand is small and invisible. Marker stays false, so the stand keeps its small
        // bounding box instead of becoming a point.
        final WrapperEntity seatEntity = new WrapperEntity(EntityTypes.ARMOR_STAND);
        seatEntity.consumeEntityMeta(ArmorStandMeta.class, meta -> {
            meta.setInvisible(true);
            meta.setSmall(true);
            meta.setMarker(false);
            meta.setHasNoBasePlate(true);
        });
        // Viewers are added and the player is mounted only after the stand has been spawned at the
        // seat location.
        seatEntity.spawn(SpigotConversionUtil.fromBukkitLocation(seatLocation));
        Bukkit.getOnlinePlayers().forEach(viewer -> seatEntity.addViewer(viewer.getUniqueId()));
        seatEntity.addPassenger(player.getEntityId());
        return seatEntity;
    }

    private @NotNull WrapperPlayer createFakeBodyEntity(final @NotNull Player player,
                                                        final @NotNull Location layBodyLocation,
                                                        final @NotNull LayBodyAppearance appearance) {
        final float yaw = transformYaw(player.getEyeLocation().getYaw());
        final Location spawnLocation = layBodyLocation.clone().add(0, FAKE_BODY_SPAWN_Y_OFFSET, 0);
        spawnLocation.setYaw(yaw);
        spawnLocation.setPitch(FAKE_BODY_PITCH);

        // The fake body gets a fresh random UUID, and its entity id is obtained from EntityLib's
        // provider for that UUID.
        final UUID fakeEntityUuid = UUID.randomUUID();
        final int fakeEntityId = EntityLib.getPlatform().getEntityIdProvider().provide(fakeEntityUuid, EntityTypes.PLAYER);

        final WrapperPlayer fakeBodyEntity = new WrapperPlayer(new UserProfile(fakeEntityUuid, ""), fakeEntityId);
        // Skin, head rotation and equipment are all set before the spawn call, and viewers are
        // added only after it.
        fakeBodyEntity.setInTablist(false);
        LayFakeBodyCustomizer.applyAppearanceSafely(appearance, fakeBodyEntity);
        fakeBodyEntity.rotateHead(yaw, FAKE_BODY_PITCH);
        LayFakeBodyCustomizer.applyEquipment(player, fakeBodyEntity);

        final ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.world.Location spawn =
                SpigotConversionUtil.fromBukkitLocation(spawnLocation);
        fakeBodyEntity.spawn(spawn);
        fakeBodyEntity.setLocation(spawn);
        Bukkit.getOnlinePlayers().forEach(viewer -> fakeBodyEntity.addViewer(viewer.getUniqueId()));
        return fakeBodyEntity;
    }

    private static float transformYaw(final float sourceYaw) {
        return sourceYaw * YAW_TRANSFORM_MULTIPLIER + YAW_TRANSFORM_OFFSET;
    }
}
