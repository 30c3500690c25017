// Stand-in for a Bukkit world: blocks at whole-number positions (AIR where none is set) and entities.
package org.bukkit;

import java.util.*;
import java.util.function.Predicate;

import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, position -> new Block());
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Makes a LivingEntity for any type, ARROW included. Bukkit makes the type's own class.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		return new LivingEntity(location, type);
	}

	// The nearest entity that the filter lets through whose box the ray meets within maxDistance, at the start if its box holds it.
	public RayTraceResult rayTraceEntities(Location start, Vector direction, double maxDistance, Predicate<Entity> filter) {
		List<Entity> tested = entities.stream().filter(filter).toList();
		for (double distance = 0; distance <= maxDistance; distance += 0.05) {
			Location point = start.clone().add(direction.getX() * distance, direction.getY() * distance, direction.getZ() * distance);
			for (Entity entity : tested) {
				if (holds(entity.getLocation(), point)) {
					return new RayTraceResult(entity);
				}
			}
		}
		return null;
	}

	// An entity's box stands on its location, one block wide and two high.
	private static boolean holds(Location feet, Location point) {
		return Math.abs(point.getX() - feet.getX()) <= 0.5 && Math.abs(point.getZ() - feet.getZ()) <= 0.5
				&& point.getY() >= feet.getY() && point.getY() <= feet.getY() + 2;
	}
}
