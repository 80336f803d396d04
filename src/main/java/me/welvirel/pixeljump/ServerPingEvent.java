/*
 * Sets the server-list message from PixelJumpMain.status, using texts read from settings.yml, and
 * in the lobby and game phases also sets the shown slot count.
 */
package me.welvirel.pixeljump;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerPingEvent implements Listener {       
	 
    public ServerPingEvent(PixelJumpMain pixelJumpMain)     
    {      
        plugin = pixelJumpMain;     
        // Because the object registers itself here, creating it is all that is needed for it to
        // receive ping events.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);  
          
    }      
    
    private PixelJumpMain plugin;
    

    /**
     * Field initializers run before the constructor body, so these texts are read once per object,
     * and later edits to settings.yml are not picked up.
     */
    File file = new File("plugins/PixelJump/einstellungen/settings.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    String lobbymotd = cfg.getString("lobbymotd");
    String ingamemotd = cfg.getString("ingamemotd");
    String restartmotd = cfg.getString("restartmotd");
    
	@EventHandler
     
    public void ServerPing(ServerListPingEvent e) 
     
    {    
       
    
     if(PixelJumpMain.status == GameManager.LOBBY) {
	    e.setMotd(lobbymotd);
	    e.setMaxPlayers(plugin.Max_Players); 
     }
    
     if(PixelJumpMain.status == GameManager.GAME) {
 	    e.setMotd(ingamemotd);
 	   e.setMaxPlayers(plugin.Max_Players); 
     }
     
     // In the restart phase only the message changes, and the slot count stays as the server
     // reports it.
     if(PixelJumpMain.status == GameManager.RESTART) {
  	    e.setMotd(restartmotd); 
      }
     
     
        
    }     
     
     
}
