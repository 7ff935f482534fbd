// Stand-in for the Bukkit server, and an example host that reads typed lines.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final Set<String> ops = new HashSet<>();
    public static final Map<String, Command> commands = new HashMap<>();
    public static final CommandSender console = new CommandSender("CONSOLE");
    static final PluginManager pluginManager = new PluginManager();

    public static Server getServer() { return () -> pluginManager; }
    public static BukkitScheduler getScheduler() { return new BukkitScheduler() { }; }
    public static Collection<Player> getOnlinePlayers() { return players.values(); }
    public static Player getPlayer(String name) { return players.get(name); }

    // UUIDs come from names
    public static boolean getOnlineMode() { return false; }
    public static String getName() { return "stand-in"; }
    public static String getVersion() { return "1.0"; }

    public static void broadcastMessage(String message) {
        // Only players get the line here and nothing is returned; Bukkit's broadcastMessage also
        // reaches the console and returns the number of recipients.
        players.values().forEach(player -> player.sendMessage(message));
    }

    public static Player join(String name) {
        Player player = new Player(name);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public static void dispatchCommand(CommandSender sender, String line) {
        String[] args = line.split(" ");
        Command command = commands.get(args[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length))) {
            sender.sendMessage(command.usage.replace("<command>", args[0]));
        }
    }

    // Enables the jars named, then reads 'op NAME', 'join NAME', 'NAME: TEXT' or a console command
    public static void main(String[] jars) throws Exception {
        for (String jar : jars) {
            JavaPlugin.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Bukkit.class.getClassLoader()));
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            int colon = line.indexOf(": ");
            Player player = players.get(line.substring(0, Math.max(colon, 0)));
            if (line.startsWith("op ")) {
                ops.add(line.substring(3));
            } else if (line.startsWith("join ")) {
                join(line.substring(5));
            } else if (player != null) {
                player.chat(line.substring(colon + 2));
            } else {
                dispatchCommand(console, line);
            }
        }
        // bStats leaves a thread running
        System.exit(0);
    }
}
