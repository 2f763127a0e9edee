// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

/**
 * Unlike Minecraft, this state holds only its block, with no property values.
 */
public record BlockState(Block block) {
	public Block m_60734_() { return block; }
	public Material m_60767_() { return block.properties.material; }
	public boolean m_60804_(BlockGetter getter, BlockPos pos) { return m_60767_().solid(); }
}
