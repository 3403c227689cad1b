/*
 * Each constant pairs a display name with a host, and getStatus reads a JSON-like reply from the
 * URL in system property mcs.status-url, or a fixed default when it is unset. Every call opens and
 * scans the reply anew. The host's colour word is matched to a Status through its ChatColor name.
 * A reply without the host, a word that names none of the three colours, or a failed read all give
 * OFFLINE.
 */
package me.QuaroLio.McStatus;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.ChatColor;

/**
 * A name longer than a sign's 15 characters must have its space at index 14.
 */
public enum StatusChecker {
    ACCOUNTS("Accounts", "account.mojang.com"),
    AUTHENTICATION("Authentication", "auth.mojang.com"),
    AUTHENTICATION_SERVER("Authentication Server", "authserver.mojang.com"),
    TEXTURES("Textures", "textures.minecraft.net"),
    SESSION_MINECRAFT("Game Sessions", "session.minecraft.net"),
    SESSION_MOJANG("Mojang Sessions", "sessionserver.mojang.com"),
    SKINS("Skins", "skins.minecraft.net"),
    MAIN_WEBSITE("Main Website", "minecraft.net"),
    API("API", "api.mojang.com");

    public enum Status {
        ONLINE(ChatColor.GREEN, "Online", "Works fine"),
        UNSTABLE(ChatColor.YELLOW, "Unstable", "Has some problems"),
        OFFLINE(ChatColor.RED, "Offline", "Is down");

        private ChatColor color;
        private String status;
        private String description;

        Status(ChatColor color, String status, String description) {
            this.color = color;
            this.status = status;
            this.description = description;
        }

        public ChatColor getColor() {
            return color;
        }

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }
    }

    private String name;
    private String host;

    StatusChecker(String name, String host) {
        this.name = name;
        this.host = host;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return getStatus(false);
    }

    /**
     * Asks the server at mcs.status-url for the colour of this host's status; cached is unused.
     */
    public Status getStatus(boolean cached) {
        try (Scanner reply = new Scanner(new URL(System.getProperty("mcs.status-url", "https://status.mojang.com/check")).openStream(), "UTF-8")) {
            // A horizon of 0 searches the whole reply, and reply.match() then holds the captured
            // word that the loop reads.
            if(reply.findWithinHorizon("\"" + host + "\":\"(\\w+)\"", 0) != null) {
                for (Status status : Status.values()) {
                    // For example, a reply holding "authserver.mojang.com":"red" captures red,
                    // which equals RED ignoring case, so OFFLINE is returned; green and yellow
                    // give ONLINE and UNSTABLE in the same way.
                    if(status.getColor().name().equalsIgnoreCase(reply.match().group(1))) return status;
                }
            }
        } catch (IOException e) {
            Main.instance.error(e);
        }
        return Status.OFFLINE;
    }
}
