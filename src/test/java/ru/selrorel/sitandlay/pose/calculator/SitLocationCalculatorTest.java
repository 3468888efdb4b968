/*
 * Checks where sit seats are placed. For a player standing on a block, the seat keeps the player's
 * x and z unless autoCenter is on, and Y comes from the feet height. For a clicked slab or stairs
 * the height and offset come from the block's shape.
 */
package ru.selrorel.sitandlay.pose.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.selrorel.sitandlay.config.configs.SettingsConfig;

class SitLocationCalculatorTest {

    @TempDir
    Path folder;
    private Server server;
    private World world;
    /**
     * JUnit creates a new instance per test, so setAutoCenter in one test does not leak into
     * another.
     */
    private final SettingsConfig.Sit settings = new SettingsConfig.Sit();

    @BeforeEach
    void start() {
        server = new Server(folder.toFile());
        world = server.getWorld("world");
    }

    @Test
    void aPlainBlockKeepsThePlayersSpotUnlessAutoCenterAndTheFeetHeightSetsY() {
        world.getBlockAt(0, 63, 0).setType(Material.STONE);
        world.getBlockAt(2, 64, 0).setType(Material.WHITE_CARPET);
        final Player onStone = server.join("Stone", new Location(world, 0.3, 64.0, 0.7));
        final Player onCarpet = server.join("Carpet", new Location(world, 2.3, 64.0625, 0.7));

        assertEquals(List.of(0.3, 63.0, 0.7), xyz(SitLocationCalculator.calculateForPlayer(onStone, settings)));
        // In both cases the seat Y is the feet Y minus one: 64.0 gives 63.0, and 64.0625 on the
        // carpet gives 63.0625.
        assertEquals(List.of(2.3, 63.0625, 0.7), xyz(SitLocationCalculator.calculateForPlayer(onCarpet, settings)));
        settings.setAutoCenter(true);
        // Only x and z move to the block centre; Y is unchanged.
        assertEquals(List.of(0.5, 63.0, 0.5), xyz(SitLocationCalculator.calculateForPlayer(onStone, settings)));
    }

    @Test
    void slabsSeatAtTheirHalfAndStairsMoveAgainstTheirFacing() {
        final Block slab = world.getBlockAt(0, 64, 0);
        slab.setType(Material.OAK_SLAB);
        assertEquals(List.of(0.5, 63.53, 0.5), xyz(SitLocationCalculator.calculateForClickedBlock(settings, slab)));
        ((Slab) slab.getBlockData()).setType(Slab.Type.TOP);
        // Top and double slabs give 64.03, half a block above the bottom slab's 63.53.
        assertEquals(64.03, SitLocationCalculator.calculateForClickedBlock(settings, slab).getY(), 1e-9);
        ((Slab) slab.getBlockData()).setType(Slab.Type.DOUBLE);
        assertEquals(64.03, SitLocationCalculator.calculateForClickedBlock(settings, slab).getY(), 1e-9);

        final Block stairs = world.getBlockAt(0, 64, 0);
        stairs.setType(Material.OAK_STAIRS);
        // The default stairs put the seat at z 0.8, and east-facing stairs at x 0.2. Each moves
        // 0.3 from the centre, away from the facing.
        assertEquals(List.of(0.5, 63.5, 0.8), xyz(SitLocationCalculator.calculateForClickedBlock(settings, stairs)));
        ((Stairs) stairs.getBlockData()).setFacing(BlockFace.EAST);
        assertEquals(List.of(0.2, 63.5, 0.5), xyz(SitLocationCalculator.calculateForClickedBlock(settings, stairs)));
    }

    private static List<Double> xyz(final Location location) {
        return List.of(round(location.getX()), round(location.getY()), round(location.getZ()));
    }

    private static double round(final double value) {
        // Rounds to four decimals, so 63.52999999 becomes 635300 / 10000.0, that is 63.53, and
        // compares equal.
        return Math.round(value * 10000) / 10000.0;
    }
}
