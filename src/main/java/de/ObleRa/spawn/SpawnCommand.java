/*
 * Gives players commands to save, teleport to, delete and list named spawn points, stored as
 * world, x, y, z, yaw and pitch keys in the plugin's config file. Each command name runs its own
 * branch of onCommand. Each change is saved to disk straight away, so the file on disk matches the
 * in-memory config unless someone edits the file by hand.
 */
package de.ObleRa.spawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SpawnCommand extends JavaPlugin {
    @Override
    public void onEnable() {
        getLogger().info("Plugin Has Been Enabled!");
        getLogger().warning("Plugin by ExampleAuthor!");
        // Copying defaults and then saving writes config.yml with any default values, so the later
        // reads and writes have a file to work on.
        getConfig().options().copyDefaults(true);
        saveConfig();
        }
    @Override
    public void onDisable() {
        getLogger().info("Plugin Has Been Disabled!");
        getLogger().warning("Plugin by ExampleAuthor!");
        }
    /**
     * All five commands arrive here and are told apart by command name. Each branch checks its own
     * permission and argument count.
     */
    @SuppressWarnings("deprecation")
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
            // Only players can use these commands, since every branch needs the sender's location
            // or can teleport them. Other senders skip to the false return.
            if (sender instanceof Player) {
                Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("setspawn")&& p.hasPermission("system.spawn.set"))
            {
                if (args.length<1) {
                    // The unnamed main spawn is kept under the lowercase key "spawn", apart from
                    // named spawns, which are stored in uppercase.
                    getConfig().set("spawn" + ".world", p.getLocation().getWorld().getName());
                    getConfig().set("spawn" + ".x", p.getLocation().getX());
                    getConfig().set("spawn" + ".y", p.getLocation().getY());
                    getConfig().set("spawn" + ".z", p.getLocation().getZ());
                    // Yaw and pitch are floats on Location and are boxed as Double here. The spawn
                    // command reads them back with getInt.
                    getConfig().set("spawn" + ".yaw", Double.valueOf(p.getLocation().getYaw()));
                    getConfig().set("spawn" + ".pitch", Double.valueOf(p.getLocation().getPitch()));
                    saveConfig();
                    p.sendMessage(ChatColor.GOLD + "saved the spawn!");
                }
                else if (args.length==1) {
                    // The name is uppercased, so "/setspawn lobby" and "/setspawn Lobby" both
                    // write the section LOBBY. Saving the same name again overwrites it.
                    getConfig().set(args[0].toUpperCase() + ".world", p.getLocation().getWorld().getName());
                    getConfig().set(args[0].toUpperCase() + ".x", p.getLocation().getX());
                    getConfig().set(args[0].toUpperCase() + ".y", p.getLocation().getY());
                    getConfig().set(args[0].toUpperCase() + ".z", p.getLocation().getZ());
                    getConfig().set(args[0].toUpperCase() + ".yaw", Double.valueOf(p.getLocation().getYaw()));
                    getConfig().set(args[0].toUpperCase() + ".pitch", Double.valueOf(p.getLocation().getPitch()));
                    saveConfig();
                    p.sendMessage(ChatColor.GOLD + args[0].toUpperCase() + " spawn saved!");   }
                else {
                p.sendMessage(ChatColor.DARK_AQUA + "Dont exists or is not right written: ");
                p.sendMessage(ChatColor.DARK_RED + "/setspawn <name>"); }
            }
            // This branch has no permission check of its own, because the permission depends on
            // which spawn is asked for.
            if (cmd.getName().equalsIgnoreCase("spawn"))
            {
                // The permission is built from the raw argument with no separator, so "/spawn
                // lobby" needs "system.spawn.uselobby". The config lookup uses the uppercased
                // name. Testing the bare section key for null checks that the spawn was saved.
                if (args.length==1 && p.hasPermission("system.spawn.use" +args[0]) && getConfig().getString(args[0].toUpperCase()) !=null) {
                    World w = Bukkit.getServer().getWorld(getConfig().getString(args[0].toUpperCase() + ".world"));
                    double x = getConfig().getDouble(args[0].toUpperCase() + ".x");
                    double y = getConfig().getDouble(args[0].toUpperCase() + ".y");
                    double z = getConfig().getDouble(args[0].toUpperCase() + ".z");
                    // getInt truncates the stored double, so a saved yaw of 93.7 comes back as 93.
                    // It is then widened to float for the Location constructor.
                    int ya = getConfig().getInt(args[0].toUpperCase() + ".yaw");
                    int pi = getConfig().getInt(args[0].toUpperCase() + ".pitch");
                    p.teleport(new Location(w, x, y, z, ya, pi));
                    p.sendMessage(ChatColor.GOLD + "You are now at the " + args[0].toUpperCase() + " Spawn!"); }
                else if (args.length<1 && p.hasPermission("system.spawn.main") && getConfig().getString("spawn") !=null)
                {
                    World w = Bukkit.getServer().getWorld(getConfig().getString("spawn" + ".world"));
                    double x = getConfig().getDouble("spawn" + ".x");
                    double y = getConfig().getDouble("spawn" + ".y");
                    double z = getConfig().getDouble("spawn" + ".z");
                    int ya = getConfig().getInt("spawn" + ".yaw");
                    int pi = getConfig().getInt("spawn" + ".pitch");
                    p.teleport(new Location(w, x, y, z, ya, pi));  }
                else {
                    p.sendMessage(ChatColor.DARK_AQUA + "Dont exists or is not right written: ");
                    p.sendMessage(ChatColor.DARK_RED + "/spawn <name>"); }
            }
            if (cmd.getName().equalsIgnoreCase("delspawn")&& p.hasPermission("system.spawn.delete"))
            {
                // With one argument, the name is uppercased the same way as in setspawn, so any
                // casing of a saved name matches.
                if (args.length==1&&(getConfig().getString(args[0].toUpperCase()) !=null)) {
                    getConfig().set(args[0].toUpperCase() + ".world", null);
                    getConfig().set(args[0].toUpperCase() + ".x", null);
                    getConfig().set(args[0].toUpperCase() + ".y", null);
                    getConfig().set(args[0].toUpperCase() + ".z", null);
                    getConfig().set(args[0].toUpperCase() + ".yaw", null);
                    getConfig().set(args[0].toUpperCase() + ".pitch", null);
                    // Setting the parent key to null removes the now-empty section itself, which
                    // the existence checks in spawn and delspawn rely on.
                    getConfig().set(args[0].toUpperCase(), null);
                    saveConfig();
                    p.sendMessage(ChatColor.GOLD + args[0].toUpperCase() + " spawn removed");}
                else {
                p.sendMessage(ChatColor.DARK_AQUA + "Dont exists or is not right written: ");
                p.sendMessage(ChatColor.DARK_RED + "/delspawn <name>"); }
            }
            if (cmd.getName().equalsIgnoreCase("spawnrel") && p.hasPermission("system.spawn.reload"))
            {
                // Reloading rereads config.yml from disk, so hand edits to the file take effect
                // without a restart.
                reloadConfig();
                p.sendMessage(ChatColor.DARK_AQUA + ""); }

            // This if has no braces, so its body is the whole if/else that follows. The else
            // belongs to the inner help check.
            if (cmd.getName().equalsIgnoreCase("spawns"))
                if (args.length==1 && args[0].equals("help")) {
                    p.sendMessage(ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.DARK_AQUA + " Simplespawn " + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*");
                    p.sendMessage(ChatColor.RED + "/spawn " + ChatColor.YELLOW);
                    p.sendMessage(ChatColor.RED + "/spawn <name> " + ChatColor.YELLOW);
                    // Lines for the permission-gated commands appear only to players who hold that
                    // permission. The spawn lines are always shown.
                    if (p.hasPermission("system.spawn.set")) {
                        p.sendMessage(ChatColor.RED + "/setspawn " + ChatColor.YELLOW);
                        p.sendMessage(ChatColor.RED + "/setspawn <name> " + ChatColor.YELLOW); }
                    if (p.hasPermission("system.spawn.delete")) {
                        p.sendMessage(ChatColor.RED + "/delspawn <name> " + ChatColor.YELLOW); }
                    if (p.hasPermission("system.spawn.reload")) {
                        p.sendMessage(ChatColor.RED + "/spawnrel" + ChatColor.YELLOW); }
                    p.sendMessage(ChatColor.RED + "/spawns help " + ChatColor.YELLOW);
                    p.sendMessage(ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "* " + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "- " + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*" + ChatColor.BLUE + "-" + ChatColor.GREEN + "*");
                }

                else{
                    p.sendMessage(ChatColor.DARK_AQUA + "Not right written: ");
                    p.sendMessage(ChatColor.DARK_RED + "/spawns help"); }
            }
            return false;
    }
}
