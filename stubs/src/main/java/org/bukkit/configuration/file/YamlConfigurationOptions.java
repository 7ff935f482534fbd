// Stand-in for Bukkit's config options.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    String header = "";

    /**
     * Ignores its flag, unlike Bukkit; defaults are always copied.
     */
    public YamlConfigurationOptions copyDefaults(boolean value) { return this; }

    public YamlConfigurationOptions header(String value) {
        header = "# " + value.replace("\n", "\n# ") + "\n";
        return this;
    }
}
