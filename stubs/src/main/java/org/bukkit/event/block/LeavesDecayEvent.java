// Stand-in for the Bukkit server, not the real one: a leaf block decays.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class LeavesDecayEvent extends BlockEvent {

	public LeavesDecayEvent(Block block) {
		super(block);
	}
}
