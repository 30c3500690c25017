// Stand-in for Bukkit's HandlerList; the stand-in PluginManager does without it.
package org.bukkit.event;

public class HandlerList {
}
