/*
 * Executor for the add command. It appends args[0] as one line to users.txt, which Main's timer
 * reads as its list of names. Players must be operators, but the console may add names without
 * that check.
 */
package es.jaldador.antiplayerspoiler.commands;

import es.jaldador.antiplayerspoiler.Main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class AddCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes Bukkit show the command's usage; with no arguments there is no
        // name to add.
        if (args.length == 0) {
            return false;
        }

        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (!player.isOp()) {
                return false;
            }

            player.sendMessage(ChatColor.DARK_AQUA + args[0] + " has been added to the list.");
            add(args);

        } else if (sender instanceof ConsoleCommandSender) {
            addByConsole(args);
        }
        // Senders that are neither a player nor the console write nothing but still get true.
        return true;
    }

    private void add(String[] args) {
        try {
            File users = new File(Main.plugin.getDataFolder(),"users.txt");

            // The true flag opens the file in append mode, so earlier names stay; adding the same
            // name twice writes two lines.
            Writer output = new BufferedWriter(new FileWriter(users,true));

            output.append(args[0]).append("\n");

            output.close();

            ConsoleCommandSender console = Main.plugin.getServer().getConsoleSender();
            console.sendMessage(ChatColor.DARK_AQUA + "[AntiPlayerSpoiler] It has been added " + args[0] + " to the list.");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addByConsole(String[] args) {
        add(args);
    }
}
