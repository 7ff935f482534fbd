/*
 * Command executor that flips the server-wide global-uwu-mode flag for any sender, reports the new
 * state and saves the config.
 */
package me.pridalix.uwuify.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class GToggle implements CommandExecutor {
    Plugin plugin;

    public GToggle(Plugin pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // An absent key reads as false, so the first use enables global mode.
        boolean currentValue = plugin.getConfig().getBoolean("global-uwu-mode");
        plugin.getConfig().set("global-uwu-mode", !currentValue);
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fGlobal uwu mode " + (!currentValue ? "&aenabled" : "&cdisabled")));
        plugin.saveConfig();
        return true;
    }
}
