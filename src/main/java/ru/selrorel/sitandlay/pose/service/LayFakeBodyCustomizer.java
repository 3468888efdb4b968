/*
 * Copies a real player's look onto a fake player entity from the packet library: its skin
 * textures, its worn and held items, and its main-arm and skin-part metadata. Texture application
 * catches any exception and only logs it at debug level, so the fake body can still be set up
 * without a skin. The metadata is built as a standalone packet for a given entity id instead of
 * being set on the wrapper, and the packet is returned to the caller.
 */
package ru.selrorel.sitandlay.pose.service;

import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperPlayer;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data.EntityData;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.data.EntityDataTypes;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.item.ItemStack;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.util.SpigotConversionUtil;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.play.server.WrapperPlayServerEntityMetadata;

@Slf4j
public final class LayFakeBodyCustomizer {

    /**
     * These are the player-entity metadata slots written by createAppearanceMetadataPacket. The
     * client reads a value sent under the wrong index as a different field.
     */
    private static final int PLAYER_MAIN_ARM_METADATA_INDEX = 15;
    private static final int PLAYER_SKIN_PARTS_METADATA_INDEX = 16;

    public static void applyAppearanceSafely(final @NotNull LayBodyAppearance appearance,
                                             final @NotNull WrapperPlayer fakeBodyEntity) {
        try {
            fakeBodyEntity.setTextureProperties(appearance.getTextureProperties());
        } catch (final Exception exception) {
            log.debug("Unable to apply appearance for lay fake entity {}", fakeBodyEntity.getEntityId(), exception);
        }
    }

    /**
     * Each of the six slots is converted. A null conversion result is replaced with
     * ItemStack.EMPTY, so every slot on the wrapper is set explicitly and anything previously in
     * that slot is replaced.
     */
    public static void applyEquipment(final @NotNull Player player, final @NotNull WrapperPlayer fakeBodyEntity) {
        final PlayerInventory inventory = player.getInventory();
        final ItemStack helmet = SpigotConversionUtil.fromBukkitItemStack(inventory.getHelmet());
        final ItemStack chestplate = SpigotConversionUtil.fromBukkitItemStack(inventory.getChestplate());
        final ItemStack leggings = SpigotConversionUtil.fromBukkitItemStack(inventory.getLeggings());
        final ItemStack boots = SpigotConversionUtil.fromBukkitItemStack(inventory.getBoots());
        final ItemStack mainHand = SpigotConversionUtil.fromBukkitItemStack(inventory.getItemInMainHand());
        final ItemStack offHand = SpigotConversionUtil.fromBukkitItemStack(inventory.getItemInOffHand());

        fakeBodyEntity.getEquipment().setHelmet(Objects.requireNonNullElse(helmet, ItemStack.EMPTY));
        fakeBodyEntity.getEquipment().setChestplate(Objects.requireNonNullElse(chestplate, ItemStack.EMPTY));
        fakeBodyEntity.getEquipment().setLeggings(Objects.requireNonNullElse(leggings, ItemStack.EMPTY));
        fakeBodyEntity.getEquipment().setBoots(Objects.requireNonNullElse(boots, ItemStack.EMPTY));
        fakeBodyEntity.getEquipment().setMainHand(Objects.requireNonNullElse(mainHand, ItemStack.EMPTY));
        fakeBodyEntity.getEquipment().setOffhand(Objects.requireNonNullElse(offHand, ItemStack.EMPTY));
    }

    /**
     * The arm is sent with the HUMANOID_ARM data type and the mask with the BYTE data type. The
     * list has exactly these two entries and cannot be modified.
     */
    public static @NotNull WrapperPlayServerEntityMetadata createAppearanceMetadataPacket(final int entityId,
                                                                                          final @NotNull LayBodyAppearance appearance) {
        final List<EntityData<?>> metadata = List.of(
                new EntityData<>(PLAYER_MAIN_ARM_METADATA_INDEX, EntityDataTypes.HUMANOID_ARM, appearance.getMainArm()),
                new EntityData<>(PLAYER_SKIN_PARTS_METADATA_INDEX, EntityDataTypes.BYTE, appearance.getSkinPartsMask())
        );
        return new WrapperPlayServerEntityMetadata(entityId, metadata);
    }

    private LayFakeBodyCustomizer() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
