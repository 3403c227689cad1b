// Bukkit server API stand-in.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');

    private final char code;

    ChatColor(char code) { this.code = code; }
    public String toString() { return "§" + code; }
    /**
     * Lowercase codes only; Bukkit also accepts uppercase ones.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) { return text.replaceAll(altColorChar + "([0-9a-fk-or])", "§$1"); }
}
