/*
 * Checks which block a player stands on, and which blocks count as standable. Feet on or just
 * above a block boundary resolve to the block below, and feet at a carpet's top resolve to the
 * carpet.
 */
package ru.selrorel.sitandlay.pose.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SurfaceBlocksTest {

    @TempDir
    Path folder;

    @Test
    void feetOnABlockBoundaryStandOnTheBlockBelowAndFeetInACarpetOnTheCarpet() {
        final World world = new Server(folder.toFile()).getWorld("world");
        world.getBlockAt(0, 63, 0).setType(Material.STONE);
        world.getBlockAt(0, 64, 0).setType(Material.WHITE_CARPET);

        assertEquals(63, SurfaceBlocks.standingSurface(new Location(world, 0.5, 64.0, 0.5)).getY());
        // A rise of 0.00001 above the boundary still counts as standing on the block below.
        assertEquals(63, SurfaceBlocks.standingSurface(new Location(world, 0.5, 64.00001, 0.5)).getY());
        // 64.0625 is the carpet's top face, so the carpet at y 64 is the surface.
        assertEquals(64, SurfaceBlocks.standingSurface(new Location(world, 0.5, 64.0625, 0.5)).getY());
    }

    @Test
    void airAndWaterAreNotStandable() {
        final World world = new Server(folder.toFile()).getWorld("world");
        world.getBlockAt(0, 63, 0).setType(Material.WATER);
        world.getBlockAt(1, 63, 0).setType(Material.WHITE_CARPET);

        assertFalse(SurfaceBlocks.isStandable(world.getBlockAt(0, 63, 0)));
        assertFalse(SurfaceBlocks.isStandable(world.getBlockAt(0, 64, 0)));
        // Over water at y 63 there is no support, while the carpet at y 63 gives support.
        assertFalse(SurfaceBlocks.isSupported(new Location(world, 0.5, 64.0, 0.5)));
        assertTrue(SurfaceBlocks.isSupported(new Location(world, 1.5, 64.0, 0.5)));
    }
}
