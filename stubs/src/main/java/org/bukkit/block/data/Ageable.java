// Stand-in for Bukkit's Ageable block data: a crop's age.
package org.bukkit.block.data;

import org.bukkit.Material;

public class Ageable extends BlockData {
	private final int maximumAge;
	private int age;

	public Ageable(Material material, int maximumAge) {
		super(material);
		this.maximumAge = maximumAge;
	}

	public int getAge() {
		return age;
	}

	/**
	 * Takes any age. Bukkit rejects an age above the maximum.
	 */
	public void setAge(int age) {
		this.age = age;
	}

	public int getMaximumAge() {
		return maximumAge;
	}
}
