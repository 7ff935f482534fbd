/*
 * Rereads the config, builds a new translator from it, makes that translator the executor of /uwu
 * and then confirms to the sender.
 */
package me.pridalix.uwuify.commands;

import me.pridalix.uwuify.Uwuify;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {
    Uwuify plugin;

    public Reload(Uwuify pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        plugin.reloadConfig();
        // Uwu reads the config only when built.
        plugin.uwu = new Uwu(plugin);
        // Without this, /uwu would keep running whatever executor it had before.
        plugin.getCommand("uwu").setExecutor(plugin.uwu);
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fUwuify config &areloaded"));
        return true;
    }
}
