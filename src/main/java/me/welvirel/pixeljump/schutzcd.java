package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class schutzcd {
	private PixelJumpMain plugin;
	
	int schutz;
	


	public schutzcd(PixelJumpMain SuperJumpMain) {
		this.plugin = SuperJumpMain;
		
	}

	public void startschutzcountdown(){
		schutz=Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
			schutzcd.this.plugin.schutz--;
			if(schutzcd.this.plugin.schutz==3||schutzcd.this.plugin.schutz==2||schutzcd.this.plugin.schutz==1){
			for(Player all:Bukkit.getOnlinePlayers()){
				all.sendMessage(schutzcd.this.plugin.prefix+schutzcd.this.plugin.schutz+"§6..");
				
			}
			}
			if(schutzcd.this.plugin.schutz==0){
				for(Player all:Bukkit.getOnlinePlayers()){
					all.sendMessage(schutzcd.this.plugin.prefix+"§6GO!");
					all.setLevel(0);
					all.setGameMode(GameMode.SURVIVAL);
					
					
				}
				PixelJumpMain.status=GameManager.GAME;
				schutzcd.this.plugin.gamecd.startgamecountdown();
			Bukkit.getScheduler().cancelTask(schutz);
			
			
			}
				
			}
			
		}, 0L, 20L);
		
	}


}
