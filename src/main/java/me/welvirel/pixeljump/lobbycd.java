/*
 * Runs the pre-game lobby countdown once per second on the server thread using the shared counter
 * plugin.lobby, and at zero either starts the round or restarts the wait. Starting sends players
 * in PixelJumpMain.ingame and ingame2 to two configured spawn points through onblau and onrot,
 * then hands over to the schutzcd countdown and sets the status to SCHUTZ.
 */
package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class lobbycd {
	private PixelJumpMain plugin;
	
	/**
	 * Scheduler id of the repeating countdown, kept so the task can cancel itself once the round
	 * starts.
	 */
	private int task1;
	



	public lobbycd(PixelJumpMain pixelJumpMain) {
		plugin = pixelJumpMain;
		
	}

	public void startlobbycountdown() {
		// No initial delay and a 20-tick period, so the first run is immediate and later runs come
		// about one second apart.
		task1 = Bukkit.getScheduler().scheduleSyncRepeatingTask(
				plugin, new Runnable() {
					public void run() {
						// The decrement comes before the level update and announcements, so every
						// value shown is the already-lowered count.
						plugin.lobby--;
						for(Player all:Bukkit.getOnlinePlayers()){
							all.setLevel(plugin.lobby);
						}
						if (plugin.lobby == 60 || plugin.lobby == 50|| plugin.lobby == 30|| plugin.lobby == 15|| plugin.lobby == 10) {
							for(Player all:Bukkit.getOnlinePlayers()){
								all.sendMessage(plugin.prefix + "§7Das Spiel beginnt in: §e" + plugin.lobby+ " §7Sekunden");
							}
						}
						
						if (plugin.lobby == 5 || plugin.lobby == 4|| plugin.lobby == 3|| plugin.lobby == 2) {
							for(Player all:Bukkit.getOnlinePlayers()){
								all.sendMessage(plugin.prefix + "§7Das Spiel beginnt in: §e" + plugin.lobby+ " §7Sekunden");
							}
						}
						
						if (plugin.lobby == 1) {
							for(Player all:Bukkit.getOnlinePlayers()){
								all.sendMessage(plugin.prefix + "§7Das Spiel beginnt in: §e" + plugin.lobby+ " §7Sekunde");
							}
						}
						if(plugin.lobby==0){
							// The player count is checked only when the counter reaches zero, not
							// while it runs.
							if(plugin.players.size()>=plugin.Min_Players){
								
								for (Player blau : PixelJumpMain.ingame) {
									onblau(blau);
									ScoreboardManager.updateScoreboard(blau);
								}
								for (Player rot : PixelJumpMain.ingame2) {
									onrot(rot);
								}
								for(Player all:Bukkit.getOnlinePlayers()){
									all.sendMessage(plugin.prefix + "§7Das Spiel startet nun.");
									all.getInventory().clear();
									all.setLevel(0);
								}
								// Cancelling here stops this timer before the next phase's timer
								// is started.
								Bukkit.getScheduler().cancelTask(task1);
								plugin.schutzcd.startschutzcountdown();
								PixelJumpMain.status = GameManager.SCHUTZ;
								
							}else{
								 // Reset to 61 because the next tick decrements first, giving 60
								 // and repeating the 60-second announcement.
								 plugin.lobby = 61;
								 Bukkit.broadcastMessage(plugin.prefix + "§cWarten auf weitere Spieler...");
								 PixelJumpMain.status = GameManager.LOBBY;
								
							}
							
							
							
							
						
						}
					}
				}, 0L, 20L);
	}


	/**
	 * Reads the World3 and PosX3 to PosPitch3 config entries into a Location and, 20 ticks later,
	 * teleports the player there, empties the inventory and sets adventure mode; an exception
	 * while reading or scheduling sends the player an error message.
	 */
	public void onblau(final Player p) {
		
		try {
			FileConfiguration cfg = plugin.getConfig();
			String world=cfg.getString("World3");
			final double x=cfg.getDouble("PosX3");
			final double y=cfg.getDouble("PosY3");
			final double z=cfg.getDouble("PosZ3");
			final double yaw=cfg.getDouble("PosYaw3");
			final double pitch=cfg.getDouble("PosPitch3");
			final Location loc = new Location(Bukkit.getWorld(world), x, y,z);
			// Location keeps yaw and pitch as floats, so the config doubles are narrowed.
			loc.setPitch((float)pitch);
			loc.setYaw((float)yaw);
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				public void run() {
				
					p.teleport(loc);
					p.closeInventory();
					p.getInventory().clear();
					p.updateInventory();
					p.setGameMode(GameMode.ADVENTURE);
				
				}
			}, 20L);
			
		} catch (Exception e1) {
			p.sendMessage(plugin.prefix + "§cFehler!");
		}
	}

	/**
	 * Same steps as onblau, but from the World4 and PosX4 to PosPitch4 entries.
	 */
	public void onrot(final Player p) {
		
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
				
					p.teleport(loc);
					p.closeInventory();
					p.getInventory().clear();
					p.updateInventory();
					p.setGameMode(GameMode.ADVENTURE);
				
				}
			}, 20L);
			
		} catch (Exception e1) {
			p.sendMessage(plugin.prefix + "§cFehler!");
		}
	}
	
	
}
