/*
 * Checks the event handling around poses. A sneaking main-hand right-click on a near slab or
 * stairs starts a sit. Pressing shift, damage, teleport and world change end a pose with its
 * cancel message, while death, quit and kick end it silently. Per-event flags in settings.yml can
 * keep a pose alive, and players who join see poses that are already running.
 */
package ru.selrorel.sitandlay.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.selrorel.sitandlay.ServerScene;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;

class PoseListenerTest {

    @TempDir
    Path folder;
    private ServerScene scene;

    @BeforeEach
    void start() {
        scene = new ServerScene(folder);
    }

    @AfterEach
    void stop() {
        scene.close();
    }

    @Test
    void sneakingRightClickWithTheMainHandOnASlabSitsOnItAndCancelsTheClick() {
        final Block slab = scene.world.getBlockAt(1, 64, 0);
        slab.setType(Material.OAK_SLAB);
        final Player alice = scene.join("Alice", 0.3, 0.7);
        alice.toggleSneak(true);

        assertTrue(alice.rightClick(slab, EquipmentSlot.HAND).isCancelled());
        assertEquals("You are now sitting.", scene.lastMessage(alice));
        final WrapperEntity seat = scene.entities().get(0);
        // The seat centres on the clicked slab at (1.5, 0.5), not at the player's 0.3, 0.7, and
        // sits at the slab's 63.53 height.
        assertEquals(List.of(1.5, 63.53, 0.5), List.of(seat.getLocation().getX(), seat.getLocation().getY(), seat.getLocation().getZ()));
    }

    @Test
    void rightClickIsLeftAloneUnlessSneakingMainHandOnANearSlabOrStairsWithTheSettingOn() throws IOException {
        final Block stairs = scene.world.getBlockAt(1, 64, 0);
        stairs.setType(Material.OAK_STAIRS);
        final Block farSlab = scene.world.getBlockAt(9, 64, 0);
        // At x 9 the slab is about 8.7 blocks from the player, beyond the default 4.0 reach.
        farSlab.setType(Material.OAK_SLAB);
        final Player alice = scene.join("Alice", 0.3, 0.7);

        assertFalse(alice.rightClick(stairs, EquipmentSlot.HAND).isCancelled());
        alice.toggleSneak(true);
        assertFalse(alice.rightClick(stairs, EquipmentSlot.OFF_HAND).isCancelled());
        // Plain stone is neither a slab nor stairs.
        assertFalse(alice.rightClick(scene.world.getBlockAt(0, 63, 0), EquipmentSlot.HAND).isCancelled());
        assertFalse(alice.rightClick(farSlab, EquipmentSlot.HAND).isCancelled());
        scene.edit("settings.yml", "shiftRightClickOnSlabsAndStairs: true", "shiftRightClickOnSlabsAndStairs: false");
        assertFalse(alice.rightClick(stairs, EquipmentSlot.HAND).isCancelled());
        assertTrue(scene.entities().isEmpty());
        // No rejected click sends a message or creates a seat.
        assertTrue(scene.messages(alice).isEmpty());
    }

    @Test
    void pressingShiftEndsThePoseWithItsMessageAndReleasingDoesNothing() {
        final Player alice = scene.join("Alice", 0.5, 0.5);
        scene.run(alice, "sit");
        // Releasing shift leaves the pose alone; only pressing it ends the pose.
        alice.toggleSneak(false);
        assertEquals(1, scene.entities().size());
        alice.toggleSneak(true);
        assertEquals("Your sit has been cancelled.", scene.lastMessage(alice));

        scene.run(alice, "lay");
        alice.toggleSneak(true);
        assertEquals("Your lay has been cancelled.", scene.lastMessage(alice));
        assertTrue(scene.entities().isEmpty());
    }

    @Test
    void deathQuitAndKickEndThePoseSilently() {
        final List<Player> players = List.of(scene.join("Alice", 0.5, 0.5), scene.join("Bob", 1.5, 1.5), scene.join("Carol", -1.5, -1.5));
        players.forEach(player -> scene.run(player, "sit"));
        final PlayerKickEvent cancelledKick = new PlayerKickEvent(players.get(2));
        // A cancelled kick must not end the pose, so the count stays at 3.
        cancelledKick.setCancelled(true);
        scene.server.getPluginManager().callEvent(cancelledKick);
        assertEquals(3, scene.entities().size());
        players.get(0).die();
        players.get(1).quit();
        players.get(2).kick();

        assertTrue(scene.entities().isEmpty());
        // Each player got only the start message, so these endings are silent.
        players.forEach(player -> assertEquals(List.of("You are now sitting."), scene.messages(player)));
    }

    @Test
    void quitAndKickKeepThePoseWhenCancelOnQuitIsOff() throws IOException {
        // One flag covers both quit and kick.
        scene.edit("settings.yml", "cancelOnQuit: true", "cancelOnQuit: false");
        final Player alice = scene.join("Alice", 0.5, 0.5);
        final Player bob = scene.join("Bob", 1.5, 1.5);
        scene.run(alice, "sit");
        scene.run(bob, "sit");
        alice.quit();
        bob.kick();
        assertEquals(2, scene.entities().size());
    }

    @Test
    void aJoiningPlayerIsShownThePosesAlreadyRunning() {
        scene.run(scene.join("Alice", 0.5, 0.5), "lay");
        scene.run(scene.join("Bob", 1.5, 1.5), "sit");
        final Player carol = scene.join("Carol", -1.5, -1.5);

        assertEquals(3, scene.entities().size());
        scene.entities().forEach(entity -> assertTrue(entity.getViewers().contains(carol.getUniqueId())));
        // Four matches the packets a viewer receives when a lay starts.
        assertEquals(4, scene.packets(carol).size());
    }

    @Test
    void damageTeleportAndWorldChangeEndThePoseWithItsMessage() {
        final Player alice = scene.join("Alice", 0.5, 0.5);
        scene.run(alice, "sit");
        alice.damage(1.0);
        assertEquals("Your sit has been cancelled.", scene.lastMessage(alice));

        scene.run(alice, "lay");
        alice.teleport(new Location(scene.world, 1.5, 64.0, 1.5));
        assertEquals("Your lay has been cancelled.", scene.lastMessage(alice));

        scene.run(alice, "sit");
        scene.server.getPluginManager().callEvent(new PlayerChangedWorldEvent(alice, scene.server.getWorld("nether")));
        assertEquals("Your sit has been cancelled.", scene.lastMessage(alice));
        assertTrue(scene.entities().isEmpty());
    }

    @Test
    void aCancelFlagSetFalseKeepsThePoseThroughItsEvent() throws IOException {
        scene.edit("settings.yml", "cancelOnTeleport: true", "cancelOnTeleport: false");
        final Player alice = scene.join("Alice", 0.5, 0.5);
        scene.run(alice, "sit");
        alice.teleport(new Location(scene.world, 1.5, 64.0, 1.5));
        assertEquals(1, scene.entities().size());

        // A teleport into another world still ends the pose, as a world change, even with
        // cancelOnTeleport off.
        alice.teleport(new Location(scene.server.getWorld("nether"), 1.5, 64.0, 1.5));
        assertEquals("Your sit has been cancelled.", scene.lastMessage(alice));
        assertTrue(scene.entities().isEmpty());
    }
}
