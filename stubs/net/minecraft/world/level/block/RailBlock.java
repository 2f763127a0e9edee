// Stand-in for Minecraft's RailBlock.
package net.minecraft.world.level.block;

public class RailBlock extends Block {
	public RailBlock(Properties properties) { super(properties); }
}
