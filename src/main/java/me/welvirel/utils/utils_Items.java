/*
 * Static helpers that empty a player's inventory or put a slime ball in its slot 8.
 */
package me.welvirel.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class utils_Items {

	public static void clearInv(Player p){
		p.getInventory().clear();
	}

	public static void getLobbyItems(Player p){
		p.getInventory().setItem(8, new ItemStack(Material.SLIME_BALL));
	}
}
