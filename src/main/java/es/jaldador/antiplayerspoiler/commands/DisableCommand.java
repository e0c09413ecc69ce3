/*
 * Executor for the disable command. It sets the enabled key to false and saves the config, so
 * Main's timer stops kicking from its next run. It makes no operator check, so any player can run
 * it.
 */
package es.jaldador.antiplayerspoiler.commands;

import es.jaldador.antiplayerspoiler.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DisableCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            player.sendMessage("The plugin has been disabled correctly.");
            disabled();

        } else if (commandSender instanceof ConsoleCommandSender) {
            disabled();
        }
        return true;
    }

    public void disabled() {
        ConsoleCommandSender console = Main.plugin.getServer().getConsoleSender();

        FileConfiguration config = Main.plugin.getConfig();
        config.set("enabled", false);
        // Saving writes the flag to the config file so it survives a restart; the timer itself
        // reads the in-memory value set just above.
        Main.plugin.saveConfig();

        console.sendMessage(ChatColor.DARK_AQUA + "[AntiPlayerSpoiler] The plugin has been disabled correctly.");
    }
}
