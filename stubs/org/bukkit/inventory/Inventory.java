// Bukkit server API stand-in.
package org.bukkit.inventory;

/**
 * Only an array holds the slots here, while Bukkit's inventory also updates players viewing it.
 */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item; }
    public String getTitle() { return title; }
    public int getSize() { return items.length; }
}
