/*
 * Lists every command declared in the plug-in's description to the sender, one '/name -
 * description' line each, with & colour codes turned into section signs.
 */
package me.pridalix.uwuify.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Help implements CommandExecutor {
    Plugin plugin;

    public Help(Plugin pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Read from plugin.yml, so the list cannot drift from it.
        plugin.getDescription().getCommands().forEach((name, values) -> {
            // A command declared without a description prints the word null here.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f/" + name + " &7- " + values.get("description")));
        });
        return true;
    }
}
