// Stand-in for a Bukkit living entity: health, the item in hand, and the block that its eyes look at.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity implements Damageable {
	private final EntityEquipment equipment = new EntityEquipment();
	private double health = 20;

	public LivingEntity(Location location, EntityType type) {
		super(location, type);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return 20;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	// The first block that is not AIR along the ray from the eyes, 1.62 above the feet.
	public Block getTargetBlockExact(int maxDistance) {
		Location eyes = getLocation().add(0, 1.62, 0);
		Vector direction = eyes.getDirection();
		for (double distance = 0; distance <= maxDistance; distance += 0.05) {
			Block block = eyes.clone().add(direction.getX() * distance, direction.getY() * distance, direction.getZ() * distance).getBlock();
			if (block.getType() != Material.AIR) {
				return block;
			}
		}
		return null;
	}
}
