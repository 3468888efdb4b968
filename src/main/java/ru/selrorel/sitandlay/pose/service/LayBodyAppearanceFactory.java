/*
 * Builds a LayBodyAppearance from a live player's profile properties and client options. Where the
 * client has not reported an option, a default is filled in, so the result always has all three
 * parts. create calls one resolver per part, and these resolvers have no dependencies on each
 * other.
 */
package ru.selrorel.sitandlay.pose.service;

import com.destroystokyo.paper.ClientOption;
import com.destroystokyo.paper.SkinParts;
import com.destroystokyo.paper.profile.ProfileProperty;

import java.util.List;
import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.inventory.MainHand;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.HumanoidArm;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.TextureProperty;

public final class LayBodyAppearanceFactory {

    public static @NotNull LayBodyAppearance create(final @NotNull Player player) {
        return new LayBodyAppearance(
                resolveTextureProperties(player),
                resolveSkinPartsMask(player),
                resolveMainArm(player)
        );
    }

    /**
     * Converts every profile property, not only textures, and keeps each one's name, value and
     * signature.
     */
    private static @NotNull List<TextureProperty> resolveTextureProperties(final @NotNull Player player) {
        return player.getPlayerProfile().getProperties().stream()
                .map(LayBodyAppearanceFactory::toTextureProperty)
                .toList();
    }

    private static @NotNull TextureProperty toTextureProperty(final @NotNull ProfileProperty property) {
        return new TextureProperty(property.getName(), property.getValue(), property.getSignature());
    }

    /**
     * If the client has not reported its skin parts, all parts are shown. The raw int is narrowed
     * to a byte to fit the metadata slot, so bits above the lowest eight are dropped.
     */
    private static byte resolveSkinPartsMask(final @NotNull Player player) {
        final SkinParts skinParts = Objects.requireNonNullElseGet(
                player.getClientOption(ClientOption.SKIN_PARTS),
                SkinParts::allParts
        );
        return (byte) skinParts.getRaw();
    }

    /**
     * A missing main-hand option defaults to RIGHT, and any value other than LEFT maps to the
     * right arm.
     */
    private static @NotNull HumanoidArm resolveMainArm(final @NotNull Player player) {
        final MainHand mainHand = Objects.requireNonNullElse(
                player.getClientOption(ClientOption.MAIN_HAND),
                MainHand.RIGHT
        );
        return mainHand == MainHand.LEFT ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
    }

    private LayBodyAppearanceFactory() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
