/*
 * Drives /sit and /lay through dispatched commands. It checks the seat and body entities they
 * create, who sees them, the packets a second player receives, the refusal order, permission
 * lists, and how the two poses toggle and replace each other. Each test gets a fresh scene that is
 * closed afterwards.
 */
package ru.selrorel.sitandlay.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import com.destroystokyo.paper.ClientOption;
import com.destroystokyo.paper.SkinParts;
import com.destroystokyo.paper.profile.ProfileProperty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MainHand;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.selrorel.sitandlay.ServerScene;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.meta.other.ArmorStandMeta;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperPlayer;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.entity.type.EntityTypes;

class PoseCommandTest {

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
    void sitPutsThePlayerOnAnInvisibleSeatShownToEveryoneAndSitAgainRemovesIt() {
        final Player alice = scene.join("Alice", 0.3, 0.7);
        final Player bob = scene.join("Bob", 1.5, 1.5);
        // Sitting keeps the player's own x and z (0.3, 0.7) and puts the seat one block below the
        // feet, at y 63.
        scene.run(alice, "sit");

        assertEquals("You are now sitting.", scene.lastMessage(alice));
        final WrapperEntity seat = scene.entities().get(0);
        assertEquals(EntityTypes.ARMOR_STAND, seat.getEntityType());
        assertEquals(List.of(0.3, 63.0, 0.7), List.of(seat.getLocation().getX(), seat.getLocation().getY(), seat.getLocation().getZ()));
        final ArmorStandMeta meta = (ArmorStandMeta) seat.getEntityMeta();
        assertTrue(meta.isInvisible() && meta.isSmall() && meta.isHasNoBasePlate());
        assertEquals(Set.of(alice.getEntityId()), seat.getPassengers());
        // Viewers include the sitter as well as the other online player.
        assertEquals(Set.of(alice.getUniqueId(), bob.getUniqueId()), seat.getViewers());

        // A second /sit toggles the pose off with "Sit disabled.", not the cancel message.
        scene.run(alice, "sit");
        assertEquals("Sit disabled.", scene.lastMessage(alice));
        assertTrue(seat.isRemoved());
    }

    @Test
    void poseIsRefusedFromTheConsoleThenForVehicleThenPassengersThenGround() {
        scene.run(scene.server.getConsoleSender(), "sit");
        assertEquals("This command is only for players.", scene.lastMessage(scene.server.getConsoleSender()));

        final Player rider = scene.join("Rider", 10.5, 10.5);
        final Player carrier = scene.join("Carrier", 10.5, 12.5);
        final Player floater = scene.join("Floater", 10.5, 14.5);
        // Rider both rides entity 500 and carries 501. The reply names riding, so the vehicle
        // check comes before the passenger check.
        new Entity(500, new Location(scene.world, 10.5, 64.0, 10.5)).addPassenger(rider);
        rider.addPassenger(new Entity(501, rider.getLocation()));
        carrier.addPassenger(new Entity(502, carrier.getLocation()));
        scene.run(rider, "sit");
        scene.run(carrier, "lay");
        // Floater is at z 14.5, outside the stone floor, so only the ground check refuses it.
        scene.run(floater, "sit");

        assertEquals("You cannot sit while riding.", scene.lastMessage(rider));
        assertEquals("You cannot lay with passengers.", scene.lastMessage(carrier));
        assertEquals("You must stand on a solid block.", scene.lastMessage(floater));
        // No refusal leaves an entity behind.
        assertTrue(scene.entities().isEmpty());
    }

    @Test
    void withChecksOnOneListedPermissionIsEnoughAndAnEmptyListRefusesEveryone() throws IOException {
        // The default file ships with checks off; String.replace turns them on for every command
        // line that matches.
        scene.edit("commands.yml", "disablePermissionCheck: true", "disablePermissionCheck: false");
        // The list becomes vip then sit. Bob holds only the second permission yet still sits, so
        // one matching entry suffices.
        scene.edit("commands.yml", "- \"sitandlay.sit\"", "- \"sitandlay.vip\"\n    - \"sitandlay.sit\"");
        final Player alice = scene.join("Alice", 0.5, 0.5);
        final Player bob = scene.join("Bob", 1.5, 1.5);
        bob.addPermission("sitandlay.sit");
        scene.run(alice, "sit");
        scene.run(bob, "sit");
        assertEquals("You do not have permission.", scene.lastMessage(alice));
        assertEquals("You are now sitting.", scene.lastMessage(bob));

        scene.edit("commands.yml", "permissions:\n    - \"sitandlay.vip\"\n    - \"sitandlay.sit\"", "permissions: []");
        scene.run(bob, "sit");
        assertEquals("You do not have permission.", scene.lastMessage(bob));
        // Bob's earlier seat survives, because a refused /sit does not toggle the existing pose
        // off.
        assertEquals(1, scene.entities().size());
    }

