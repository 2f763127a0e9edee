// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

	public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
	public void m_7292_(MobEffectInstance instance) { effects.put(instance.effect(), instance); }
	/**
	 * Always true; Minecraft refuses poison on undead mobs.
	 */
	public boolean m_7301_(MobEffectInstance instance) { return true; }
}
