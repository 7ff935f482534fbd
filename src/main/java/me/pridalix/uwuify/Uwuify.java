/*
 * Plugin entry point: it loads the config, binds the uwu commands to their executors and starts
 * metrics. It tells players with update permission about a differing published version, both on
 * enable and when they join. It also rewrites chat for players in uwu mode. The shared Uwu
 * instance does the translation, and rewritten chat carries a marker so the re-sent message passes
 * through unchanged.
 */
package me.pridalix.uwuify;

import me.pridalix.uwuify.commands.GToggle;
import me.pridalix.uwuify.commands.Help;
import me.pridalix.uwuify.commands.Me;
import me.pridalix.uwuify.commands.Reload;
import me.pridalix.uwuify.commands.Toggle;
import me.pridalix.uwuify.commands.Uwu;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Uwuify extends JavaPlugin implements Listener {
    /**
     * Kept as a field so OnChat reuses the translator that serves the uwu command; it is set
     * before the listener is registered at the end of onEnable.
     */
    public Uwu uwu;

    @Override
    public void onEnable() {
        this.reloadConfig();
        // Missing keys are filled from the bundled defaults and saved before the Uwu constructor
        // caches its settings.
        getConfig().options().copyDefaults(true);
        saveConfig();
        this.getCommand("uwureload").setExecutor(new Reload(this));
        this.getCommand("uwuhelp").setExecutor(new Help(this));
        this.getCommand("uwugtoggle").setExecutor(new GToggle(this));
        this.getCommand("uwutoggle").setExecutor(new Toggle(this));
        uwu = new Uwu(this);
        this.getCommand("uwu").setExecutor(uwu);
        this.getCommand("uwume").setExecutor(new Me(this));

        int pluginId = 10608;
        new Metrics(this, pluginId);


        final int resource_id = 89912;
        UpdateChecker checker = new UpdateChecker(this, resource_id);
        checker.getVersion(version -> {
            // Any mismatch with the running version triggers the notice, including an older
            // reported version.
            if (!this.getDescription().getVersion().equalsIgnoreCase(version)) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    if (p.hasPermission("uwuify.update") || p.isOp()) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fUwuify update available. Latest version: &c&l[" + version + "]&r"));
                    }
                }
            }
        });

        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent event) {
        if (event.getPlayer().hasPermission("uwuify.update") || event.getPlayer().isOp()) {
            UpdateChecker checker = new UpdateChecker(this, 89912);
            checker.getVersion(version -> {
                if (!this.getDescription().getVersion().equalsIgnoreCase(version)) {
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&fUwuify update available. Latest version: &c&l[" + version + "]&r"));
                }
            });
        }
    }

    @EventHandler
    public void OnChat(PlayerChatEvent event) {
        // Messages carrying the marker were already translated; strip the marker and let them through
        if (event.getMessage().endsWith("of4brPTkLCHp9Dxy")) {
            // Cuts exactly 16 characters, the marker's length. This literal and those appended
            // below and in Uwu must stay identical.
            event.setMessage(event.getMessage().substring(0, event.getMessage().length() - 16));
            return;
        }

        Player player = event.getPlayer();
        // A missing toggle entry reads as false, so either the player's own flag or global mode
        // enables translation.
        if (getConfig().getBoolean("toggle." + player.getUniqueId().toString(), false) || getConfig().getBoolean("global-uwu-mode")) {
            event.setCancelled(true);
            // Cancelling drops the original text, and player.chat fires a new chat event with the
            // translated text. The trailing marker sends that event into the early return above,
            // so it is not translated again without end.
            player.chat(uwu.translate(event.getMessage()) + "of4brPTkLCHp9Dxy");
        }
    }
}
