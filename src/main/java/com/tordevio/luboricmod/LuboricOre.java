/*
 * Ore block that shares LuboricBlock's step effect and its explosion when broken without harvest
 * rights, but passes 1 instead of 8 to that explosion. It gives experience only when silktouch is
 * 0, never drops from explosions, and never enters the toExplode queue.
 */
package com.tordevio.luboricmod;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;

public class LuboricOre extends Block {
	private static Random rand = new Random();
	
	public LuboricOre() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1f, 0.0f));
	}
	
	@Override
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
		// Uses the same guards as LuboricBlock: f_20558_ entities, players passing m_7500_, and
		// entities already under the effect are skipped.
		if (!level.f_46443_ && entity instanceof LivingEntity && (entity.m_6095_() != EntityType.f_20558_)) {
			LivingEntity living = (LivingEntity) entity;
			if (entity instanceof Player player && player.m_7500_()) return;
			if (living.m_21023_(MobEffects.f_19614_)) return;
			living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 20, 2));
		}
	}
	
	@Override
	public int getExpDrop(BlockState state, LevelReader world, RandomSource source, BlockPos pos, int fortune, int silktouch) {
		// When silktouch is 0 the result is 1 plus source.m_188503_(5); any other silktouch value
		// gives 0, and fortune is never read.
		return silktouch == 0 ? 1 + source.m_188503_(5) : 0;
	}
	
	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		boolean removed = super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
		// Explodes at the ore's position, passing 1, only after a real removal by a player who
		// fails canHarvestBlock and for whom m_7500_ is false.
		if (!level.m_5776_() && removed && !this.canHarvestBlock(state, level, pos, player) && !player.m_7500_()) {
			level.m_254849_(null, pos.m_123341_(), pos.m_123342_() + .0625, pos.m_123343_(), 1, Level.ExplosionInteraction.BLOCK);
		}
		return removed;
	}
	
	@Override
	public boolean canDropFromExplosion(BlockState state, BlockGetter getter, BlockPos pos, Explosion explosion) {
		// Returns false for every explosion, so a nearby luboric blast destroys the ore without
		// dropping anything.
		return false;
	}
}
