// Stand-in for a Bukkit server, not a rebuilt one: loads the plug-in that plugin.yml names,
// gives it three worlds and one player, and passes it that player's input lines.
package server;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, Player {
    private final Map<String, Object> description;
    private final JavaPlugin plugin;
    private final PrintStream out;
    private final Set<String> permissions;
    private Location location = new Location(getWorld("world"), 0, 64, 0, 0, 0);

    public StandInServer(File pluginsFolder, PrintStream out, String... permissions) throws Exception {
        this.out = out;
        this.permissions = Set.of(permissions);
        description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    public void dispatch(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("goto") && words.length == 7) {
            teleport(new Location(getWorld(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
        } else if (words[0].startsWith("/")) {
            String name = words[0].substring(1);
            if (((Map<?, ?>) description.get("commands")).containsKey(name)) {
                plugin.onCommand(this, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
            } else {
                out.println("Unknown command.");
            }
        }
    }

    public void stop() { plugin.onDisable(); }

    public World getWorld(String name) {
        return List.of("world", "world_nether", "world_the_end").contains(name) ? () -> name : null;
    }

    public void sendMessage(String message) { out.println(message.replaceAll("\u00a7.", "")); }
    /**
     * Only the names passed in count here, unlike Bukkit, where operators and the permission
     * defaults in plugin.yml also grant permissions.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
    public Location getLocation() { return location; }

    public boolean teleport(Location to) {
        location = to;
        out.println("moved to " + (to.getWorld() == null ? null : to.getWorld().getName()) + " " + to.getX()
                + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
        return true;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"), System.out, args);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.dispatch(in.nextLine());
        server.stop();
    }
}
