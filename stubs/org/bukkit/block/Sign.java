// Bukkit server API stand-in.
package org.bukkit.block;

/**
 * Here update() writes lines back without checking the block type, unlike Bukkit.
 */
public class Sign {
    private final Block block;
    private final String[] lines;

    public Sign(Block block) { this.block = block; lines = block.lines.clone(); }
    public void setLine(int index, String line) { lines[index] = line; }
    public void update() { block.lines = lines; }
}
