/*
 * Ammunition item whose m_6394_ override returns a LuboricArrowEntity owned by the shooter, so
 * firing it launches the mod's own arrow.
 */
package com.tordevio.luboricmod;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LuboricArrowItem extends ArrowItem {

	public LuboricArrowItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
		return new LuboricArrowEntity(shooter, level);
	}
	
	/**
	 * Returns false for every stack, bow and player, so the arrow is never treated as infinite.
	 */
	public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
		return false;
	}
}
