/*
 * Holds one lay pose: a seat entity carrying the real player plus a fake player body shown
 * sleeping, while the owner's equipment is hidden from viewers. showTo brings a single viewer up
 * to date: it adds them to both entities, sends the body's appearance and sleeping-pose metadata,
 * sends a team packet hiding the body's name tag, and, when the owner is online, sends an
 * all-empty equipment packet for the owner. destroy reverses this: it dismounts and removes both
 * entities, then for an online owner clears invisibility, resends the real equipment to every
 * online player and wakes a sleeping owner. Instances come from the Lombok builder and hold only
 * final fields.
 */
package ru.selrorel.sitandlay.pose.session;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Builder;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperPlayer;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.PacketEvents;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data.EntityData;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data.EntityDataTypes;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.pose.EntityPose;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.item.ItemStack;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.Equipment;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.EquipmentSlot;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.util.SpigotConversionUtil;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.play.server.WrapperPlayServerEntityEquipment;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.play.server.WrapperPlayServerEntityMetadata;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.play.server.WrapperPlayServerTeams;
import ru.selrorel.sitandlay.pose.PoseType;
import ru.selrorel.sitandlay.pose.service.LayBodyAppearance;
import ru.selrorel.sitandlay.pose.service.LayFakeBodyCustomizer;

@Builder
public final class LayPoseSession implements PoseSession {

    /**
     * Metadata index that sleepingMetadataPacket writes the pose value to.
     */
    private static final int POSE_METADATA_INDEX = 6;
    /**
     * Joined with the fake body's entity id to name its team, e.g. id 1234 gives
     * "sitandlay_lay_1234", so each body gets its own team.
     */
    private static final String TEAM_PREFIX = "sitandlay_lay_";
    /**
     * The same six slots are both blanked by showTo and restored by destroy, so every slot hidden
     * is also restored; BODY is not included even though toBukkitSlot maps it.
     */
    private static final List<EquipmentSlot> PLAYER_SLOTS = List.of(
            EquipmentSlot.MAIN_HAND,
            EquipmentSlot.OFF_HAND,
            EquipmentSlot.BOOTS,
            EquipmentSlot.LEGGINGS,
            EquipmentSlot.CHEST_PLATE,
            EquipmentSlot.HELMET
    );

    private final UUID ownerUuid;
    private final int ownerEntityId;
    private final WrapperEntity seatEntity;
    /**
     * The fake body's entity id keys its metadata packets and team name, and its username is the
     * team member.
     */
    private final WrapperPlayer fakeBodyEntity;
    private final LayBodyAppearance appearance;

    @Override
    @NotNull
    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    @Override
    @NotNull
    public PoseType getPoseType() {
        return PoseType.LAY;
    }

    @Override
    public void showTo(@NotNull final Player viewer) {
        seatEntity.addViewer(viewer.getUniqueId());
        // showTo runs once per viewer, so the owner is mounted only when not already a passenger,
        // avoiding duplicate entries.
        if (!seatEntity.getPassengers().contains(ownerEntityId)) {
            seatEntity.addPassenger(ownerEntityId);
        }

        fakeBodyEntity.addViewer(viewer.getUniqueId());
        // Both metadata packets go out after addViewer, so the viewer already knows the body
        // entity; appearance first, then the sleeping pose.
        PacketEvents.getAPI().getPlayerManager().sendPacket(
                viewer,
                LayFakeBodyCustomizer.createAppearanceMetadataPacket(fakeBodyEntity.getEntityId(), appearance)
        );
        PacketEvents.getAPI().getPlayerManager().sendPacket(
                viewer,
                sleepingMetadataPacket(fakeBodyEntity.getEntityId())
        );
        // The team hides the body's name tag and turns off its collision for this viewer only.
        createAndSendTeamPacket(viewer);

        // An offline owner has no entity to hide equipment on, so the clearing packet is skipped.
        final Player owner = Bukkit.getPlayer(ownerUuid);
        if (owner != null && owner.isOnline()) {
            PacketEvents.getAPI().getPlayerManager().sendPacket(
                    viewer,
                    clearPlayerEquipmentPacket(owner)
            );
        }
    }

    @Override
    public void destroy() {
        // The owner is looked up first; the passenger is removed before the seat entity itself is
        // removed.
        final Player owner = Bukkit.getPlayer(ownerUuid);
        seatEntity.removePassenger(ownerEntityId);
        seatEntity.remove();
        fakeBodyEntity.remove();

        if (owner != null && owner.isOnline()) {
            // Any invisibility effect on the owner is removed when the pose ends.
            owner.removePotionEffect(PotionEffectType.INVISIBILITY);
            // One packet with the owner's current items is built once and sent to every online
            // player, undoing the empty-slot packets from showTo.
            final WrapperPlayServerEntityEquipment packet = realPlayerEquipmentPacket(owner);
            Bukkit.getOnlinePlayers().forEach(viewer ->
                    PacketEvents.getAPI().getPlayerManager().sendPacket(viewer, packet)
            );
            // false leaves the owner's spawn location unchanged when waking.
            if (owner.isSleeping()) {
                owner.wakeup(false);
            }
        }
    }

