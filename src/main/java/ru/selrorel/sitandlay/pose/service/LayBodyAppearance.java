/*
 * Holds an immutable snapshot of a player's look for the fake lying body: the skin texture
 * properties, the skin-parts bitmask and which arm is the main arm.
 */
package ru.selrorel.sitandlay.pose.service;

import java.util.List;

import lombok.Getter;
import org.jetbrains.annotations.NotNull;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.HumanoidArm;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.TextureProperty;

@Getter
public final class LayBodyAppearance {

    private final List<TextureProperty> textureProperties;
    private final byte skinPartsMask;
    private final HumanoidArm mainArm;

    public LayBodyAppearance(final @NotNull List<TextureProperty> textureProperties,
                             final byte skinPartsMask,
                             final @NotNull HumanoidArm mainArm) {
        // List.copyOf takes a separate unmodifiable copy, so later changes to the caller's list
        // never reach this object; it also rejects null elements.
        this.textureProperties = List.copyOf(textureProperties);
        this.skinPartsMask = skinPartsMask;
        this.mainArm = mainArm;
    }
}
