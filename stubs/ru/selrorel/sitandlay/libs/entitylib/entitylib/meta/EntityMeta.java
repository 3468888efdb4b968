// Stand-in for EntityLib: an entity's metadata.
package ru.selrorel.sitandlay.libs.entitylib.entitylib.meta;

public class EntityMeta {

    private boolean invisible;

    public boolean isInvisible() {
        return invisible;
    }

    /**
     * Only a field here; EntityLib sets a bit in the entity's metadata byte.
     */
    public void setInvisible(final boolean invisible) {
        this.invisible = invisible;
    }

    @Override
    public String toString() {
        return "{invisible " + invisible + "}";
    }
}
