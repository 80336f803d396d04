/*
 * Runs the match timer: a once-per-second task decrements plugin.ingamecd, mirrors it into the
 * players' levels, warns at fixed minute marks and ends in a draw at zero. The task id lives in
 * plugin.game, so both this task and endcd can cancel it. A draw teleports everyone to the lobby
 * spot saved by setlobby, sets the status to RESTART and hands over to endcd. The same handover
 * happens early if fewer than two players remain.
 */
package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class gamecd {
	
	private PixelJumpMain plugin;
	
	public gamecd(PixelJumpMain PixelJumpMain) {
		plugin = PixelJumpMain;
	}

	
	public void startgamecountdown() {
		plugin.game = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

			@Override
			public void run() {				
					plugin.ingamecd--;
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.setLevel(plugin.ingamecd);
					}
					
					// With one or no players online, the restart countdown takes over and this
					// task is cancelled.
					if(Bukkit.getOnlinePlayers().size() == 1 || Bukkit.getOnlinePlayers().size() == 0) {
						Bukkit.broadcastMessage("§cDein Gegner hat das Spiel verlassen. §6Der Server Restartet nun.");
						plugin.endcd.startendcountdown();
						Bukkit.getScheduler().cancelTask(plugin.game);
					}
					
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.setLevel(plugin.ingamecd);
					}
					// The marks are in seconds: 900 is 15 minutes, 600 is 10, 300 is 5 and 60 is
					// 1.
					if(plugin.ingamecd == 900) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage(plugin.prefix + "§aDas Spiel endet in §6" + 15 + " §aMinuten");
					    }	
					}	
					if(plugin.ingamecd == 600) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage(plugin.prefix + "§aDas Spiel endet in §6" + 10 + " §aMinuten");
					    }	
					}
					if(plugin.ingamecd == 300) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage(plugin.prefix + "§aDas Spiel endet in §6" + 5 + " §aMinuten");
					    }	
					}
					if(plugin.ingamecd == 60) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage(plugin.prefix + "§aDas Spiel endet in §6" + 1 + " §aMinuten");
					    }	
					}
					if(plugin.ingamecd == 0) {				
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage(plugin.prefix + "§aDas Spiel endet Unentschieden.");
							onunentschiedenteleport(all);
						}
						// The status is set before endcd starts, so server-list pings during the
						// countdown show the restart text.
						PixelJumpMain.status = GameManager.RESTART;
						plugin.endcd.startendcountdown();							
						Bukkit.getScheduler().cancelTask(plugin.game);
						return;
					}
			}
			
		}, 0l, 20l);
		
	}
	
	public void onunentschiedenteleport(Player p) {
		try { 
		//WORLD HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
		FileConfiguration cfg = plugin.getConfig();
		// Reads the keys written by the setlobby command. Yaw and pitch are stored as doubles and
		// cast to float below.
		String world = cfg.getString("World");
		//x HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	 final double x = cfg.getDouble("PosX");
		
		//y HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	 final double y = cfg.getDouble("PosY");
		
		//z HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	 final double z = cfg.getDouble("PosZ");
		
		 double yaw = cfg.getDouble("PosYaw");		
		 double pitch = cfg.getDouble("PosPitch");
		
		 Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		loc.setPitch((float) pitch);
		loc.setYaw((float) yaw);
		p.teleport(loc);	
		p.getInventory().clear();
		p.closeInventory();
		p.updateInventory();
		p.setGameMode(GameMode.ADVENTURE);
		}catch (Exception e1) {
			p.sendMessage(plugin.prefix + "§cFehler!");

	
		} 
	
	}
	
}
