// Stand-in of the Bukkit API for PixelJump (stubs/): not Bukkit itself, only what the plug-in calls.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Material;

public class Block {
	private final Map<String, Material> blocks;
	private final String position;

	public Block(Map<String, Material> blocks, String position) {
		this.blocks = blocks;
		this.position = position;
	}

	public Material getType() {
		Material type = blocks.get(position);
		return type == null ? Material.AIR : type;
	}

	public void setType(Material type) {
		blocks.put(position, type);
	}
}
