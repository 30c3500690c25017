// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

/**
 * Unlike Bukkit's, this class has no equals or hashCode and no key checks.
 */
public final class NamespacedKey {
	private final String namespace;
	private final String key;

	public NamespacedKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	public static NamespacedKey fromString(String string) {
		String[] parts = string.split(":", 2);
		return parts.length == 2 ? new NamespacedKey(parts[0], parts[1]) : new NamespacedKey("minecraft", string);
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}
