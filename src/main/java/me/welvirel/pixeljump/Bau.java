/*
 * Blocks hunger, damage, item pickup and drop, block breaking and placing, and inventory clicks
 * while the shared game status is LOBBY, SCHUTZ or GAME. Each handler reads the static status on
 * PixelJumpMain when its event fires, so a status change takes effect at once. With RESTART, or
 * before a status is set, events pass unchanged. Building the object is all that is needed, since
 * the constructor registers it.
 */
package me.welvirel.pixeljump;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class Bau implements Listener{
	
	private PixelJumpMain plugin;
	
	/**
	 * Registers the handlers itself, and each further instance would register them again, so one
	 * instance is enough.
	 */
	public Bau(PixelJumpMain pixelJumpMain) {
		plugin = pixelJumpMain;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e){
		if(PixelJumpMain.status == GameManager.LOBBY || 
				PixelJumpMain.status == GameManager.SCHUTZ || 
				PixelJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void ondamage(EntityDamageEvent e){
		if(PixelJumpMain.status == GameManager.LOBBY || 
				PixelJumpMain.status == GameManager.SCHUTZ || 
				PixelJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onAufnehmen(PlayerPickupItemEvent e){
		if(PixelJumpMain.status == GameManager.LOBBY || 
				PixelJumpMain.status == GameManager.SCHUTZ || 
				PixelJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(PixelJumpMain.status == GameManager.LOBBY || 
				PixelJumpMain.status == GameManager.SCHUTZ || 
				PixelJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBau(BlockBreakEvent e){
		if(PixelJumpMain.status == GameManager.LOBBY ||
				PixelJumpMain.status == GameManager.SCHUTZ || 
				PixelJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onBau(BlockPlaceEvent e){
		if(PixelJumpMain.status == GameManager.LOBBY ||
				PixelJumpMain.status == GameManager.SCHUTZ || 
				PixelJumpMain.status == GameManager.GAME){
			e.setBuild(false);
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInv(InventoryClickEvent e){
		// Stops clicks in any open inventory, including the player's own, so the lobby items
		// handed out on join stay where they are.
		if(PixelJumpMain.status == GameManager.LOBBY ||
				PixelJumpMain.status == GameManager.SCHUTZ || 
				PixelJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
}
