// Stand-in for Bukkit's Material: the few used here, with a block's hardness, the tool that it needs and that mines it faster, and a crop's maximum age.
package org.bukkit;

import org.bukkit.block.data.*;

public enum Material {
	AIR, STONE(1.5f, "PICKAXE", 0), COBBLESTONE(2, "PICKAXE", 0), FURNACE(3.5f, "PICKAXE", 0), BEDROCK(-1, null, 0),
	DIRT(0.5f, null, 0), OAK_LOG(2, null, 0), OAK_PLANKS(2, null, 0), CRAFTING_TABLE(2.5f, null, 0), TNT(0, null, 0),
	WHEAT(0, null, 7), COAL, WOODEN_PICKAXE, BARRIER, LIGHT_GRAY_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE,
	BLACK_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE;

	public final String tool;
	private final float hardness;
	private final int maxAge;

	Material() {
		this(0, null, 0);
	}

	Material(float hardness, String tool, int maxAge) {
		this.hardness = hardness;
		this.tool = tool;
		this.maxAge = maxAge;
	}

	/**
	 * Items that are not blocks give 0 here. Bukkit rejects them.
	 */
	public float getHardness() {
		return hardness;
	}

	public BlockData createBlockData() {
		return maxAge > 0 ? new Ageable(this, maxAge) : new BlockData(this);
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
