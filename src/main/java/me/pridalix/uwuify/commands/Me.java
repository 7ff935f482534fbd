/*
 * Broadcasts '* name text' to every online player, with the arguments joined by spaces and run
 * through the plug-in's current translator.
 */
package me.pridalix.uwuify.commands;

import me.pridalix.uwuify.Uwuify;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Me implements CommandExecutor {
    Uwuify plugin;

    public Me(Uwuify pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            // Returning false makes the server send the command's usage line instead.
            return false;
        }

        // Read on each call, so that a reload reaches it.
        Bukkit.broadcastMessage("* " + sender.getName() + " " + plugin.uwu.translate(String.join(" ", args)));
        return true;
    }
}
