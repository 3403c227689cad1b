// Bukkit server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

/**
 * Carries no slot or clicked item, unlike Bukkit's.
 */
public class InventoryClickEvent {
    private final Inventory inventory;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory) { this.inventory = inventory; }
    public Inventory getInventory() { return inventory; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
