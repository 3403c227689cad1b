// Bukkit server API stand-in, with the server that runs the plug-in.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final World world = new World("world");
    private static final Map<String, CommandSender> senders = new HashMap<>();
    private static JavaPlugin plugin;

    /**
     * Ignores owner and accepts any size, whereas Bukkit requires a multiple of nine.
     */
    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static CommandSender getConsoleSender() { return senders.get("console"); }
    public static BukkitScheduler getScheduler() { return scheduler; }
    public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    public static void main(String[] args) throws Exception {
        start(new File("."));
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()) run(in.nextLine());
        plugin.onDisable();
    }

    /**
     * Absent from Bukkit: loads plugin.yml from the classpath, creates its main class, adds a
     * console that passes every permission check, and calls onEnable.
     */
    public static void start(File server) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml")));
        plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        File plugins = new File(server, "plugins");
        plugin.init(description, new File(plugins, description.getName()), new File(plugins, description.getName() + ".jar"));
        senders.put("console", new CommandSender("console", null));
        plugin.onEnable();
    }

    /**
     * Absent from Bukkit: join, wait (seconds of 20 ticks), look and break act on the server.
     * Otherwise the first word names a sender and the second is hold, rightclick, click, sign or a
     * slash command.
     */
    public static void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        if(words[0].equals("join")) senders.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
        if(words[0].equals("wait")) scheduler.pass(Long.parseLong(words[1]) * 20);
        if(words[0].equals("look")) printSign(block(words, 1));
        if(words[0].equals("break")) block(words, 1).breakNaturally();
        if(!senders.containsKey(words[0])) return;
        CommandSender sender = senders.get(words[0]);
        Player player = sender instanceof Player ? (Player) sender : null;
        String label = words[1].substring(1);
        if(words[1].equals("hold")) player.setItemInHand(new ItemStack(Material.valueOf(words[2]), 1));
        else if(words[1].equals("rightclick")) pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        else if(words[1].equals("click")) {
            InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory());
            pluginManager.callEvent(click);
            System.out.println(player.getName() + " clicks " + click.getInventory().getItem(Integer.parseInt(words[2])) + (click.isCancelled() ? ", cancelled" : ", not cancelled"));
        } else if(words[1].equals("sign")) {
            Block block = block(words, 2);
            block.lines = line.trim().split(" +", 6)[5].split("\\|", 4);
            pluginManager.callEvent(new SignChangeEvent(block, player, block.lines));
            printSign(block);
        } else if(plugin.getDescription().getCommands().containsKey(label)) plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
        else sender.sendMessage("Unknown command");
    }

    private static Block block(String[] words, int from) { return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2])); }
    private static void printSign(Block block) { System.out.println(block.lines == null ? "no sign" : "sign: " + String.join("|", block.lines)); }
}
