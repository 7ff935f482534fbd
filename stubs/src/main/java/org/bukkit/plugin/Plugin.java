// Stand-in for Bukkit's plug-in interface.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;

public interface Plugin {
    PluginDescriptionFile getDescription();

    Logger getLogger();

    YamlConfiguration getConfig();

    void saveConfig();
}
