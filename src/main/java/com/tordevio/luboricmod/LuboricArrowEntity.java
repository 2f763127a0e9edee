/*
 * Defines the arrow projectile that LuboricArrowItem and LuboricDispense create. Every constructor
 * builds it from the LUBORIC_ARROW_ENTITY registry object, so none may run before the registries
 * have filled. The two ItemStack methods both hand back LUBORIC_ARROW_ITEM, and
 * LuboricMod.arrowExplode handles the impact.
 */
package com.tordevio.luboricmod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LuboricArrowEntity extends AbstractArrow {
	
	
	public LuboricArrowEntity(EntityType<LuboricArrowEntity> type, Level level) {
		// The type argument is ignored: LuboricMod registers LuboricArrowEntity::new as the entity
		// factory, and this constructor fetches the registered type itself.
		super(LuboricMod.LUBORIC_ARROW_ENTITY.get(), level);
		
	}
	
	public LuboricArrowEntity(double x, double y, double z, Level level) {
	      super(LuboricMod.LUBORIC_ARROW_ENTITY.get(), x, y, z, level);
	}

	
	public LuboricArrowEntity(LivingEntity shooter, Level level) {
		super(LuboricMod.LUBORIC_ARROW_ENTITY.get(), shooter, level);
	}
	
	@Override
	public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity,
			float inaccuracy) {
		// Only delegates to the superclass, so aiming and launching behave exactly as in
		// AbstractArrow.
		super.m_37251_(shooter, xRot, yRot, zOffset, velocity, inaccuracy);
		
	}

	protected ItemStack m_7941_() {
		return new ItemStack(LuboricMod.LUBORIC_ARROW_ITEM.get());
	}

	@Override
	public ItemStack m_142340_() {
		// Unlike m_7941_, this passes an explicit count of 1; both build a fresh stack on each
		// call.
		return new ItemStack(LuboricMod.LUBORIC_ARROW_ITEM.get(), 1);
	}
	
}
