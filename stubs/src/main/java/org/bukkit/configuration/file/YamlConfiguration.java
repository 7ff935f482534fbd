// Stand-in for Bukkit's YAML config; keys such as 'toggle.<uuid>' stay flat.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    // A file that can't be read gives an empty config
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            Optional.ofNullable(new Yaml().<Map<String, Object>>load(reader)).ifPresent(config.values::putAll);
        } catch (IOException e) {
            // none yet
        }
        return config;
    }

    public YamlConfigurationOptions options() { return options; }

    // Filled in at once, so they are saved as with copyDefaults
    public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
    public boolean isSet(String path) { return values.containsKey(path); }
    public void set(String path, Object value) { values.put(path, value); }
    public String getString(String path) { return Objects.toString(values.get(path), null); }
    public boolean getBoolean(String path) { return getBoolean(path, false); }

    public boolean getBoolean(String path, boolean def) {
        Object value = values.get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * A missing path throws a NullPointerException here, where Bukkit returns an empty list.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        ((List<?>) values.get(path)).forEach(item -> list.add(String.valueOf(item)));
        return list;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            writer.write(options.header + new Yaml().dump(values));
        }
    }
}