    @NotNull
    private WrapperPlayServerEntityMetadata sleepingMetadataPacket(final int entityId) {
        // A single entry setting the entity pose to SLEEPING.
        final List<EntityData<?>> metadata = List.of(
                new EntityData<>(POSE_METADATA_INDEX, EntityDataTypes.ENTITY_POSE, EntityPose.SLEEPING)
        );
        return new WrapperPlayServerEntityMetadata(entityId, metadata);
    }

    @NotNull
    private WrapperPlayServerEntityEquipment clearPlayerEquipmentPacket(@NotNull final Player player) {
        // Every slot in PLAYER_SLOTS is paired with an empty item, so viewers see the owner with
        // nothing held or worn.
        final List<Equipment> equipments = new ArrayList<>();
        for (final EquipmentSlot slot : PLAYER_SLOTS) {
            equipments.add(new Equipment(slot, ItemStack.EMPTY));
        }
        return new WrapperPlayServerEntityEquipment(player.getEntityId(), equipments);
    }

    @NotNull
    private WrapperPlayServerEntityEquipment realPlayerEquipmentPacket(@NotNull final Player player) {
        final List<Equipment> equipments = new ArrayList<>();
        final @Nullable EntityEquipment playerEquipment = player.getEquipment();
        // Without an equipment object the packet carries an empty list, so no slot is restored.
        if (playerEquipment == null) {
            return new WrapperPlayServerEntityEquipment(player.getEntityId(), equipments);
        }

        for (final EquipmentSlot slot : PLAYER_SLOTS) {
            // Each packet slot is mapped to its Bukkit slot, read from the owner, and converted to
            // a packet item.
            final org.bukkit.inventory.ItemStack item = playerEquipment.getItem(toBukkitSlot(slot));
            equipments.add(new Equipment(slot, SpigotConversionUtil.fromBukkitItemStack(item)));
        }
        return new WrapperPlayServerEntityEquipment(player.getEntityId(), equipments);
    }

    @NotNull
    private org.bukkit.inventory.EquipmentSlot toBukkitSlot(@NotNull final EquipmentSlot slot) {
        // The six slots in PLAYER_SLOTS plus BODY have mappings; any other slot throws
        // IllegalArgumentException, which PLAYER_SLOTS never reaches.
        return switch (slot) {
            case MAIN_HAND -> org.bukkit.inventory.EquipmentSlot.HAND;
            case OFF_HAND -> org.bukkit.inventory.EquipmentSlot.OFF_HAND;
            case BOOTS -> org.bukkit.inventory.EquipmentSlot.FEET;
            case LEGGINGS -> org.bukkit.inventory.EquipmentSlot.LEGS;
            case CHEST_PLATE -> org.bukkit.inventory.EquipmentSlot.CHEST;
            case HELMET -> org.bukkit.inventory.EquipmentSlot.HEAD;
            case BODY -> org.bukkit.inventory.EquipmentSlot.BODY;
            default -> throw new IllegalArgumentException("Unsupported equipment slot: " + slot);
        };
    }

    private void createAndSendTeamPacket(@NotNull final Player viewer) {
        // Empty display name, prefix and suffix; name tags are never shown and collision is off;
        // the colour is aqua and OptionData.ALL is used.
        final WrapperPlayServerTeams.ScoreBoardTeamInfo teamInfo = new WrapperPlayServerTeams.ScoreBoardTeamInfo(
                Component.empty(),
                Component.empty(),
                Component.empty(),
                WrapperPlayServerTeams.NameTagVisibility.NEVER,
                WrapperPlayServerTeams.CollisionRule.NEVER,
                NamedTextColor.AQUA,
                WrapperPlayServerTeams.OptionData.ALL
        );

        // CREATE mode with the body's username as the only member, because teams list players by
        // name.
        final WrapperPlayServerTeams packet = new WrapperPlayServerTeams(
                TEAM_PREFIX + fakeBodyEntity.getEntityId(),
                WrapperPlayServerTeams.TeamMode.CREATE,
                teamInfo,
                List.of(fakeBodyEntity.getUsername())
        );
        PacketEvents.getAPI().getPlayerManager().sendPacket(viewer, packet);
    }
}
