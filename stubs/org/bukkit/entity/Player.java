// Stand-in for the Bukkit API: a player with permissions and a place.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    boolean hasPermission(String name);
    Location getLocation();
    boolean teleport(Location location);
}
