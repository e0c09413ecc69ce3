// Stand-in for the Bukkit API: the stand-in server's console prints to standard output.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
