package me.pridalix.uwuify.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Uwu implements CommandExecutor {
    Plugin plugin;

    // The text replacements in the form 'from' -> 'to'
    HashMap<String, String> textReplacement = new HashMap<>();

    // The prefixes used during uwu translation
    ArrayList<String> prefixes = new ArrayList<>();

    // The suffixes used during uwu translation
    ArrayList<String> suffixes = new ArrayList<>();

    String globalPrefix = "";
    String globalSuffix = "";

    /**
     * Config is read once here. Later config changes are not seen by this instance.
     */
    public Uwu(Plugin pl) {
        this.plugin = pl;
        // Cache the config settings
        for (String s : plugin.getConfig().getStringList("text-replace")) {
            if (s.length() == 0) {
                continue;
            }

            // 'ove@uv' maps ove to uv. Entries without exactly two parts are skipped, including
            // 'from@', since split drops the trailing empty part.
            String[] parts = s.split("@");
            if (parts.length != 2) {
                continue;
            }

            this.textReplacement.put(parts[0], parts[1]);
        }

        for (String s : plugin.getConfig().getStringList("prefixes")) {
            if (s.length() == 0) {
                continue;
            }
            this.prefixes.add(s);
        }

        for (String s : plugin.getConfig().getStringList("suffixes")) {
            if (s.length() == 0) {
                continue;
            }
            this.suffixes.add(s);
        }

        this.globalPrefix = plugin.getConfig().getString("global-prefix");
        this.globalSuffix = plugin.getConfig().getString("global-suffix");
    }

    public String translate(String message) {
        // Ignore empty messages
        if (message.length() == 0) {
            return "";
        }

        // Remove any colour codes
        final String oldmsg = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', message));

        // Remove duplicate spaces
        message = "";
        // Runs of spaces leave empty pieces. Skipping them gives 'hi   there' -> 'hi there'.
        for (String s : oldmsg.split(" ")) {
            if (s.length() == 0) {
                continue;
            }
            message = message + " " + s;
        }
        if (message.length() > 0) {
            message = message.substring(1);
        }

        // Replace text using the defined text replacements.
        for (String s : this.textReplacement.keySet()) {
            if (s.startsWith("^")) {
                // When the key startswith '^' we will perform case sensitive replacement
                message = message.replaceAll(Pattern.quote(s.substring(1)), this.textReplacement.get(s));
                continue;
            }

            // Otherwise we are being case insensitive
            message = message.replaceAll("(?i)" + Pattern.quote(s), this.textReplacement.get(s));
        }

        // Apply a suffix
        if (this.suffixes.size() > 0) {
            message = message + " " + this.suffixes.get(new Random().nextInt(this.suffixes.size()));
        }

        // Apply a prefix
        if (this.prefixes.size() > 0) {
            message = this.prefixes.get(new Random().nextInt(this.prefixes.size())) + " " + message;
        }

        // Apply global prefix/suffix
        message = this.globalPrefix + message.trim() + this.globalSuffix;

        // Colour the text
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes Bukkit show the command's usage.
        if (args.length == 0) {
            return false;
        }

        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be run by a player.");
            return true;
        }

        String message = "";
        for (String s : args) {
            if (s.length() == 0) {
                continue;
            }

            message = message + " " + s;
        }

        message = this.translate(message);

        // Reset the chat colour before chatting the message
        message = ChatColor.RESET + "" + ChatColor.WHITE + message.replace("%player%", sender.getName());

        // The marker tells the chat listener that this is already translated
        final Player player = (Player) sender;
        player.chat(message + "of4brPTkLCHp9Dxy");
        return true;
    }
}
