/*
 * Command executor that flips a player's uwu flag, stored under toggle.<uuid>, and saves the
 * config. Non-player senders are refused. A sender with uwuify.toggleother or op may name an
 * online player as the first argument; otherwise the sender's own flag is flipped.
 */
package me.pridalix.uwuify.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Toggle implements CommandExecutor {
    Plugin plugin;

    public Toggle(Plugin pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be run by a player.");
            return true;
        }

        // Extra arguments are ignored. If the name matches no online player, control falls through
        // and toggles the sender instead, without saying so.
        if ((sender.hasPermission("uwuify.toggleother") || sender.isOp()) && args.length > 0) {
            Player player = Bukkit.getPlayer(args[0]);
            if (player != null) {
                boolean currentValue = plugin.getConfig().getBoolean("toggle." + player.getUniqueId().toString());
                plugin.getConfig().set("toggle." + player.getUniqueId().toString(), !currentValue);
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fuwu mode " + (!currentValue ? "&aenabled" : "&cdisabled") + " &r&ffor " + player.getName()));
                plugin.saveConfig();
                return true;
            }
        }

        // Reached by senders without the permission, senders with no argument and unmatched names.
        // An absent key reads as false, so the first toggle enables uwu mode.
        boolean currentValue = plugin.getConfig().getBoolean("toggle." + ((Player) sender).getUniqueId().toString());
        plugin.getConfig().set("toggle." + ((Player) sender).getUniqueId().toString(), !currentValue);
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fuwu mode " + (!currentValue ? "&aenabled" : "&cdisabled")));
        plugin.saveConfig();
        return true;
    }
}
