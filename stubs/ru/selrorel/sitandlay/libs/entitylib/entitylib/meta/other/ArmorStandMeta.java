// Stand-in for EntityLib: an armor stand's metadata.
package ru.selrorel.sitandlay.libs.entitylib.entitylib.meta.other;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.meta.EntityMeta;

/**
 * Plain fields stand in for the flags that EntityLib's ArmorStandMeta packs as bits into one
 * metadata byte.
 */
public final class ArmorStandMeta extends EntityMeta {

    private boolean small;
    private boolean marker;
    private boolean hasNoBasePlate;

    public boolean isSmall() {
        return small;
    }

    public void setSmall(final boolean small) {
        this.small = small;
    }

    public boolean isMarker() {
        return marker;
    }

    public void setMarker(final boolean marker) {
        this.marker = marker;
    }

    public boolean isHasNoBasePlate() {
        return hasNoBasePlate;
    }

    public void setHasNoBasePlate(final boolean hasNoBasePlate) {
        this.hasNoBasePlate = hasNoBasePlate;
    }

    @Override
    public String toString() {
        return "{invisible " + isInvisible() + ", small " + small + ", marker " + marker
                + ", no base plate " + hasNoBasePlate + "}";
    }
}
