// Stand-in for the Bukkit server, not the real one: a stack of one item type and data value.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private short durability;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack stack && stack.type == type && stack.durability == durability;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability);
	}
}
