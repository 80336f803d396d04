/*
 * Plugin entry point and holder of the state the other classes share: the message prefix, the
 * players list, the static team lists and game status, and the countdown objects. On enable it
 * reads the settings and creates the listeners, each of which registers itself. It then binds the
 * two commands, opens joining, sets the status to LOBBY and starts the lobby countdown.
 */
package me.welvirel.pixeljump;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PixelJumpMain extends JavaPlugin{

	String prefix = "§7[§3PixelJump§7] §6";
	String help = "§cMache: /PixelJump help.";
	String noperm = "§cDu hast keine Rechte für dies.";
	File file = new File("plugins/PixelJump/world.yml");
	/**
	 * This file is read when the plugin object is built, and the player limits taken from it here
	 * are replaced by loadcfg during onEnable.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	public int Min_Players = cfg.getInt(".minplayer");
	public int Max_Players = cfg.getInt(".maxplayers");
	public boolean joinable;

	public ScoreboardManager ScoreboardManager = new ScoreboardManager(this);
	public lobbycd lobbycd = new lobbycd(this);
	public schutzcd schutzcd = new schutzcd(this);
	public gamecd gamecd = new gamecd(this);
	public endcd endcd = new endcd(this);
	ArrayList<Player> players = new ArrayList<Player>();
	/**
	 * These are static so the listeners and GameManager can reach the team lists and the status
	 * without a plugin reference.
	 */
	public static ArrayList<Player> ingame = new ArrayList<Player>();
	public static ArrayList<Player> ingame2 = new ArrayList<Player>();
	public static GameManager status;

	int lobby = 61;
	int schutz = 5;
	int end = 11;
	public int ingamecd = 901;
	int game;

	@Override
	public void onEnable(){
		loadcfg();
		Bukkit.getConsoleSender().sendMessage("§ePixelJump Aktiviert.");
		Bukkit.getConsoleSender().sendMessage("§aPixelJump Version: §e" + getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("§aPixelJump Made by: §c" + getDescription().getAuthors());
		new Bau(this);
		new BewegunsL(this);
		new Join(this);
		new ServerPingEvent(this);
		joinable = true;
		getCommand("pixeljump").setExecutor(new PixelJump_Command(this));
		getCommand("start").setExecutor(new StartCommand(this));
		// Until this line the status is unset, so Bau's protections are off. It is LOBBY before
		// the lobby countdown starts.
		status = GameManager.LOBBY;
		lobbycd.startlobbycountdown();

	}

	@Override
	public void onDisable(){
	}
	public void loadcfg(){
		File file = new File("plugins/PixelJump/einstellungen/settings.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A missing minplayer key writes 2 for both minplayer and maxplayers.
		if(!cfg.isSet("minplayer")){
			cfg.set("minplayer", 2);
			cfg.set("maxplayers", 2);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(!cfg.isSet("ingamemotd")){
			cfg.set("lobbymotd", "§aLobby");
			cfg.set("ingamemotd", "§cInGame");
			cfg.set("restartmotd", "§cRestart");
			cfg.set("Scoreboarddisplayname", "§aFortschritt");
			cfg.set("Fallbackserver", "lobby");
		}
		// The file is saved in every case, so the message texts set just above reach it.
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Min_Players = cfg.getInt("minplayer");
		Max_Players = cfg.getInt("maxplayers");

	}

}
