// Stand-in for Minecraft's AbstractProjectileDispenseBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractProjectileDispenseBehavior {
	protected abstract Projectile m_6895_(Level level, Position position, ItemStack stack);
	/**
	 * Returns it; Minecraft also shoots and spawns it.
	 */
	public Projectile dispense(Level level, Position position, ItemStack stack) { return m_6895_(level, position, stack); }
}
