// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.destroystokyo.paper.ClientOption;
import com.destroystokyo.paper.profile.PlayerProfile;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class Player extends Entity implements CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<Component> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final EntityEquipment equipment = new EntityEquipment(inventory);
    private final PlayerProfile profile = new PlayerProfile();
    private final Map<ClientOption<?>, Object> clientOptions = new HashMap<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private boolean online = true;
    private boolean sneaking;
    private boolean sleeping;

    public Player(final Server server, final String name, final int entityId, final Location location) {
        // As on an offline-mode server, the same name always gets the same uuid.
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), entityId, location);
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public void sendRichMessage(final String message) {
        messages.add(MiniMessage.miniMessage().deserialize(message));
    }

    @Override
    public List<Component> getReceivedMessages() {
        return List.copyOf(messages);
    }

    public void addPermission(final String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(final String permission) {
        // Only permissions added through addPermission count; Bukkit also grants permissions by
        // their declared defaults and operator status.
        return permissions.contains(permission);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(final boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public void setSleeping(final boolean sleeping) {
        this.sleeping = sleeping;
    }

    public void wakeup(final boolean setSpawnLocation) {
        // Ignores setSpawnLocation and only clears the flag; Bukkit throws when the player is not
        // sleeping.
        sleeping = false;
    }

    public Location getEyeLocation() {
        // Uses 1.62 even while sneaking, where Bukkit's eye height is lower.
        return getLocation().add(0, 1.62, 0);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public PlayerProfile getPlayerProfile() {
        return profile;
    }

    @SuppressWarnings("unchecked")
    public <T> T getClientOption(final ClientOption<T> option) {
        // An option never set gives null here; Paper reports the client's current setting.
        return (T) clientOptions.get(option);
    }

    public <T> void setClientOption(final ClientOption<T> option, final T value) {
        clientOptions.put(option, value);
    }

    public boolean addPotionEffect(final PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(final PotionEffectType type) {
        effects.remove(type);
    }

    public boolean hasPotionEffect(final PotionEffectType type) {
        return effects.containsKey(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return List.copyOf(effects.values());
    }

    // Scene helpers: each fires its event through the server's plugin manager.
    private <E extends Event> E fire(final E event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    public void toggleSneak(final boolean sneaking) {
        if (!fire(new PlayerToggleSneakEvent(this, sneaking)).isCancelled()) {
            this.sneaking = sneaking;
        }
    }

    public PlayerInteractEvent rightClick(final Block block, final EquipmentSlot hand) {
        return fire(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, block, hand));
    }

    public void damage(final double amount) {
        // Only fires the event, and a cancel changes nothing; Bukkit's damage lowers the player's
        // health.
        fire(new EntityDamageEvent(this, amount));
    }

    public boolean teleport(final Location to) {
        final Location from = getLocation();
        if (fire(new PlayerTeleportEvent(this, from, to.clone())).isCancelled()) {
            return false;
        }
        setLocation(to);
        final World fromWorld = from.getWorld();
        if (fromWorld != to.getWorld()) {
            fire(new PlayerChangedWorldEvent(this, fromWorld));
        }
        return true;
    }

    public void die() {
        fire(new PlayerDeathEvent(this));
    }

    public void quit() {
        if (online) {
            fire(new PlayerQuitEvent(this));
            online = false;
        }
    }

    // A cancelled kick leaves the player online.
    public void kick() {
        if (online && !fire(new PlayerKickEvent(this)).isCancelled()) {
            quit();
        }
    }
}
