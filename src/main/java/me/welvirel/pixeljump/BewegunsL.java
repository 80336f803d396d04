/*
 * Watches movement during GAME and reacts to the block below the player's feet. Water, lava or
 * obsidian sends the player back to their team's start point and adds one to the fall count in
 * their stats file. A gold block ends the round: it announces the winner, starts the end countdown
 * and moves every online player to the lobby point. The config keys ending in 3 are used for the
 * ingame list, those ending in 4 for the ingame2 list, and the unsuffixed keys for the lobby.
 */
package me.welvirel.pixeljump;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class BewegunsL implements Listener{

	private PixelJumpMain plugin;

	public BewegunsL(PixelJumpMain pixelJumpMain) {
		plugin = pixelJumpMain;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onMove(final PlayerMoveEvent e){
		final Player p = e.getPlayer();

		//////Blauruäm
		if(PixelJumpMain.status == GameManager.GAME){
		// The location is moved one block down, so a player at y 65.0 is tested against the block
		// at y 64.
		Location loc = p.getLocation().subtract(0,1,0);
		Block b = loc.getBlock();
		if(b.getType() == Material.STATIONARY_WATER || b.getType() == Material.WATER){
			// A player in neither list, such as a third joiner, is neither reset nor counted.
			if(PixelJumpMain.ingame.contains(p)){
				onblau(p);
				plustod(p);
			}
			if(PixelJumpMain.ingame2.contains(p)){
				onrot(p);
				plustod(p);
			}
		}
		//////Feuerruäm
		final Player p1 = e.getPlayer();
		if(PixelJumpMain.status == GameManager.GAME){
		Location loc1 = p1.getLocation().subtract(0,1,0);
		Block b1 = loc1.getBlock();
		if(b1.getType() == Material.STATIONARY_LAVA || b1.getType() == Material.LAVA){
			if(PixelJumpMain.ingame.contains(p1)){
				onblau(p1);
				plustod(p1);
			}
			if(PixelJumpMain.ingame2.contains(p1)){
				onrot(p1);
				plustod(p1);
			}
		}
		//////Zielruäm
		if(PixelJumpMain.status == GameManager.GAME){
		if(b1.getType() == Material.OBSIDIAN){
			if(PixelJumpMain.ingame.contains(p1)){
				onblau(p1);
				plustod(p1);
			}
			if(PixelJumpMain.ingame2.contains(p1)){
				onrot(p1);
				plustod(p1);
			}
			}
			
		if(b1.getType() == Material.GOLD_BLOCK){
			onteleportlobby(p1);
			// An empty players list adds a draw message and an extra end countdown start, and the
			// winner message below is sent in both cases.
			if(plugin.players.size() == 0){
				Bukkit.broadcastMessage(plugin.prefix + "§3Das Spiel ist §6Unentschieden §3ausgegangen.");
				plugin.endcd.startendcountdown();
			}
			Bukkit.broadcastMessage(plugin.prefix + "§e" + p1.getName() + " §3hat das Spiel gewonnen.");
			plugin.endcd.startendcountdown();
			// The winner is teleported again here along with everyone else.
			for(Player all : Bukkit.getOnlinePlayers()){
				onteleportlobby(all);
			}	
	}
	}

		}
		}
	}
	/**
	 * Missing coordinate keys read as 0.0. An exception from building the location or from
	 * teleporting is caught and only reported to the player.
	 */
	public void onteleportlobby(Player p){
		try {
			FileConfiguration cfg = plugin.getConfig();
			String world = cfg.getString("World");
			double x = cfg.getDouble("PosX");
			double y = cfg.getDouble("PosY");
			double z = cfg.getDouble("PosZ");
			double yaw = cfg.getDouble("PosYaw");
			double pitch = cfg.getDouble("PosPitch");

			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);

			p.teleport(loc);	
		}catch (Exception e1){
			p.sendMessage(plugin.prefix + "§cFehler!");
		}
	}

	/**
	 * Start point for the ingame list, read from World3 and PosX3 to PosPitch3. Yaw and pitch are
	 * stored as doubles and cast to float.
	 */
	public void onblau(Player p){
		try {
			FileConfiguration cfg = plugin.getConfig();
			String world3 = cfg.getString("World3");
			double x3 = cfg.getDouble("PosX3");
			double y3 = cfg.getDouble("PosY3");
			double z3 = cfg.getDouble("PosZ3");
			double yaw3 = cfg.getDouble("PosYaw3");
			double pitch3 = cfg.getDouble("PosPitch3");

			Location loc = new Location(Bukkit.getWorld(world3), x3, y3, z3);
			loc.setPitch((float) pitch3);
			loc.setYaw((float) yaw3);
			p.teleport(loc);	
		}catch (Exception e1){
			p.sendMessage(plugin.prefix + "§cFehler!");
		}
	}
	/**
	 * Same as onblau but with the keys ending in 4, used for the ingame2 list.
	 */
	public void onrot(Player p){
		try {
			FileConfiguration cfg = plugin.getConfig();
			String world4 = cfg.getString("World4");
			double x4 = cfg.getDouble("PosX4");
			double y4 = cfg.getDouble("PosY4");
			double z4 = cfg.getDouble("PosZ4");
			double yaw4 = cfg.getDouble("PosYaw4");
			double pitch4 = cfg.getDouble("PosPitch4");

			Location loc = new Location(Bukkit.getWorld(world4), x4, y4, z4);
			loc.setPitch((float) pitch4);
			loc.setYaw((float) yaw4);
			p.teleport(loc);	
		}catch (Exception e1){
			p.sendMessage(plugin.prefix + "§cFehler!");
		}
	}
	
	public void plustod(Player p){
	File file2 = new File("plugins/PixelJump/playerstats", p.getName() + ".yml");
	FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		
	// A missing key reads as 0, so the first fall stores 1, and a stored 3 becomes 4.
	int gefallen = cfg2.getInt(p.getName() + ".Gefallen");
		gefallen++;

		cfg2.set(p.getName() + ".Gefallen", gefallen);

		try {
			cfg2.save(file2);
		} catch (IOException e) {
			e.printStackTrace();
		}

		ScoreboardManager.updateScoreboard(p);
	}
}
