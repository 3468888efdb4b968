// Stand-in for EntityLib: a packet-only player entity (profile, skin, head rotation, equipment).
package ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper;

import java.util.List;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type.EntityTypes;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.TextureProperty;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player.UserProfile;

/**
 * Setters here only store values; EntityLib's WrapperPlayer also sends tab-list and head-rotation
 * changes to viewers of a spawned player.
 */
public final class WrapperPlayer extends WrapperEntity {

    private final UserProfile profile;
    private final WrapperEntityEquipment equipment = new WrapperEntityEquipment();
    private boolean inTablist = true;
    private List<TextureProperty> textureProperties = List.of();
    private float headYaw;
    private float headPitch;

    public WrapperPlayer(final UserProfile profile, final int entityId) {
        super(profile.getUuid(), entityId, EntityTypes.PLAYER);
        this.profile = profile;
    }

    public void setInTablist(final boolean inTablist) {
        this.inTablist = inTablist;
    }

    public void setTextureProperties(final List<TextureProperty> textureProperties) {
        this.textureProperties = List.copyOf(textureProperties);
    }

    public void rotateHead(final float yaw, final float pitch) {
        headYaw = yaw;
        headPitch = pitch;
    }

    public String getUsername() {
        return profile.getName();
    }

    public boolean isInTablist() {
        return inTablist;
    }

    public List<TextureProperty> getTextureProperties() {
        return textureProperties;
    }

    public float getHeadYaw() {
        return headYaw;
    }

    public WrapperEntityEquipment getEquipment() {
        return equipment;
    }

    @Override
    public String toString() {
        return super.toString() + " profile " + profile + " in tab list " + inTablist + " textures "
                + textureProperties + " head yaw " + headYaw + " pitch " + headPitch + " equipment " + equipment;
    }
}
