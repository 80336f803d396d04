// Stand-in of the Bukkit API for PixelJump (stubs/): not Bukkit itself, only what the plug-in calls.
package org.bukkit;

public enum Material {
	/**
	 * Only the materials used here.
	 */
	AIR, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, OBSIDIAN, GOLD_BLOCK, SLIME_BALL
}
