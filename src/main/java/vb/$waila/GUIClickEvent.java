/*
 * Carries a click in a plugin GUI to listeners: the GUI's id, the raw slot and who clicked.
 * GUIManager fires it after cancelling the inventory click. The handler list is static because
 * Bukkit looks it up through getHandlerList.
 */
package vb.$waila;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class GUIClickEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final String id;
	private final int slot;
	private final HumanEntity whoClicked;

	public GUIClickEvent(String id, int slot, HumanEntity whoClicked) {
		this.id = id;
		this.slot = slot;
		this.whoClicked = whoClicked;
	}

	public String getID() {
		return id;
	}

	public int getSlot() {
		return slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
