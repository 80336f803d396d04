// Stand-in of the Bukkit API for PixelJump (stubs/): not Bukkit itself, only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	private ItemStack[] armor;

	public void clear() {
		Arrays.fill(items, null);
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void setArmorContents(ItemStack[] armor) {
		this.armor = armor;
	}

	public String toString() {
		StringBuilder text = new StringBuilder("[");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(text.length() > 1 ? ", " : "").append(slot).append("=").append(items[slot]);
			}
		}
		return text.append("]").toString();
	}
}
