// Stand-in for a Bukkit boss bar: keeps its title, progress and players.
package org.bukkit.boss;

import java.util.*;

import org.bukkit.entity.Player;

public class BossBar {
	private final List<Player> players = new ArrayList<>();
	private String title;
	private double progress = 1;

	public BossBar(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getProgress() {
		return progress;
	}

	/**
	 * Accepts any value here, unlike Bukkit, which throws outside 0 to 1.
	 */
	public void setProgress(double progress) {
		this.progress = progress;
	}

	public void addPlayer(Player player) {
		if (!players.contains(player)) {
			players.add(player);
		}
	}

	public void removePlayer(Player player) {
		players.remove(player);
	}

	public List<Player> getPlayers() {
		return players;
	}
}
