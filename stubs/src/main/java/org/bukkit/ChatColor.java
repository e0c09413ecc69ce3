// Stand-in for the Bukkit API: a chat colour prints as its colour code.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA;

    @Override
    public String toString() {
        return "\u00a73";
    }
}
