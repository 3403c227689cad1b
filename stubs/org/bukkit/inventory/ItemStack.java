// Bukkit server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private short durability;
    private ItemMeta meta = new ItemMeta();

    /**
     * Ignores amount.
     */
    public ItemStack(Material type, int amount) { this.type = type; }
    public int getTypeId() { return type.getId(); }
    public void setDurability(short durability) { this.durability = durability; }
    /**
     * Returns this meta itself, whereas Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public String toString() { return type + ":" + durability + " " + meta; }
}
