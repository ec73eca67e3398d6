// Stand-in for the Bukkit API: a YAML file's settings, handed on to the served yamlconfiguration package.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import lombok.AllArgsConstructor;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

@AllArgsConstructor
public class YamlConfiguration {
    private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(file.exists() ? org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file)
                : new org.bspfsystems.yamlconfiguration.file.YamlConfiguration());
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }

    public boolean contains(String path) {
        return yaml.contains(path);
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public String getString(String path, String def) {
        return yaml.getString(path, def);
    }

    public int getInt(String path) {
        return yaml.getInt(path);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return yaml.getConfigurationSection(path);
    }
}
