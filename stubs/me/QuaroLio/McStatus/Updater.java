// Stand-in for the update check: it reaches no server.
package me.QuaroLio.McStatus;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {

    public enum UpdateType { DEFAULT }

    public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) { System.out.println("Updater: project " + id + ", " + file.getName()); }
}
