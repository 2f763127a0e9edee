/*
 * Rail block with RailBlock's behaviour unchanged; the constructor only forwards the properties.
 */
package com.tordevio.luboricmod;

import net.minecraft.world.level.block.RailBlock;

/**
 * Thin RailBlock subclass.
 */
public class LuboricRailBlock extends RailBlock {

	public LuboricRailBlock(Properties properties) {
		super(properties);
	}
	
}
