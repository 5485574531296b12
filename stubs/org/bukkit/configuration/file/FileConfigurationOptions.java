// Stand-in for the Bukkit API: a config's options; there are no defaults to copy here.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    /**
     * The flag is ignored here, unlike Bukkit, which stores it.
     */
    public FileConfigurationOptions copyDefaults(boolean value) { return this; }
}
