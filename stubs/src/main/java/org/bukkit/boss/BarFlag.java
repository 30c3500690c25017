// Stand-in for Bukkit's BarFlag.
package org.bukkit.boss;

public enum BarFlag {
	DARKEN_SKY, PLAY_BOSS_MUSIC, CREATE_FOG
}
