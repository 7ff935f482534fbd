// Stand-in for Bukkit's JavaPlugin: loads a plug-in and keeps its config.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private YamlConfiguration config;

    // Enables the plug-in whose plugin.yml the loader holds
    public static JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> yaml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yaml.get("main")).newInstance();
        plugin.description = new PluginDescriptionFile(yaml);
        plugin.description.getCommands().forEach((name, values) -> Bukkit.commands.put(name, new Command((String) values.get("usage"))));
        plugin.reloadConfig();
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() { }
    public void onDisable() { }
    /**
     * Always true here, even before onEnable runs.
     */
    public boolean isEnabled() { return true; }
    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return new File("plugins", description.getName()); }
    public Logger getLogger() { return Logger.getLogger(description.getName()); }
    public Server getServer() { return Bukkit.getServer(); }
    public Command getCommand(String name) { return Bukkit.commands.get(name); }
    public YamlConfiguration getConfig() { return config; }

    // The jar's config.yml gives the defaults
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        // A jar without config.yml throws here, where Bukkit just skips the defaults.
        new Yaml().<Map<String, Object>>load(getClass().getClassLoader().getResourceAsStream("config.yml")).forEach(config::addDefault);
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            // Bukkit logs a failed save instead of throwing.
            throw new UncheckedIOException(e);
        }
    }
}
