// Stand-in for the Bukkit API: the colours SpawnCommand uses, each the section sign and its code.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e');

    private final String code;

    ChatColor(char code) { this.code = "\u00a7" + code; }

    @Override
    public String toString() { return code; }
}
