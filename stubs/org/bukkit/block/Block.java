// Bukkit server API stand-in.
package org.bukkit.block;

import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;
    /** The sign's lines, or null. */
    public String[] lines;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    /**
     * Null when there is no sign, whereas Bukkit never returns null.
     */
    public Object getState() { return lines == null ? null : new Sign(this); }
    public void breakNaturally() { lines = null; }
}
