// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
	public enum RemovalReason { DISCARDED }

	private final EntityType<?> type;
	public final Level f_19853_;
	public double x, y, z;
	public boolean onFire;
	public RemovalReason removalReason;

	public Entity(EntityType<?> type, Level level) { this.type = type; this.f_19853_ = level; }
	public EntityType<?> m_6095_() { return type; }
	/**
	 * Just the flag; Minecraft derives this from fire ticks.
	 */
	public boolean m_6060_() { return onFire; }
	public void m_142687_(RemovalReason reason) { removalReason = reason; }
}
