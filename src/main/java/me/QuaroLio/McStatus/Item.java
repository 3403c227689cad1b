/*
 * Builds a Bukkit ItemStack step by step, from a material and amount to a display name, one-line
 * lore and durability, and hands it out through getItem.
 */
package me.QuaroLio.McStatus;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {

    private ItemStack item;

    public Item(Material material, int amount) {
        item = new ItemStack(material, amount);
    }

    public void setName(String name) {
        // The meta is written back because Bukkit's getItemMeta returns a copy, so changing that
        // copy alone leaves the item as it was.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
    }

    public void setColor(int color) {
        item.setDurability((short) color);
    }

    public void setLore(String lore) {
        ItemMeta meta = item.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
    }

    public ItemStack getItem() {
        return item;
    }
}
