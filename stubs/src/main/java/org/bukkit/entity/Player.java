// Stand-in for Bukkit's player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChatEvent;

public class Player extends CommandSender {
    public Player(String name) { super(name); }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public void chat(String message) {
        if (message.startsWith("/")) {
            Bukkit.dispatchCommand(this, message.substring(1));
            return;
        }
        PlayerChatEvent event = new PlayerChatEvent(this, message);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            // The format is fixed here; in Bukkit the event can change it with setFormat.
            Bukkit.broadcastMessage("<" + name + "> " + event.getMessage());
        }
    }
}
