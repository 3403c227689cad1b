/*
 * Runs the plug-in through Bukkit.start and Bukkit.run with a local status file, captured standard
 * output and a fresh config, and checks printed text and the written config.yml. Setup joins alex
 * with the plug-in's permissions and bob with none. All tests share one server, its two players,
 * the scheduler clock and the config. Tests that change mcs.status-url therefore set it back
 * before they end.
 */
package me.QuaroLio.McStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class McStatusTest {

    /**
     * Setup routes System.out here, and run clears it before each line, so checks see only that
     * line's output.
     */
    private static ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static File server = new File("target/server"), config = new File(server, "plugins/McStatus/config.yml");
    private static String enabled;

    @BeforeClass
    public static void enable() throws Exception {
        config.delete();
        System.setProperty("mcs.status-url", "file:stubs/status.json");
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.start(server);
        enabled = out.toString("UTF-8") + read(config);
        // bob joins with an empty permission list, so every permission check fails for him.
        run("join alex mcs.status mcs.gui mcs.gui.item mcs.reload");
        run("join bob");
    }

    /** Runs a console line and checks that what it prints holds each text. */
    private static String run(String line, String... texts) throws Exception {
        out.reset();
        Bukkit.run(line);
        String printed = out.toString("UTF-8");
        for(String text : texts) assertTrue(printed, printed.contains(text));
        return printed;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static String write(File file, String text) throws Exception {
        return Files.write(file.toPath(), text.getBytes("UTF-8")).toUri().toString();
    }

    @Test
    public void enablingStartsUpdaterAndMetricsAndWritesTheConfig() {
        assertEquals("Updater: project 82840, McStatus.jar\nMetrics: McStatus\n# McStatus v1.0\nupdater: true\n"
                + "gui-title: '&6&lMcStatus'\ngui-item: 340\nupdate-delay: 30\n", enabled);
    }

    @Test
    public void helpListsTheSubcommands() throws Exception {
        run("console /mcs", "/mcs status §l", "/mcs reload §l");
    }

    @Test
    public void reloadReadsTheConfigAgainWithPermission() throws Exception {
        // The title is edited only on disk, so it reaches the GUI only after a permitted reload.
        write(config, read(config).replace("&6&lMcStatus", "&cEdited"));
        run("bob /mcs reload", "No Permissions");
        run("alex /mcs reload", "Reloaded");
        run("alex /mcs gui", "alex opens §cEdited\n");
    }

    @Test
    public void statusShowsEachServiceAsTheReplyGivesIt() throws Exception {
        run("alex /mcs status", "§6Accounts §ais §aOnline", "§6Game Sessions §ais §eUnstable", "§6Mojang Sessions §ais §cOffline");
        run("bob /mcs status", "No Permissions");
        System.setProperty("mcs.status-url", "file:missing.json");
        run("console /mcs status", "Error: ", "§6Accounts §ais §cOffline");
        System.setProperty("mcs.status-url", "file:stubs/status.json");
    }

    @Test
    public void signsShowAServiceAndFollowTheReply() throws Exception {
        Main.instance.getConfig().set("signs.a.w", "gone");
        // The number on the second line picks a service by 1-based position: 3 gives
        // AUTHENTICATION_SERVER, split across two lines at its space. 10 exceeds the nine services
        // and leaves no sign, while 9 below gives API.
        run("bob sign 1 64 1 [MCS]|3||", "You created a new sign\nsign: §6McStatus|Authentication|Server|§aOnline\n");
        assertTrue(read(config).endsWith("signs.0.w: world\nsigns.0.x: 1\nsigns.0.y: 64\nsigns.0.z: 1\nsigns.0.s: AUTHENTICATION_SERVER\n"));
        run("bob sign 2 64 1 [MCS]|10||", "no sign");
        // The new reply marks the host red, but the sign changes only after 30 seconds in all,
        // matching update-delay: 30 in the config.
        System.setProperty("mcs.status-url", write(new File(server, "reply.json"), "[{\"authserver.mojang.com\":\"red\"}]"));
        run("wait 29");
        run("look 1 64 1", "§aOnline");
        run("wait 1");
        run("look 1 64 1", "§cOffline");
        System.setProperty("mcs.status-url", "file:stubs/status.json");
        run("break 1 64 1");
        run("wait 30");
        run("bob sign 3 64 1 [MCS]|9||");
        assertTrue(read(config).endsWith("signs.0.s: API\n"));
    }

    @Test
    public void guiShowsEachServiceAsColouredWoolThatStaysPut() throws Exception {
        run("alex /mcs gui", "alex opens §", "\nalex hears LEVEL_UP\n");
        // Slot 0 holds the first service as wool with durability 5 and a green name. alex's click
        // in the GUI is cancelled, while bob's click in his own inventory is not.
        run("alex click 0", "WOOL:5 §aAccounts [§a§lWorks fine], cancelled");
        run("alex click 5", "WOOL:14 §cMojang Sessions [§c§lIs down]");
        run("bob click 0", ", not cancelled");
        run("console /mcs gui", "You are not a player");
        run("bob /mcs gui", "No Permissions");
    }

    @Test
    public void rightClickWithTheGuiItemOpensTheGui() throws Exception {
        run("alex hold BOOK");
        run("alex rightclick", "alex opens");
        run("alex hold WOOL");
        run("bob hold BOOK");
        // gui-item 340 in the config is BOOK's id, so only alex holding a book opens the GUI;
        // wool, or bob without permission, prints nothing.
        assertEquals("", run("alex rightclick") + run("bob rightclick"));
    }
}
