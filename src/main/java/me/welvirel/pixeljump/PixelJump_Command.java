package me.welvirel.pixeljump;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles the pixeljump subcommands. Each argument is matched case-insensitively, and an unmatched
 * argument does nothing.
 */
public class PixelJump_Command implements CommandExecutor {
	
	private PixelJumpMain pl;
	
	public PixelJump_Command(PixelJumpMain pl) {
		this.pl = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		// Any argument count other than exactly one shows the short text in pl.help instead of the
		// full sendhelp page.
		if(args.length != 1) {
			p.sendMessage(pl.help);
		}else if(args[0].equalsIgnoreCase("setpos1")) {
			setspawn(p);
		}else if(args[0].equalsIgnoreCase("setpos2")) {
			setspawn2(p);
		}else if(args[0].equalsIgnoreCase("start")) {
			// Senders without pixeljump.youtuber get no reply at all.
			if(p.hasPermission("pixeljump.youtuber")) {
				// Starting early needs exactly two players online. With any other count the sender
				// sees the current count against pl.Max_Players.
				if(Bukkit.getOnlinePlayers().size() == 2) {
				// This can only shorten the lobby countdown, never lengthen it. For example, 45
				// becomes 11 and 8 stays 8.
				if(pl.lobby >= 11) {
					pl.lobby = 11;
					p.sendMessage(pl.prefix + "§3Du hast das Spiel gestartet.");
				}else{
					p.sendMessage(pl.prefix + "§cDu kannst das Spiel nicht mehr starten da es schon unter 10 Sekunden ist.");
				}			
				}else{
					p.sendMessage(pl.prefix + "§cEs sind nicht Genügend Spieler online. §7[§e" + Bukkit.getOnlinePlayers().size() + "§8/§e" + pl.Max_Players + "§7]");
				}
				
			}
		}else if(args[0].equalsIgnoreCase("setlobby")) {
			setlobby(p);
		}else if(args[0].equalsIgnoreCase("help")) {
			sendhelp(p);
		}
		// Always returns true, so the server never shows the command's usage text.
		return true;
	}
	
	/**
	 * Stores the sender's world, coordinates and facing as position 1 under the keys ending in 3.
	 * Without pixeljump.admin nothing happens.
	 */
	public void setspawn(Player p) {
		if(p.hasPermission("pixeljump.admin")) {
			//WORLD HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
		final String world3 = p.getWorld().getName();
		
		//x HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double x3 = p.getLocation().getX();
		
		//y HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double y3 = p.getLocation().getY();
		
		//z HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double z3 = p.getLocation().getZ();
		
		//YAW HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double yaw3 = p.getLocation().getYaw();
		
		//PITCH HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double pitch3 = p.getLocation().getPitch();
		
		// Whatever reads position 1 back has to use these same keys, World3 through PosPitch3.
		final FileConfiguration cfg = pl.getConfig();
		cfg.set("World3", world3);
		cfg.set("PosX3", x3);
		cfg.set("PosY3", y3);
		cfg.set("PosZ3", z3);	
		cfg.set("PosYaw3", yaw3);
		cfg.set("PosPitch3", pitch3);
		// Writes the config to disk right away, so the position survives a restart.
		pl.saveConfig();
		p.sendMessage(pl.prefix + "Der 1 Spawn wurde erfolgreich gesetzt!");	
		}
	}
	
	/**
	 * Same as setspawn, but for position 2 under the keys ending in 4.
	 */
	public void setspawn2(Player p) {
		if(p.hasPermission("pixeljump.admin")) {
			//WORLD HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
		final String world4 = p.getWorld().getName();
		
		//x HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double x4 = p.getLocation().getX();
		
		//y HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double y4 = p.getLocation().getY();
		
		//z HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double z4 = p.getLocation().getZ();
		
		//YAW HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double yaw4 = p.getLocation().getYaw();
		
		//PITCH HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double pitch4 = p.getLocation().getPitch();
		
		final FileConfiguration cfg = pl.getConfig();
		cfg.set("World4", world4);
		cfg.set("PosX4", x4);
		cfg.set("PosY4", y4);
		cfg.set("PosZ4", z4);	
		cfg.set("PosYaw4", yaw4);
		cfg.set("PosPitch4", pitch4);
		pl.saveConfig();
		p.sendMessage(pl.prefix + "Der 2 Spawn wurde erfolgreich gesetzt!");	
		}
	}
	
	/**
	 * Stores the lobby under the keys without a suffix, which gamecd.onunentschiedenteleport reads
	 * back after a draw.
	 */
	public void setlobby(Player p) {
		//UM ZU ÜBERPRÜFEN OB DER SPIELER ADMIN RECHTE HAT!
		if(p.hasPermission("pixeljump.admin")) {
			//WORLD HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
		final String world = p.getWorld().getName();
		
		//x HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double x = p.getLocation().getX();
		
		//y HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double y = p.getLocation().getY();
		
		//z HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double z = p.getLocation().getZ();
		
		//YAW HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double yaw = p.getLocation().getYaw();
		
		//PITCH HIER FESTLEGEN DIE IN DER CONFIG SEIN SOLL:
	  	final double pitch = p.getLocation().getPitch();
		
		final FileConfiguration cfg = pl.getConfig();
		cfg.set("World", world);
		cfg.set("PosX", x);
		cfg.set("PosY", y);
		cfg.set("PosZ", z);	
		cfg.set("PosYaw", yaw);
		cfg.set("PosPitch", pitch);
		pl.saveConfig();
		p.sendMessage(pl.prefix + "Die Lobby wurde erfolgreich gesetzt!");	
		}
	}
	
	/**
	 * Full help page. Unlike the setters and start, it checks no permission.
	 */
	public void sendhelp(Player p) {
		p.sendMessage("§8[]========§6( §b§lPixelJump §6) §8========[]");
		p.sendMessage("                            ");
		p.sendMessage("                    §8>>> §5Plugin Infos:");
		p.sendMessage("                            ");
		p.sendMessage("§7Version: §c" + pl.getDescription().getVersion());
		// getAuthors returns a list, so the names print in list form with brackets.
		p.sendMessage("§7Developer: §c" + pl.getDescription().getAuthors());
		p.sendMessage("                            ");
		p.sendMessage("§7<<<<§8===================================§7>>>>");
		p.sendMessage("                            ");
		p.sendMessage("                    §8>>> §5Befehle:");
		p.sendMessage("                            ");
		p.sendMessage("§2>>> §3/Pixeljump help - §aZeige dir die Hilfe an. ");
		p.sendMessage("                             ");
		p.sendMessage("§8[]========§6( §5§lYoutuber §2§l| §b§lCommands §6)§8========[]");
		p.sendMessage("§2>>> §3/Pixeljump start -§aSetz den Countdown runter");
		p.sendMessage("§2>>> §3/start -§aSetz den Countdown runter. ");
		p.sendMessage("                             ");
		p.sendMessage("§7<<<<§8===================================§7>>>>");
		p.sendMessage("                             ");
		p.sendMessage("§8[]========§6( §b§lAdmin §2§l| §b§lCommands §6)§8========[]");
		p.sendMessage("§2>>> §3/Pixeljump setLobby - §aSetze den Lobbyspawn. ");
		p.sendMessage("§2>>> §3/Pixeljump setpos1 - §aSetze Position 1");
		p.sendMessage("§2>>> §3/Pixeljump setpos2 - §aSetze Position 2");
		p.sendMessage("                            ");
		p.sendMessage("§8[]========§6( §b§lPixelJump §6) §8========[]");
	}

}
