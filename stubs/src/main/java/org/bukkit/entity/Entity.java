// Stand-in for a Bukkit entity: its type and where it stands, in the world of that place.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	private final EntityType type;
	private Location location;

	public Entity(Location location, EntityType type) {
		this.location = location;
		this.type = type;
		location.getWorld().getEntities().add(this);
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
