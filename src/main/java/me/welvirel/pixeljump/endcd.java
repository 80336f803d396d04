/*
 * Counts plugin.end down once per second and shows it as every player's experience level. It
 * announces the last seconds and stops the server through the console at zero.
 */
package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class endcd {
	private PixelJumpMain plugin;
	
		public endcd(PixelJumpMain PixelJumpMain) {
			plugin = PixelJumpMain;
		}
	
		int end;
		public void startendcountdown() {
			
			// With a delay of 0 and a period of 20 ticks, the first decrement happens at once and
			// then every second, so a start value of 15 shows 14 immediately.
			end = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

				@Override
				public void run() {
					plugin.end--;
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.setLevel(plugin.end);
					}
					
					if(plugin.end == 10||plugin.end == 5||plugin.end == 4||plugin.end == 3||plugin.end == 2) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							// This also stops the game countdown task whose id gamecd keeps in
							// plugin.game.
							Bukkit.getServer().getScheduler().cancelTask(plugin.game);
							all.sendMessage(plugin.prefix + "§cDer Server Restartet in: §7" + plugin.end + " §eSekunden.");														
						}						
					}
					if(plugin.end == 1) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage(plugin.prefix + "§cDer Server Restartet in: §7" + plugin.end + " §eSekunde.");														
						}						
					}
					if(plugin.end == 0) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage(plugin.prefix + "§cDer Server Restartet §eJetzt.");	
						}						
						// The stop command runs with console rights, and the return only ends this
						// tick.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stop");							
						return;
					}
					}				
				}, 0l, 20l);
			
			}
			
}
