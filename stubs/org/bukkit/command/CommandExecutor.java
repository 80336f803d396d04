// Stand-in of the Bukkit API for PixelJump (stubs/): not Bukkit itself, only what the plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
