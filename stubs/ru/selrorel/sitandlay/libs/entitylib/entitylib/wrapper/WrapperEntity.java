// Stand-in for EntityLib: a packet-only entity that keeps its state instead of sending it.
package ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.EntityLib;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.meta.EntityMeta;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.meta.other.ArmorStandMeta;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type.EntityType;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type.EntityTypes;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.world.Location;

public class WrapperEntity {

    private static final Set<WrapperEntity> LIVE = new LinkedHashSet<>();

    private final UUID uuid;
    private final int entityId;
    private final EntityType entityType;
    private final EntityMeta entityMeta;
    private final Set<UUID> viewers = new LinkedHashSet<>();
    private final Set<Integer> passengers = new LinkedHashSet<>();
    private Location location;
    private boolean spawned;
    private boolean removed;

    public WrapperEntity(final EntityType entityType) {
        this(UUID.randomUUID(), entityType);
    }

    private WrapperEntity(final UUID uuid, final EntityType entityType) {
        this(uuid, EntityLib.getPlatform().getEntityIdProvider().provide(uuid, entityType), entityType);
    }

    protected WrapperEntity(final UUID uuid, final int entityId, final EntityType entityType) {
        this.uuid = uuid;
        this.entityId = entityId;
        this.entityType = entityType;
        // EntityLib builds the meta class that matches the type; this stub knows only armor
        // stands, so players and every other type get a plain EntityMeta, and consumeEntityMeta
        // with any subclass then throws ClassCastException.
        this.entityMeta = entityType == EntityTypes.ARMOR_STAND ? new ArmorStandMeta() : new EntityMeta();
    }

    public static Collection<WrapperEntity> liveEntities() {
        return List.copyOf(LIVE);
    }

    public <T extends EntityMeta> void consumeEntityMeta(final Class<T> metaClass, final Consumer<T> consumer) {
        consumer.accept(metaClass.cast(entityMeta));
    }

    public void spawn(final Location spawnLocation) {
        location = spawnLocation;
        spawned = true;
        LIVE.add(this);
    }

    public void remove() {
        spawned = false;
        removed = true;
        LIVE.remove(this);
    }

    public void setLocation(final Location newLocation) {
        location = newLocation;
    }

    public void addViewer(final UUID viewer) {
        viewers.add(viewer);
    }

    public void addPassenger(final int passengerId) {
        passengers.add(passengerId);
    }

    public void removePassenger(final int passengerId) {
        passengers.remove(passengerId);
    }

    public Set<Integer> getPassengers() {
        return Collections.unmodifiableSet(passengers);
    }

    public Set<UUID> getViewers() {
        return Collections.unmodifiableSet(viewers);
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getEntityId() {
        return entityId;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public EntityMeta getEntityMeta() {
        return entityMeta;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public String toString() {
        return entityType + " #" + entityId + (removed ? " removed" : spawned ? "" : " not spawned") + " at " + location
                + " meta " + entityMeta + " viewers " + viewers + " passengers " + passengers;
    }
}
