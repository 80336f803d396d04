package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class lobbycd {
	private PixelJumpMain plugin;
	
	private int task1;
	



	public lobbycd(PixelJumpMain SuperJumpMain) {
		this.plugin = SuperJumpMain;
		
	}

	public void startlobbycountdown() {
		this.task1 = Bukkit.getScheduler().scheduleSyncRepeatingTask(
				this.plugin, new Runnable() {
					public void run() {
						lobbycd.this.plugin.lobby--;
						for(Player all:Bukkit.getOnlinePlayers()){
							all.setLevel(lobbycd.this.plugin.lobby);
						}
						if (lobbycd.this.plugin.lobby == 60 || lobbycd.this.plugin.lobby == 50|| lobbycd.this.plugin.lobby == 30|| lobbycd.this.plugin.lobby == 15|| lobbycd.this.plugin.lobby == 10) {
							for(Player all:Bukkit.getOnlinePlayers()){
								all.sendMessage(lobbycd.this.plugin.prefix + "§7Das Spiel beginnt in: §e" + lobbycd.this.plugin.lobby+ " §7Sekunden");
							}
						}
						
						if (lobbycd.this.plugin.lobby == 5 || lobbycd.this.plugin.lobby == 4|| lobbycd.this.plugin.lobby == 3|| lobbycd.this.plugin.lobby == 2) {
							for(Player all:Bukkit.getOnlinePlayers()){
								all.sendMessage(lobbycd.this.plugin.prefix + "§7Das Spiel beginnt in: §e" + lobbycd.this.plugin.lobby+ " §7Sekunden");
							}
						}
						
						if (lobbycd.this.plugin.lobby == 1) {
							for(Player all:Bukkit.getOnlinePlayers()){
								all.sendMessage(lobbycd.this.plugin.prefix + "§7Das Spiel beginnt in: §e" + 1+ " §7Sekunde");
							}
						}
						if(lobbycd.this.plugin.lobby==0){
							if(lobbycd.this.plugin.players.size()>=lobbycd.this.plugin.Min_Players){
								
								for (Player blau : PixelJumpMain.ingame) {
									onblau(blau);
									ScoreboardManager.updateScoreboard(blau);
								}
								for (Player rot : PixelJumpMain.ingame2) {
									onrot(rot);
								}
								for(Player all:Bukkit.getOnlinePlayers()){
									all.sendMessage(lobbycd.this.plugin.prefix + "§7Das Spiel startet nun.");
									all.getInventory().clear();
									all.setLevel(0);
								}
								Bukkit.getScheduler().cancelTask(lobbycd.this.task1);
								lobbycd.this.plugin.schutzcd.startschutzcountdown();
								PixelJumpMain.status = GameManager.SCHUTZ;
								
							}else{
								 lobbycd.this.plugin.lobby = 61;
								 Bukkit.broadcastMessage(lobbycd.this.plugin.prefix + "§cWarten auf weitere Spieler...");
								 PixelJumpMain.status = GameManager.LOBBY;
								
							}
							
							
							
							
						
						}
					}
				}, (long) 0, (long) 20);
	}


	public void onblau(final Player p71) {
		
		try {
			FileConfiguration cfg = plugin.getConfig();
			String world=cfg.getString("World3");
			final double x=cfg.getDouble("PosX3");
			final double y=cfg.getDouble("PosY3");
			final double z=cfg.getDouble("PosZ3");
			final double yaw=cfg.getDouble("PosYaw3");
			final double pitch=cfg.getDouble("PosPitch3");
			final Location loc = new Location(Bukkit.getWorld(world), x, y,z);
			loc.setPitch((float)pitch);
			loc.setYaw((float)yaw);
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				public void run() {
				
					p71.teleport(loc);
					p71.closeInventory();
					p71.getInventory().clear();
					p71.updateInventory();
					p71.setGameMode(GameMode.ADVENTURE);
				
				}
			}, 20L);
			
		} catch (Exception e1) {
			p71.sendMessage(plugin.prefix + "§cFehler!");
		}
	}

	public void onrot(final Player p71) {
		
		try {
			FileConfiguration cfg = plugin.getConfig();
			String world=cfg.getString("World4");
			final double x=cfg.getDouble("PosX4");
			final double y=cfg.getDouble("PosY4");
			final double z=cfg.getDouble("PosZ4");
			final double yaw=cfg.getDouble("PosYaw4");
			final double pitch=cfg.getDouble("PosPitch4");
			final Location loc = new Location(Bukkit.getWorld(world), x, y,z);
			loc.setPitch((float)pitch);
			loc.setYaw((float)yaw);
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				public void run() {
				
					p71.teleport(loc);
					p71.closeInventory();
					p71.getInventory().clear();
					p71.updateInventory();
					p71.setGameMode(GameMode.ADVENTURE);
				
				}
			}, 20L);
			
		} catch (Exception e1) {
			p71.sendMessage(plugin.prefix + "§cFehler!");
		}
	}
	
	
}
