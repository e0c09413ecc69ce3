// Stand-in for a Minecraft server: loads the plugin, runs its commands and ticks its tasks.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private record Task(Runnable body, long delay, long period) {
    }

    private final ConsoleCommandSender console = System.out::println;
    private final List<Player> players = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private JavaPlugin plugin;
    private long ticks;

    public Server() {
        Bukkit.server = this;
    }

    public void load(File pluginsFolder) throws Exception {
        Map<String, Object> spec;
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            spec = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) spec.get("commands"))
                .forEach((name, declared) -> commands.put(name, new Command(String.valueOf(declared.get("usage")))));
        plugin = (JavaPlugin) Class.forName((String) spec.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) spec.get("name")));
        plugin.onEnable();
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Hands out the live list, which Player.kickPlayer edits directly; Bukkit's own server returns
     * a read-only view.
     */
    public List<Player> getOnlinePlayers() {
        return players;
    }

    /**
     * Matches the display name case-sensitively, unlike Bukkit, whose getPlayerExact ignores case
     * and matches the player's name.
     */
    public Player getPlayerExact(String name) {
        return players.stream().filter(player -> player.getDisplayName().equals(name)).findFirst().orElse(null);
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void schedule(Runnable body, long delay, long period) {
        tasks.add(new Task(body, delay, period));
    }

    public void tick() {
        for (Task task : tasks) {
            if (ticks >= task.delay && (ticks - task.delay) % task.period == 0) {
                task.body.run();
            }
        }
        ticks++;
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        Command command = commands.get(words[0]);
        if (command != null) {
            command.execute(sender, words[0], args);
            return;
        }
        // join, op and as are not Bukkit commands; they let the console add players, grant op and
        // send a line as a player.
        switch (sender == console ? words[0] : "") {
            case "join" -> players.add(new Player(args[0]));
            case "op" -> getPlayerExact(args[0]).setOp(true);
            case "as" -> dispatch(getPlayerExact(args[0]), line.trim().split("\\s+", 3)[2]);
            default -> sender.sendMessage("Unknown command");
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                typed.add(in.nextLine());
            }
            typed.add("\n");
        }).start();
        server.load(new File("plugins"));
        while (true) {
            for (String line; (line = typed.poll()) != null; ) {
                if (line.equals("\n")) {
                    server.plugin.onDisable();
                    return;
                }
                try {
                    server.dispatch(server.console, line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            server.tick();
            Thread.sleep(50);
        }
    }
}
