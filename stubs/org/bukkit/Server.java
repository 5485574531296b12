// Stand-in for the Bukkit API: a server's worlds by name.
package org.bukkit;

public interface Server {
    World getWorld(String name);
}
