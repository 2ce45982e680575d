// Stand-in for the Bukkit server, not the real one: a stack of one item type and data value,
// with an amount.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private short durability;
	private int amount = 1;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** Same type and data value, whatever the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && stack.type == type && stack.durability == durability;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack stack && stack.amount == amount && isSimilar(stack);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability, amount);
	}
}
