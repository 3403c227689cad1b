/*
 * Builds a nine-slot inventory with one wool item per StatusChecker value, coloured and labelled
 * by that checker's current status, and stops players from taking items out of it. open first
 * fills the slots with a "Loading..." placeholder and then overwrites them in enum order, so slot
 * n always shows the nth checker. onClick recognises the menu by its configured title and size and
 * cancels the click. onInteract opens the menu when a player right-clicks holding the configured
 * item. plugin is copied from Main.instance when the class first loads, so Main must set instance
 * before Gui is used.
 */
package me.QuaroLio.McStatus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Gui implements Listener {

    private static Main plugin = Main.instance;

    public static void open(Player p) {
        // The title is the "gui-title" config value with '&' colour codes translated; onClick does
        // the same translation, and the two must match for clicks to be cancelled.
        Inventory inv = Bukkit.createInventory(p, 9, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("gui-title")));
        p.openInventory(inv);
        Item i = new Item(Material.WOOL, 1);
        i.setName(ChatColor.GOLD + "Loading...");
        for (int j = 0; j < StatusChecker.values().length; j++) {
            inv.setItem(j, i.getItem());
            p.updateInventory();
        }

        int n = 0;
        for (StatusChecker statusChecker : StatusChecker.values()) {
            Item item = new Item(Material.WOOL, 1);
            String service = statusChecker.getName();
            StatusChecker.Status status = statusChecker.getStatus(false);
            // A status other than these three leaves the wool without any setColor call.
            if(status == StatusChecker.Status.ONLINE) item.setColor(5);
            if(status == StatusChecker.Status.OFFLINE) item.setColor(14);
            if(status == StatusChecker.Status.UNSTABLE) item.setColor(4);
            item.setName(status.getColor() + service);
            item.setLore(status.getColor() + "" + ChatColor.BOLD + status.getDescription());
            inv.setItem(n, item.getItem());
            n++;
            p.updateInventory();
        }
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The title is compared without regard to case, and the size must also be 9, so another
        // inventory with the same title but a different size is not locked.
        if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("gui-title"))) && e.getInventory().getSize() == 9) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if(!p.hasPermission("mcs.gui.item")) return;
        if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            ItemStack i = p.getItemInHand();
            // Compares the numeric item id in hand with "gui-item", which defaults to 340 when
            // Main writes the config.
            if(i.getTypeId() == plugin.getConfig().getInt("gui-item")) open(p);
        }
    }
}
