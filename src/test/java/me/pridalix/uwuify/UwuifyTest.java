/*
 * Runs the plug-in end to end on the stub server. Before each test it writes config.yml and the
 * update file, reloads the plug-in and joins the operator Steve and then Alex. Tests then type
 * chat lines and commands and compare every message each sender received. Each start makes new
 * Player objects, so assertGot sees only the lines received since the last start.
 */
package me.pridalix.uwuify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class UwuifyTest {
    Player steve;
    Player alex;

    static void write(String path, String text) throws Exception {
        Files.write(new File(path).toPath(), text.getBytes());
    }

    // '&' stands for the section sign of colour codes
    static void assertGot(CommandSender sender, String... lines) {
        // Called with no lines, this expects that the sender got nothing.
        assertEquals(String.join("\n", lines), String.join("\n", sender.got).replace('\u00a7', '&'));
    }

    // Enables the plug-in as the server does, with the operator Steve and Alex online
    void start(String globalPrefix) throws Exception {
        System.setProperty("bstats.relocatecheck", "false");
        // The update check reads from target/ instead of the network, and the next line puts
        // version 1.0 in the file for resource 89912.
        System.setProperty("uwuify.update-url", "file:target/");
        write("target/89912", "1.0");
        new File("plugins/Uwuify").mkdirs();
        write("plugins/Uwuify/config.yml", "text-replace: [r@w, L@w, ^N@ny]\nglobal-prefix: '" + globalPrefix + "'\n");
        // Deleted so that uwu() can check that enabling creates it again.
        new File("plugins/bStats/config.yml").delete();
        Bukkit.console.got.clear();
        // Drops the listeners of the previous plug-in instance, so each event reaches only the new
        // one.
        Bukkit.getServer().getPluginManager().listeners.clear();
        JavaPlugin.load(getClass().getClassLoader());
        Bukkit.ops.add("Steve");
        steve = Bukkit.join("Steve");
        alex = Bukkit.join("Alex");
    }

    @Before
    public void setUp() throws Exception {
        start("");
    }

    @Test
    public void uwu() throws Exception {
        assertTrue(new File("plugins/bStats/config.yml").isFile());
        steve.chat("/uwu Hello   &cNo noRLD");
        // With no text, Steve gets only the usage line, as the expected lines show.
        steve.chat("/uwu");
        Bukkit.dispatchCommand(Bukkit.console, "uwu hi");
        assertGot(steve, "<Steve> &r&fHewwo nyo nowwD", "/uwu <message>");
        assertGot(Bukkit.console, "This command can only be run by a player.");
        start("&e%player%: ");
        alex.chat("/uwutoggle");
        alex.chat("/uwu hi");
        assertGot(steve, "<Alex> &r&f&eAlex: hi");
    }

    @Test
    public void toggleAndChatInUwuMode() {
        alex.chat("/uwutoggle");
        alex.chat("I love it");
        steve.chat("/uwutoggle Alex");
        alex.chat("/uwutoggle Steve");
        // The expected lines below show that a non-operator who names someone else toggles their
        // own mode, and so does an operator who names nobody online.
        steve.chat("/uwutoggle Nobody");
        assertGot(alex, "&fuwu mode &aenabled", "<Alex> I wove it", "&fuwu mode &aenabled");
        assertGot(steve, "<Alex> I wove it", "&fuwu mode &cdisabled &r&ffor Alex", "&fuwu mode &aenabled");
    }

    @Test
    public void help() {
        steve.chat("/uwuhelp");
        for (String name : "uwu uwume uwutoggle uwugtoggle uwureload uwuhelp".split(" ")) {
            assertTrue(steve.got.toString().contains("/" + name + " "));
        }
    }

    @Test
    public void me() {
        steve.chat("/uwume waves hello");
        alex.chat("/uwume");
        assertGot(alex, "* Steve waves hewwo", "/uwume <action>");
    }

    @Test
    public void reloadAndGtoggle() throws Exception {
        write("plugins/Uwuify/config.yml", "text-replace: [o@0]\n");
        steve.chat("/uwureload");
        steve.chat("/uwu hello");
        Bukkit.dispatchCommand(Bukkit.console, "uwugtoggle");
        alex.chat("hello");
        assertGot(alex, "<Steve> &r&fhell0", "<Alex> hell0");
    }

    @Test
    public void updateNotice() throws Exception {
        assertGot(steve);
        write("target/89912", "1.1");
        // Rejoining with 1.1 in the file shows the operator the notice, while Alex, who is not an
        // operator, gets none.
        assertGot(Bukkit.join("Steve"), "&fUwuify update available. Latest version: &c&l[1.1]&r");
        assertGot(Bukkit.join("Alex"));
        // A failing check sends no message and does not make the join fail.
        System.setProperty("uwuify.update-url", "file:target/missing/");
        assertGot(Bukkit.join("Steve"));
    }
}
