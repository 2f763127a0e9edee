/*
 * Plain item with no behaviour beyond Item, registered as "luboric" in LuboricMod.
 */
package com.tordevio.luboricmod;

import net.minecraft.world.item.Item;

public class LuboricItem extends Item {

	public LuboricItem(Properties properties) {
		super(properties);
	}
	
}
