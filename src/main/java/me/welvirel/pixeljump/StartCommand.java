/*
 * Handles /start: a player with the pixeljump.youtuber permission can cut the lobby countdown to
 * 11 seconds, but only while exactly two players are online.
 */
package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {
	
	private PixelJumpMain plugin;
	
	public StartCommand(PixelJumpMain pixelJumpMain) {
		plugin = pixelJumpMain;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("start")) {
			if(p.hasPermission("pixeljump.youtuber")) {
				if(Bukkit.getOnlinePlayers().size() == 2) {
				// At 11 or more the countdown is clamped to 11, so 45 becomes 11. At 10 or below
				// it is left alone and the player is told.
				if(plugin.lobby >= 11) {
					plugin.lobby = 11;
					p.sendMessage(plugin.prefix + "§3Du hast das Spiel gestartet.");
				}else{
					p.sendMessage(plugin.prefix + "§cDu kannst das Spiel nicht mehr starten da es schon unter 10 Sekunden ist.");
				}				
				}else{
					p.sendMessage(plugin.prefix + "§cEs sind nicht Genügend Spieler online. §7[§e" + Bukkit.getOnlinePlayers().size() + "§8/§e" + plugin.Max_Players + "§7]");
				}
				
			}
		}	
		// Returning false makes Bukkit also show the command's usage text.
		return false;
	}

}
