/*
 * Opens a YAML file named name + ".yml" under the given folder, creating the file and its folders
 * if needed, and keeps the parsed config until save writes it back.
 */
package net.dorlelio.eliteenchantskits.utils;

import java.io.File;

import lombok.Getter;
import lombok.SneakyThrows;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileManager {
    private final File file;
    @Getter private final YamlConfiguration config;

    @SneakyThrows
    public FileManager(JavaPlugin plugin, String name, String folder) {
        // The folder is used as a plain path, so folder "data" and name "kits" give data/kits.yml.
        file = new File(folder, name + ".yml");
        file.getParentFile().mkdirs();
        // createNewFile does nothing when the file already exists, so its content is kept.
        file.createNewFile();
        config = YamlConfiguration.loadConfiguration(file);
    }

    @SneakyThrows
    public void save() {
        config.save(file);
    }
}
