/*
 * Handles logins, joins and quits for a two-player round. Each join resets the player's fall count
 * to 0, heals them and gives lobby items. It puts the first player in ingame and the second in
 * ingame2, which closes the server to further logins. One second later it moves the player to the
 * lobby point in adventure mode. A quit removes the player from every list, and once one or two
 * players are online, all scheduled tasks are cancelled and the end countdown starts.
 */
package me.welvirel.pixeljump;

import java.io.File;
import java.io.IOException;

import me.welvirel.utils.utils_Items;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join implements Listener{

	PixelJumpMain pl;

	public Join(PixelJumpMain pl) {
		this.pl = pl;
		this.pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// First-time and returning players get the same message, reset and entry in players.
		if(!p.hasPlayedBefore()){
			e.setJoinMessage(pl.prefix + "§e" + p.getName() + " §3hat PixelJump betreten.");
			onjointeleport(p);
			pl.players.add(p);
			return;
		}
		e.setJoinMessage(pl.prefix + "§e" + p.getName() + " §3hat PixelJump betreten.");
		onjointeleport(p);
		pl.players.add(p);
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		// joinable turns false when the second player is placed in ingame2, so later logins are
		// refused.
		if(!pl.joinable){
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cDas Spiel laüft bereits.");
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		pl.players.remove(p);
		PixelJumpMain.ingame.remove(p);
		PixelJumpMain.ingame2.remove(p);
		e.setQuitMessage(pl.prefix + p.getName() + " §3hat das Spiel verlassen." );
		if(Bukkit.getOnlinePlayers().size() == 2 || Bukkit.getOnlinePlayers().size() == 1){
			Bukkit.broadcastMessage(pl.prefix + "§cDein Gegner hat das Spiel verlassen.");
			pl.getServer().getConsoleSender().sendMessage(pl.prefix + "§cDer Server Restartet. Da alle oder ein Spieler verlassen hat.");
			// Cancelling every scheduled task first stops the running countdowns before the end
			// countdown is scheduled.
			Bukkit.getScheduler().cancelAllTasks();
			pl.endcd.startendcountdown();
		}
	}

	public void onjointeleport(final Player p){

		File file2 = new File("plugins/PixelJump/playerstats", p.getName() + ".yml");
		FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);

		// The count is overwritten with 0 on every join, so falls are counted per join.
		cfg2.set(p.getName() + ".Gefallen", 0);

		try {
			cfg2.save(file2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.setHealth(20);
		p.setFoodLevel(20);
		utils_Items.clearInv(p);
		utils_Items.getLobbyItems(p);
		p.getInventory().setArmorContents(null);

		if(Bukkit.getOnlinePlayers().size() == 1){
			p.sendMessage(pl.prefix + "§eDu bist in der Warteschlange §51§6/§52 ");
			p.sendMessage(pl.prefix + "§cWarte bis §21 §cweiterer Spieler beitritt.");
		}
		// The team depends only on the size of ingame: 0 puts the player there, 1 puts them in
		// ingame2, and 2 or more leaves them in no team.
		if(PixelJumpMain.ingame.size() == 0){
			PixelJumpMain.ingame.add(p);
		}else if(PixelJumpMain.ingame.size() == 1){
			PixelJumpMain.ingame2.add(p);
			p.sendMessage(pl.prefix + "§7Das Spiel startet in: §e" + pl.lobby + " §7Sekunden.");
			pl.joinable = false;
		}
		try {
			FileConfiguration cfg = pl.getConfig();
			String world = cfg.getString("World");
			double x = cfg.getDouble("PosX");
			double y = cfg.getDouble("PosY");
			double z = cfg.getDouble("PosZ");
			double yaw = cfg.getDouble("PosYaw");
			double pitch = cfg.getDouble("PosPitch");

			final Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			// The teleport runs 20 ticks later, one second at the normal tick rate, and heals the
			// player again at that point.
			Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
				public void run() {
					p.teleport(loc);
					p.setHealth(20);
					p.setFoodLevel(20);
					p.closeInventory();
					p.updateInventory();
					p.setGameMode(GameMode.ADVENTURE);
				}
			}, 20L);

		}catch (Exception e1){
			p.sendMessage(pl.prefix + "§cFehler!");
		}
	}
}
