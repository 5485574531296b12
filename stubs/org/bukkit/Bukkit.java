// Stand-in for the Bukkit API: the one server that the stand-in server sets.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    /**
     * Replaces any earlier server, unlike Bukkit, which throws on a second call.
     */
    public static void setServer(Server s) { server = s; }
}
