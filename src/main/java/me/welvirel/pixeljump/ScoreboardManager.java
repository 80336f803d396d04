/*
 * Builds a new sidebar scoreboard on every call and gives it to every online player. The title
 * comes from settings.yml. The rows list each player in PixelJumpMain.ingame and ingame2 with the
 * fall count stored in that player's own stats file. Because the count is part of the row text and
 * the board is rebuilt from scratch, rows from earlier calls never linger.
 */
package me.welvirel.pixeljump;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {     
    public ScoreboardManager(PixelJumpMain pixelJumpMain)      
          
    {        
         
        }@SuppressWarnings("deprecation")
		public static  void updateScoreboard(Player p) {
    	
    	Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        // This two-argument form is deprecated, and so is the name-based getOfflinePlayer lookup
        // below, which is why the warning is suppressed above.
        Objective obj = board.registerNewObjective("aaa", "bbb");
    	
    	File file1 = new File("plugins/PixelJump/einstellungen/settings.yml");
    	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file1);
    	String Scoreboarddisplayname = cfg.getString("Scoreboarddisplayname");
        obj.setDisplayName(Scoreboarddisplayname);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        for(Player blau : PixelJumpMain.ingame) {
        	File file = new File("plugins/PixelJump/playerstats", blau.getName() + ".yml");
        	FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file);
        	 int gefallen = cfg2.getInt(blau.getName() + ".Gefallen");
        	 // The score only sets row order: players from ingame get 5 and players from ingame2
        	 // get 4, so the first list sits above the second. A missing stats file loads as
        	 // empty, and its player shows 0.
        	 Score five = obj.getScore(Bukkit.getOfflinePlayer("§e" + blau.getName() + "§e: §7" + gefallen));
        	 five.setScore(5);
        	 try {
     			 cfg2.save(file);
     		} catch (IOException e) {
     			e.printStackTrace();
     		}
        }
        
        for(Player rot : PixelJumpMain.ingame2) {
        	File file = new File("plugins/PixelJump/playerstats", rot.getName() + ".yml");
        	FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file);
        	 int gefallen = cfg2.getInt(rot.getName() + ".Gefallen");
        	 Score four = obj.getScore(Bukkit.getOfflinePlayer("§e" + rot.getName() + "§e: §7" + gefallen));
        	 four.setScore(4);
        	 try {
     			 cfg2.save(file);
     		} catch (IOException e) {
     			e.printStackTrace();
     		}
        }
        
        // Each online player gets the same board, including players in neither list.
        for(Player all : Bukkit.getOnlinePlayers()){
            all.setScoreboard(board);
        }      
       
    }
    
}
