/*
 * Runs the built plug-in in an in-process Server and checks it through console lines: spawn an
 * entity, damage and heal it, advance ticks, and read the indicator TextDisplays back as
 * MiniMessage strings. One static server and world serve every test, so entities and state carry
 * over from test to test unless restore clears them.
 */
package dev.drarerix.damageIndicator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.TextDisplay;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DamageIndicatorTest {

    /**
     * Server puts the data folder beside target/classes, named after plugin.yml's name, which this
     * path takes to be DamageIndicator.
     */
    private static final Path DATA = Path.of("target/DamageIndicator");
    private static final MiniMessage MM = MiniMessage.miniMessage();
    private static Server server;
    private static String config;
    /**
     * Last message any run sent; a command that sends nothing leaves the earlier reply, which run
     * then returns.
     */
    private String reply;

    @BeforeAll
    static void start() throws Exception {
        server = new Server("target/classes");
        config = Files.readString(DATA.resolve("config.yml"));
    }

    @AfterEach
    void restore() throws Exception {
        // Runs indicator removals due within 100 ticks so later tests don't see this one's
        // displays.
        run("tick 100");
        configure("", "");
    }

    private String run(String line) throws Exception {
        server.dispatchCommand(message -> reply = MM.serialize(message), line);
        return reply;
    }

    private String configure(String from, String to) throws Exception {
        Files.writeString(DATA.resolve("config.yml"), config.replace(from, to));
        return run("damageindicator reload");
    }

    private List<TextDisplay> displays() {
        return server.getWorld().getEntitiesByClass(TextDisplay.class);
    }

    private List<String> hit(String type, String damage, String heal) throws Exception {
        run("spawn " + type + " 0 64 0");
        // Ids grow across all entities, so the highest living id is the one just spawned.
        int id = server.getWorld().getEntitiesByClass(LivingEntity.class).stream().mapToInt(LivingEntity::getEntityId).max().getAsInt();
        run("damage " + id + " " + damage);
        run("heal " + id + " " + heal);
        return displays().stream().map(display -> MM.serialize(display.text())).toList();
    }

    @Test
    void startWritesDataFolderAndRegistersCommand() throws Exception {
        assertTrue(Files.isRegularFile(DATA.resolve("translations/en_US.properties")));
        assertEquals("<red>Usage: /damageindicator reload", run("damageindicator"));
    }

    @Test
    void damageAndHealShowIndicatorsAboveHitboxUntilDurationEnds() throws Exception {
        // Integer format drops fractions: 4.5 damage on 20 health shows -4 and [15] from 15.5,
        // then healing 2 shows +2 and [17] from 17.5.
        assertEquals(List.of("<red>-4❤<aqua>[15❤]", "<green>+2❤<aqua>[17❤]"), hit("ZOMBIE", "4.5", "2"));
        var at = displays().get(0).getLocation();
        assertEquals(0.5, Math.hypot(at.x(), at.z()), 1e-9);
        // Entities here are 1.8 tall, so the box top is 65.8 and the display sits 0.5 above it.
        assertEquals(64 + 1.8 + 0.5, at.y(), 1e-9);

        run("tick 9");
        assertEquals(2, displays().size());
        // Indicators last 10 ticks: both survive 9 and go on the tenth.
        run("tick 1");
        assertTrue(displays().isEmpty());
    }

    @Test
    void blacklistSmallAmountsAndHealthCap() throws Exception {
        assertEquals(List.of(), hit("ARMOR_STAND", "5", "5"));
        // The extra word cancels both events, so handlers marked ignoreCancelled don't run and
        // health is unchanged.
        assertEquals(List.of(), hit("ZOMBIE", "5 cancelled", "5 cancelled"));
        // 0.3 damage still shows 1 and 19.7 health shows 19; healing 5 shows +5 though health
        // stops at the cap of 20.
        assertEquals(List.of("<red>-1❤<aqua>[19❤]", "<green>+5❤<aqua>[20❤]"), hit("ZOMBIE", "0.3", "5"));
    }

    @Test
    void reloadAppliesEditedConfigAndTabCompletes() throws Exception {
        assertEquals("<green>DamageIndicator reloaded.", configure("number-format: int", "number-format: double"));
        assertEquals(List.of("<red>-4.5❤<aqua>[15.5❤]", "<green>+0.5❤<aqua>[16.0❤]"), hit("ZOMBIE", "4.5", "0.5"));

        assertEquals(List.of("reload"), server.getPluginCommand("damageindicator").tabComplete(null, "damageindicator", new String[]{"re"}));
    }

    @Test
    void languagePicksFileFallsBackAndMarksMissingKeys() throws Exception {
        Files.writeString(DATA.resolve("translations/de_DE.properties"), "command.reload=Neu geladen");
        assertEquals("Neu geladen", configure("language: en_US", "language: de_DE"));
        assertEquals("<red>Missing lang key: command.usage", run("damageindicator"));
        assertEquals("<green>DamageIndicator reloaded.", configure("language: en_US", "language: xx_XX"));
    }
}
