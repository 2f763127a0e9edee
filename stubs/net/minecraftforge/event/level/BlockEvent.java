// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {
	public record NeighborNotifyEvent(Level getLevel, BlockPos getPos, BlockState getState) {}
}
