// Stand-in for the usage statistics: it reaches no server.
package me.QuaroLio.McStatus;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    private JavaPlugin plugin;

    public Metrics(JavaPlugin plugin) throws IOException { this.plugin = plugin; }

    public void start() { System.out.println("Metrics: " + plugin.getDescription().getName()); }
}
