// Bukkit server API stand-in.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
    private Inventory view = new Inventory(36, "Inventory");
    private ItemStack hand = new ItemStack(Material.AIR, 1);

    public Player(String name, Collection<String> permissions) { super(name, permissions); }
    public ItemStack getItemInHand() { return hand; }
    public void setItemInHand(ItemStack item) { hand = item; }
    public void openInventory(Inventory inventory) { view = inventory; System.out.println(getName() + " opens " + view.getTitle()); }
    /**
     * Returns the Inventory itself, whereas Bukkit returns an InventoryView.
     */
    public Inventory getOpenInventory() { return view; }
    /**
     * Does nothing here.
     */
    public void updateInventory() {}
    /**
     * Prints instead of playing the sound.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(getName() + " hears " + sound); }
    public Location getLocation() { return new Location(Bukkit.getWorld("world"), 0, 0, 0); }
}
