// Bukkit server API stand-in.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    /**
     * Takes a parsed map, not a stream as Bukkit's does.
     */
    public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }
    public String getMain() { return yml.get("main").toString(); }
    public String getName() { return yml.get("name").toString(); }
    public String getVersion() { return yml.get("version").toString(); }
    public Map<?, ?> getCommands() { return (Map<?, ?>) yml.get("commands"); }
}
