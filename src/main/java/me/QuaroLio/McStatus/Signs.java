/*
 * Turns signs whose first line reads "[MCS]" into status displays and refreshes them on a timer.
 * onCreate maps the digit on line two to a StatusChecker. It then stores the world, the
 * coordinates and the checker's constant name under the next free numeric key in "signs", and
 * rewrites the text. startUpdater schedules a repeating synchronous task that walks those entries
 * and rewrites each sign through updateSign. It drops entries whose block is no longer a sign. The
 * entries live in the config shared with Main, so they reach disk only when saveConfig runs.
 */
package me.QuaroLio.McStatus;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class Signs implements Listener {

    private static Main plugin = Main.instance;

    @EventHandler
    public void onCreate(SignChangeEvent e) {
        // The tag is matched without regard to case, so "[mcs]" works as well.
        if(e.getLine(0).equalsIgnoreCase("[MCS]")) {
            if(e.getLine(1).isEmpty()) e.getBlock().breakNaturally();
            StatusChecker sc = null;
            // Lines "1" to "9" each select one checker. Anything else, for example "10", "a" or an
            // empty line, breaks the sign and returns before anything is stored.
            switch(e.getLine(1)) {
                case "1":
                    sc = StatusChecker.ACCOUNTS;
                    break;
                case "2":
                    sc = StatusChecker.AUTHENTICATION;
                    break;
                case "3":
                    sc = StatusChecker.AUTHENTICATION_SERVER;
                    break;
                case "4":
                    sc = StatusChecker.TEXTURES;
                    break;
                case "5":
                    sc = StatusChecker.SESSION_MINECRAFT;
                    break;
                case "6":
                    sc = StatusChecker.SESSION_MOJANG;
                    break;
                case "7":
                    sc = StatusChecker.SKINS;
                    break;
                case "8":
                    sc = StatusChecker.MAIN_WEBSITE;
                    break;
                case "9":
                    sc = StatusChecker.API;
                    break;
                default:
                    e.getBlock().breakNaturally();
                    return;
            }

            // find the first free index under "signs"
            int i = 0;
            if(plugin.getConfig().contains("signs")) {
                // Stops at the first missing index, so with keys 0, 1 and 3 the new sign gets 2,
                // reusing a removed entry's slot.
                while(plugin.getConfig().contains("signs." + i)) {
                    i++;
                }
            }
            Block b = e.getBlock();
            plugin.getConfig().set("signs." + i + ".w", b.getWorld().getName());
            plugin.getConfig().set("signs." + i + ".x", b.getX());
            plugin.getConfig().set("signs." + i + ".y", b.getY());
            plugin.getConfig().set("signs." + i + ".z", b.getZ());
            // Stores the enum constant name so the updater can rebuild it with valueOf; renaming a
            // constant makes valueOf throw for old entries.
            plugin.getConfig().set("signs." + i + ".s", sc.toString());
            e.setLine(0, "§6McStatus");
            // A sign line holds at most 15 characters, so longer names are split, with line one
            // getting the first 14 characters.
            if(sc.getName().length() > 15) {
                 e.setLine(1, sc.getName().substring(0, 14));
                 e.setLine(2, sc.getName().substring(15, sc.getName().length()));
            } else {
                e.setLine(1, sc.getName());
                e.setLine(2, "--------");
            }
            e.setLine(3, sc.getStatus().getColor() + sc.getStatus().getStatus());
            e.getPlayer().sendMessage(plugin.prefix + "You created a new sign");
            // Saves at once so the new entry survives a restart.
            plugin.saveConfig();
        }
    }

    public static void startUpdater() {
        // update-delay is read once, in seconds, and converted to ticks at 20 per second. For
        // example, 30 gives a first run after 600 ticks and then every 600 ticks.
        int delay = plugin.getConfig().getInt("update-delay");
        Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
                if(plugin.getConfig().contains("signs")) {
                    // getKeys(false) returns only the top-level indices, such as "0" and "1", and
                    // not their w/x/y/z/s children.
                    for (String key : plugin.getConfig().getConfigurationSection("signs").getKeys(false)) {
                        World w = Bukkit.getWorld(plugin.getConfig().getString("signs." + key + ".w"));
                        // If the world is not loaded, the sign is skipped this round but its entry
                        // is kept.
                        if(w == null) continue;
                        int x = plugin.getConfig().getInt("signs." + key + ".x");
                        int y = plugin.getConfig().getInt("signs." + key + ".y");
                        int z = plugin.getConfig().getInt("signs." + key + ".z");
                        Location loc = new Location(w, x, y, z);
                        // Only a block still holding a sign is updated. Otherwise the entry is
                        // removed from the in-memory config, which reaches the file only at the
                        // next saveConfig.
                        if(loc.getBlock().getState() instanceof Sign) {
                            Sign s = (Sign) loc.getBlock().getState();

                            StatusChecker st = StatusChecker.valueOf(plugin.getConfig().getString("signs." + key + ".s"));
                            updateSign(s, st);
                        } else {
                            // the sign is gone, forget it
                            plugin.getConfig().set("signs." + key, null);
                        }
                    }
                }
            }
        }, delay * 20, delay * 20);
    }

    /**
     * Writes the same layout onCreate uses. s.update() pushes the changed block state back to the
     * world; without it the new lines stay only in the state snapshot.
     */
    public static void updateSign(Sign s, StatusChecker sc){
        s.setLine(0, "§6McStatus");
        if(sc.getName().length() > 15) {
            s.setLine(1, sc.getName().substring(0, 14));
            s.setLine(2, sc.getName().substring(15, sc.getName().length()));
        } else {
            s.setLine(1, sc.getName());
            s.setLine(2, "--------");
        }
        s.setLine(3, sc.getStatus().getColor() + sc.getStatus().getStatus());
        s.update();
    }
}
