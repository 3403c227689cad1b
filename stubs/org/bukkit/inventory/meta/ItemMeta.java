// Bukkit server API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Name and lore can be set but not read back, unlike Bukkit's getters.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) { displayName = name; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public String toString() { return displayName + " " + lore; }
}
