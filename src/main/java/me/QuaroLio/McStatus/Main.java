/*
 * Plugin entry point. On enable it builds the chat prefix and publishes itself as instance. It
 * then makes sure the config holds its required keys, optionally starts Updater, starts Metrics,
 * registers the Gui and Signs listeners, and starts the sign refresh task. The order matters:
 * instance is set before the listeners and the sign task are created, because Gui and Signs copy
 * Main.instance into static fields. The config is loaded before anything reads "updater",
 * "gui-item" or "update-delay". It also serves the /mcs command and sends exceptions to the
 * console through error and broadcast.
 */
package me.QuaroLio.McStatus;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Shared handle used by the other classes; it is null until onEnable runs.
     */
    public static Main instance;
    /**
     * Prepended to every chat and console message the plugin sends.
     */
    public String prefix;

    public void onEnable() {
        prefix = ChatColor.GRAY + "[" + ChatColor.GOLD + "McStatus" + ChatColor.GRAY + "] " + ChatColor.GREEN;
        instance = this;
        loadConfig();
        loadUpdater();
        loadMetrics();
        loadListeners();
        Signs.startUpdater();
    }

    public void onDisable() {

    }

    /**
     * If the file is missing or any one of the four keys is absent, createConfig rewrites all four
     * with defaults, including keys that were already set. After that first call every key exists,
     * so the later checks pass and createConfig runs at most once here.
     */
    private void loadConfig() {
        if(!new File(getDataFolder() + "/config.yml").exists()) {
            createConfig();
        }
        if(!getConfig().contains("updater")) {
            createConfig();
        }
        if(!getConfig().contains("gui-title")) {
            createConfig();
        }
        if(!getConfig().contains("gui-item")) {
            createConfig();
        }
        if(!getConfig().contains("update-delay")) {
            createConfig();
        }
        saveConfig();
    }
    /**
     * Deletes the file and writes the header and four defaults. The config already loaded in
     * memory is not cleared, so other sections such as "signs" are written back by saveConfig.
     */
    private void createConfig() {
        if(new File(getDataFolder() + "/config.yml").exists()) {
            new File(getDataFolder() + "/config.yml").delete();
        }
        getConfig().options().header(getDescription().getName() + " v" + getDescription().getVersion());

        getConfig().set("updater", true);
        getConfig().set("gui-title", "&6&lMcStatus");
        getConfig().set("gui-item", 340);
        // Seconds between sign refreshes; Signs multiplies this by 20 ticks, so 30 gives 600
        // ticks.
        getConfig().set("update-delay", 30);
        saveConfig();
    }

    private void loadUpdater() {
        // The update check runs only when "updater" is true.
        if(getConfig().getBoolean("updater")) {
            new Updater(this, 82840, getFile(),Updater.UpdateType.DEFAULT,false);
        }
    }

    private void loadMetrics() {
        try {
            // If Metrics fails with an IOException, the error is reported and enabling carries on.
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
            error(e);
        }
    }

    private void loadListeners() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Gui(), this);
        pm.registerEvents(new Signs(), this);
    }

    /**
     * Sends only to the console, not to players; any exception is passed to error.
     */
    public void broadcast(String message) {
        try {
            Bukkit.getConsoleSender().sendMessage(prefix + message);
        } catch (Exception e) {
            error(e);
        }
    }

    /**
     * Prefers getMessage, falls back to getLocalizedMessage, and prints the stack trace only when
     * both are null.
     */
    public void error(Exception e) {
        if(e.getMessage() == null) {
            if (e.getLocalizedMessage() == null) {
                broadcast("Error:");
                e.printStackTrace();
            } else {
                broadcast("Error: " + e.getLocalizedMessage());
            }
        } else {
            broadcast("Error: " +e.getMessage());
        }
    }

    /**
     * Always returns true, so Bukkit never shows its own usage text. With no arguments it shows
     * the help lines. A single argument is matched without regard to case against reload, status
     * and gui. Two or more arguments, or an unknown word such as "/mcs foo", produce no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("mcs")) {
            if (args.length == 0) {
                sender.sendMessage(prefix + "/mcs §lDefault command with help");
                sender.sendMessage(prefix + "/mcs status §lSee the status of the the servers in chat");
                sender.sendMessage(prefix + "/mcs gui §lSee the status of the servers in a gui");
                sender.sendMessage(prefix + "/mcs reload §lReload the configuration");
            }
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("reload")) {
                    if(sender.hasPermission("mcs.reload")) {
                        // Re-reads the file, but the sign task keeps the update-delay it read at
                        // enable time.
                        reloadConfig();
                        sender.sendMessage(prefix + "Reloaded");
                    } else {
                        sender.sendMessage(prefix + "No Permissions");
                    }
                }

                if(args[0].equalsIgnoreCase("status")) {
                    if(sender.hasPermission("mcs.status")) {
                        for (StatusChecker statusChecker : StatusChecker.values()) {
                            String service = statusChecker.getName();
                            StatusChecker.Status status = statusChecker.getStatus(false);
                            sender.sendMessage(prefix + "The §6" + service + " §ais " + status.getColor() + status.getStatus());
                        }
                    } else {
                        sender.sendMessage(prefix + "No Permissions");
                    }
                }
                if(args[0].equalsIgnoreCase("gui")) {
                    if(sender.hasPermission("mcs.gui")) {
                        if(sender instanceof Player) {
                            Gui.open((Player) sender);
                        } else {
                            sender.sendMessage(prefix + "You are not a player");
                        }
                    } else {
                        sender.sendMessage(prefix + "No Permissions");
                    }
                }
            }
        }
        return true;
    }
}
