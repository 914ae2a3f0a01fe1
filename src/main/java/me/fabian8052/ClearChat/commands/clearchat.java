/*
 * Forwards this command to the "cc" command, run as the same sender with the arguments dropped.
 */
package me.fabian8052.ClearChat.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class clearchat implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Returning dispatchCommand's result means that when "cc" is not found, Bukkit shows this
		// command's usage message.
		return Bukkit.dispatchCommand(sender, "cc");
	}

}