    @Test
    void layShowsASleepingBodyInThePlayersLookAndHidesThePlayerUntilLayAgain() {
        // Joined with yaw 30 so the body's rotation can be checked.
        final Player alice = scene.server.join("Alice", new Location(scene.world, 0.3, 64.0, 0.7, 30F, 0F));
        final Player bob = scene.join("Bob", 1.5, 1.5);
        alice.getPlayerProfile().setProperty(new ProfileProperty("textures", "skin", "signed"));
        // 0x15 is 21, which is the BYTE value expected in the body's metadata below.
        alice.setClientOption(ClientOption.SKIN_PARTS, new SkinParts(0x15));
        alice.setClientOption(ClientOption.MAIN_HAND, MainHand.LEFT);
        alice.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        alice.getInventory().setItemInMainHand(new ItemStack(Material.IRON_SWORD));
        scene.run(alice, "lay");

        assertEquals("You are now laying.", scene.lastMessage(alice));
        final WrapperEntity seat = scene.entities().get(0);
        final WrapperPlayer body = (WrapperPlayer) scene.entities().get(1);
        // Unlike sit, the lay seat sits at the block centre (0.5, 0.5) even though the player
        // stands at 0.3, 0.7.
        assertEquals(List.of(0.5, 63.0, 0.5), List.of(seat.getLocation().getX(), seat.getLocation().getY(), seat.getLocation().getZ()));
        assertEquals(Set.of(alice.getEntityId()), seat.getPassengers());
        assertEquals(64.1125, body.getLocation().getY(), 1e-9);
        // For a player at yaw 30 both body yaw and head yaw come out as -120.
        assertEquals(List.of(-120F, -120F), List.of(body.getLocation().getYaw(), body.getHeadYaw()));
        assertEquals("", body.getUsername());
        // The body is a separate nameless profile with a fresh UUID, hidden from the tab list, yet
        // it carries the player's textures and equipment.
        assertNotEquals(alice.getUniqueId(), body.getUuid());
        assertFalse(body.isInTablist());
        assertEquals("textures", body.getTextureProperties().get(0).getName());
        assertEquals("{helmet DIAMOND_HELMET x1, chestplate EMPTY, leggings EMPTY, boots EMPTY, main hand IRON_SWORD x1, offhand EMPTY}",
                body.getEquipment().toString());
        assertEquals(Set.of(alice.getUniqueId(), bob.getUniqueId()), body.getViewers());
        final int id = body.getEntityId();
        // Order matters. Arm and skin metadata come first, then the sleeping pose, then a team
        // that hides the empty name and turns off collision, then a packet blanking entity 1's
        // slots. Entity 1 is Alice, since her sword and helmet return to it later.
        assertEquals(List.of(
                "EntityMetadata{entity " + id + ", [[15] HUMANOID_ARM=LEFT, [16] BYTE=21]}",
                "EntityMetadata{entity " + id + ", [[6] ENTITY_POSE=SLEEPING]}",
                "Teams{CREATE 'sitandlay_lay_" + id + "' {display '', prefix '', suffix '', name tag NEVER, collision NEVER, color aqua, options ALL}, players ['']}",
                "EntityEquipment{entity 1, [MAIN_HAND=EMPTY, OFF_HAND=EMPTY, BOOTS=EMPTY, LEGGINGS=EMPTY, CHEST_PLATE=EMPTY, HELMET=EMPTY]}"),
                scene.packets(bob));
        assertTrue(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));

        scene.run(alice, "lay");
        assertEquals("Lay disabled.", scene.lastMessage(alice));
        assertTrue(seat.isRemoved() && body.isRemoved());
        assertFalse(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
        // Index 4 is the first packet after the four sent when the lay started.
        assertEquals("EntityEquipment{entity 1, [MAIN_HAND=IRON_SWORD x1, OFF_HAND=EMPTY, BOOTS=EMPTY, LEGGINGS=EMPTY, CHEST_PLATE=EMPTY, HELMET=DIAMOND_HELMET x1]}",
                scene.packets(bob).get(4));
    }

    @Test
    void sitAndLayReplaceEachOtherWithoutACancelMessage() {
        final Player alice = scene.join("Alice", 0.5, 0.5);
        scene.run(alice, "lay");
        scene.run(alice, "sit");
        assertEquals(List.of(EntityTypes.ARMOR_STAND), scene.entities().stream().map(WrapperEntity::getEntityType).toList());
        assertFalse(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));

        scene.run(alice, "lay");
        assertEquals(2, scene.entities().size());
        assertEquals(List.of("You are now laying.", "You are now sitting.", "You are now laying."), scene.messages(alice));
    }
}
