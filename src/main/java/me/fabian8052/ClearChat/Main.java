/*
 * Bukkit plugin that, on enable, merges bundled default settings into the saved config and hands
 * the clearchat command to its own executor. Its handler here answers cc by flooding chat with
 * blank lines, then announcing who cleared it.
 */
package me.fabian8052.ClearChat;

import me.fabian8052.ClearChat.commands.clearchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	
	
	@Override
	public void onEnable() {
		loadConfig();
		System.out.println("[ClearChat] ClearChat v" + getDescription().getVersion() + " enabled");
		System.out.println("[ClearChat] ClearChat is made by plugindev");
		this.getCommand("clearchat").setExecutor(new clearchat());
	}
	
	@Override
	public void onDisable() {
		System.out.println("[ClearChat] ClearChat v" + getDescription().getVersion() + " disabled");
		System.out.println("[ClearChat] ClearChat is made by plugindev");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("cc")) {
			if(sender.hasPermission("cc.use")) {
				// Runs 201 times (i from 0 through 200), pushing older chat out of view.
				for (int i = 0; i <= 200; i++) {
					Bukkit.broadcastMessage("");
				}
				String user = sender.getName();
				String msg = getConfig().getString("messages.clear-message");
				// A configured "cleared by %player%" sent by Alex becomes "cleared by Alex".
				msg = msg.replace("%player%", user);
				Bukkit.broadcastMessage("§2[ClearChat] " + ChatColor.translateAlternateColorCodes('&', msg));
				return true;
			}else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You are not allowed to clear the Chat! For help type /cc help"));
				return true;
			}
		}
		// Returning true for other commands keeps Bukkit from printing their usage text.
		return true;
	}
	
	public void loadConfig() {
		FileConfiguration cfg = this.getConfig();
		// saveConfig then writes default keys missing from the file to disk.
		cfg.options().copyDefaults(true);
		saveConfig();
	}

}
