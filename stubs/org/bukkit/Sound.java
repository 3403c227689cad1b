// Bukkit server API stand-in.
package org.bukkit;

public enum Sound { LEVEL_UP }
