// Bukkit server API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    private PluginDescriptionFile description;
    private File dataFolder, file, configFile;
    private FileConfiguration config;

    public final void init(PluginDescriptionFile description, File dataFolder, File file) { this.description = description; this.dataFolder = dataFolder; this.file = file; configFile = new File(dataFolder, "config.yml"); }
    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return dataFolder; }
    public File getFile() { return file; }
    public FileConfiguration getConfig() { if(config == null) reloadConfig(); return config; }
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    /**
     * Reads only the data-folder file, whereas Bukkit also sets defaults from the jar's
     * config.yml.
     */
    public void reloadConfig() { config = new FileConfiguration(); if(configFile.exists()) config.load(configFile); }
    public void saveConfig() { getConfig().save(configFile); }
}
