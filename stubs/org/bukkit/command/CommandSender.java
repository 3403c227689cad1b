// Bukkit server API stand-in.
package org.bukkit.command;

import java.util.Collection;

public class CommandSender {
    private final String name;
    private final Collection<String> permissions;

    public CommandSender(String name, Collection<String> permissions) { this.name = name; this.permissions = permissions; }
    public String getName() { return name; }
    public boolean hasPermission(String permission) { return permissions == null || permissions.contains(permission); }
    /**
     * Prints name: message instead of delivering it.
     */
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
