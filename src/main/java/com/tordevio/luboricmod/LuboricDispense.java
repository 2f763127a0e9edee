/*
 * Dispenser behaviour for luboric arrows, registered in LuboricMod.commonSetup;
 * AbstractProjectileDispenseBehavior aims and launches whatever m_6895_ returns.
 */
package com.tordevio.luboricmod;

import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LuboricDispense extends AbstractProjectileDispenseBehavior {

	@Override
	protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
		// The arrow is built at the dispense position with no shooter.
		LuboricArrowEntity arrow = new LuboricArrowEntity(position.m_7096_(), position.m_7098_(), position.m_7094_(), level);
		arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
		return arrow;
	}

}
