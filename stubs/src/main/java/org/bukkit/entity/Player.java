// Stand-in for a Bukkit player: sneaks, sees an action bar, and right-clicks a block or clicks in its open inventory
// when the example or a test says so, which calls the events that a real server calls.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;

public class Player extends HumanEntity implements OfflinePlayer, CommandSender {
	private final UUID uniqueId = UUID.randomUUID();
	private final String name;
	private boolean sneaking;
	private boolean online;
	private String actionBar;

	public Player(String name, Location location) {
		super(location, EntityType.PLAYER);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public String getActionBar() {
		return actionBar;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	/**
	 * Calls one event, and none without a block within 5. A real server calls it per hand, and on
	 * air too.
	 */
	public void rightClick() {
		Block block = getTargetBlockExact(5);
		ItemStack item = getEquipment().getItemInHand();
		if (block != null) {
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, item.getType() == Material.AIR ? null : item, block));
		}
	}

	// A click that no handler cancels picks the item up out of its slot.
	public void click(int slot) {
		Inventory inventory = getOpenInventory().getTopInventory();
		InventoryClickEvent event = new InventoryClickEvent(getOpenInventory(), slot);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
	}

	public class Spigot {
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			if (position == ChatMessageType.ACTION_BAR) {
				actionBar = BaseComponent.toPlainText(components);
			}
		}
	}
}
