/*
 * Counts the shared plugin.schutz down once per second, announcing 3, 2 and 1, and at zero puts
 * every online player into survival, sets the status to GAME, starts the gamecd countdown and
 * cancels itself.
 */
package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class schutzcd {
	private PixelJumpMain plugin;
	
	/**
	 * Scheduler id of this task, separate from the counter plugin.schutz.
	 */
	int schutz;
	


	public schutzcd(PixelJumpMain pixelJumpMain) {
		plugin = pixelJumpMain;
		
	}

	public void startschutzcountdown(){
		schutz=Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
			plugin.schutz--;
			if(plugin.schutz==3||plugin.schutz==2||plugin.schutz==1){
			for(Player all:Bukkit.getOnlinePlayers()){
				all.sendMessage(plugin.prefix+plugin.schutz+"§6..");
				
			}
			}
			if(plugin.schutz==0){
				for(Player all:Bukkit.getOnlinePlayers()){
					all.sendMessage(plugin.prefix+"§6GO!");
					all.setLevel(0);
					all.setGameMode(GameMode.SURVIVAL);
					
					
				}
				PixelJumpMain.status=GameManager.GAME;
				plugin.gamecd.startgamecountdown();
			Bukkit.getScheduler().cancelTask(schutz);
			
			
			}
				
			}
			
		}, 0L, 20L);
		
	}


}
