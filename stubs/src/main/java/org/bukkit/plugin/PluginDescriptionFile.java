// Stand-in for Bukkit's plugin.yml reader.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, Object> values;

    /**
     * Unlike Bukkit, name and version go unchecked.
     */
    public PluginDescriptionFile(Map<String, Object> values) { this.values = values; }
    public String getName() { return (String) values.get("name"); }
    public String getVersion() { return String.valueOf(values.get("version")); }
    public Map<String, Map<String, Object>> getCommands() { return (Map) values.get("commands"); }
}
