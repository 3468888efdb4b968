// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final UUID uuid;
    private final int entityId;
    private final List<Entity> passengers = new ArrayList<>();
    private Location location;
    private Entity vehicle;

    public Entity(final int entityId, final Location location) {
        this(UUID.randomUUID(), entityId, location);
    }

    protected Entity(final UUID uuid, final int entityId, final Location location) {
        this.uuid = uuid;
        this.entityId = entityId;
        this.location = location.clone();
    }

    public final UUID getUniqueId() {
        return uuid;
    }

    public final int getEntityId() {
        return entityId;
    }

    public final Location getLocation() {
        return location.clone();
    }

    final void setLocation(final Location location) {
        this.location = location.clone();
    }

    public final World getWorld() {
        return location.getWorld();
    }

    public final List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public final Entity getVehicle() {
        return vehicle;
    }

    /**
     * Always succeeds, even for the entity itself or a repeat, and leaves the passenger on its old
     * vehicle's list; Bukkit checks these.
     */
    public final boolean addPassenger(final Entity passenger) {
        passengers.add(passenger);
        passenger.vehicle = this;
        return true;
    }
}
