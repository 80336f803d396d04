// Stand-in of the Bukkit API for PixelJump (stubs/): not Bukkit itself, only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	String displayName;
	DisplaySlot slot;
	private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(final OfflinePlayer entry) {
		return score -> scores.put(entry.getName(), score);
	}

	public String toString() {
		return displayName + " " + scores;
	}
}
