// Stand-in for Bukkit's command sender; keeps what it gets.
package org.bukkit.command;

import java.util.*;

import org.bukkit.Bukkit;

public class CommandSender {
    public final List<String> got = new ArrayList<>();
    protected final String name;

    public CommandSender(String name) { this.name = name; }
    public String getName() { return name; }

    public void sendMessage(String message) {
        got.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public boolean isOp() { return Bukkit.ops.contains(name); }

    // A permission that no plugin.yml declares is held by operators only
    public boolean hasPermission(String permission) { return isOp(); }
}
