// Bukkit server API stand-in.
package org.bukkit;

public enum Material {
    AIR(0), WOOL(35), BOOK(340);

    private final int id;

    Material(int id) { this.id = id; }
    public int getId() { return id; }
}
