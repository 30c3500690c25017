// Stand-in for a Bukkit block, with a plain breaking rule of its own on its Material's hardness and tool.
package org.bukkit.block;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Block {
	private BlockData data = Material.AIR.createBlockData();

	public Material getType() {
		return data.getMaterial();
	}

	public void setType(Material type) {
		data = type.createBlockData();
	}

	public BlockData getBlockData() {
		return data;
	}

	public boolean isPreferredTool(ItemStack tool) {
		return getType().tool == null || tool.getType().name().endsWith("_" + getType().tool);
	}

	// The part of the block broken in a tick: none for an unbreakable block (negative hardness), Infinity for an instant one.
	public float getBreakSpeed(Player player) {
		if (getType().getHardness() < 0) {
			return 0;
		}
		boolean preferred = isPreferredTool(player.getEquipment().getItemInHand());
		return (preferred && getType().tool != null ? 4 : 1) / getType().getHardness() / (preferred ? 30 : 100);
	}

	public Collection<ItemStack> getDrops(ItemStack tool) {
		return isPreferredTool(tool) ? List.of(new ItemStack(getType())) : List.of();
	}
}
