/*
 * Bukkit plugin entry point that keeps listed players from being the only one online. On enable it
 * writes the default config, registers the add, enable and disable executors, makes sure the data
 * folder and users.txt exist, then starts a repeating check. The command classes reach this
 * instance through the static plugin field and share users.txt and the enabled config key with it.
 */
package es.jaldador.antiplayerspoiler;

import es.jaldador.antiplayerspoiler.commands.AddCommand;
import es.jaldador.antiplayerspoiler.commands.DisableCommand;
import es.jaldador.antiplayerspoiler.commands.EnableCommand;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
    /**
     * Assigned in the constructor, so it is set once the server creates the plugin; the command
     * classes read it to get the data folder, config and console.
     */
    public static Main plugin;

    public Main() {
        plugin = this;
    }

    @Override
    public void onEnable() {
        this.saveDefaultConfig();

        ConsoleCommandSender console = this.getServer().getConsoleSender();
        console.sendMessage(ChatColor.DARK_AQUA + "[AntiPlayerSpoiler] The plugin has been activated correctly ");

        getCommand("add").setExecutor(new AddCommand());
        getCommand("enable").setExecutor(new EnableCommand());
        getCommand("disable").setExecutor(new DisableCommand());

        // Runs before Task(), so users.txt already exists when the timer first opens it; a missing
        // file would make FileReader throw, and only a stack trace would be printed.
        createFolderAndFile();

        Task();
    }

    @Override
    public void onDisable() {

    }

    private void createFolderAndFile(){
        if (!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }

        File users = new File(getDataFolder(),"users.txt");
        FileConfiguration config = getConfig();

        if (!users.exists()) {
            try {
                users.createNewFile();
                config.addDefault("enabled",true);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    // Every 100 ticks, kicks any listed player who is alone on the server.
    private void Task() {
        new BukkitRunnable() {

            @Override
            public void run() {
                // The flag is read on every run, so the enable and disable commands take effect at
                // the next run without a restart.
                if(getConfig().getBoolean("enabled")){
                    File users = new File(getDataFolder(),"users.txt");

                    String line;

                    try (BufferedReader br = new BufferedReader(new FileReader(users))) {
                        int players = Bukkit.getOnlinePlayers().size();

                        while ((line = br.readLine()) != null) {
                            Player player = Bukkit.getServer().getPlayerExact(line);
                            // getPlayerExact gives null for names not online. So with two names in
                            // users.txt and one of them alone on the server, only that player is
                            // kicked; with two players online, nobody is.
                            if (players == 1 && player != null){
                                player.kickPlayer(player.getDisplayName() +", you have been added to a blacklist, you need to wait for a user to access the server to access your.");
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }.runTaskTimer(this, 0L, 100L);
    }
}
