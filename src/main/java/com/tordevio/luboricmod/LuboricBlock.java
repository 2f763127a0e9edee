/*
 * Defines the luboric block, which applies the f_19614_ effect to living things on it, emits light
 * level 8 and explodes instead of behaving like a plain block. Destruction by an explosion,
 * neighbour changes while m_46753_ holds, and the NeighborNotifyEvent handler in LuboricMod all
 * queue positions on the shared LuboricMod.toExplode stack. The tick handler there then clears or
 * detonates one entry per tick, so chains spread over time. A projectile that passes m_6060_, or a
 * player breaking the block without harvest rights, sets off an explosion at once and skips the
 * queue.
 */
package com.tordevio.luboricmod;

import com.ibm.icu.impl.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class LuboricBlock extends Block {
	
	public LuboricBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1f, 0.0f));
	}
	
	@Override
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
		// Skips f_20558_ entities, players for which m_7500_ holds, and anything already under the
		// effect, so the 20-tick, amplifier-2 instance is not reapplied on every step.
		if (!level.f_46443_ && entity instanceof LivingEntity && (entity.m_6095_() != EntityType.f_20558_)) {
			LivingEntity living = (LivingEntity) entity;
			if (entity instanceof Player player && player.m_7500_()) return;
			if (living.m_21023_(MobEffects.f_19614_)) return;
			living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 20, 2));
		}
		
		
	}
	
	/**
	 * Pushes only if toExplodeHasPos finds no entry for this level and position in either state,
	 * so repeated triggers during a chain do not stack duplicate explosions.
	 */
	private void setToExplode(Level level, BlockPos pos, int state) {
		if (!LuboricMod.toExplodeHasPos(level, pos))
			LuboricMod.toExplode.push(Pair.of(level, Pair.of(state, pos)));
	}
	
	@Override
	public int getLightEmission(BlockState state, BlockGetter getter, BlockPos pos) {
		// The value is a constant 8, whatever the state or position.
		return 8;
	}
	
	@Nullable
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter getter, BlockPos pos, @Nullable Mob mob) {
        // Every mob gets DANGER_OTHER except a Creeper for which m_7301_ rejects the effect, which
        // sees OPEN ground. A null mob is not a Creeper, so it also gets DANGER_OTHER.
        return (!(mob instanceof Creeper) || mob.m_7301_(new MobEffectInstance(MobEffects.f_19614_))) ? BlockPathTypes.DANGER_OTHER : BlockPathTypes.OPEN;
    }
	
	/**
	 * When an explosion destroys the block on the server, it queues its own state-1 explosion, so adjacent
	 * blocks chain from tick to tick instead of recursing.
	 */
	@Override
	public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
		if (!level.m_5776_())
			setToExplode(level, pos, 1);
	}
	
	@Override
	public void m_5581_(Level level, BlockState state, BlockHitResult hitResult, Projectile projectile) {
		if (!level.m_5776_() && projectile.m_6060_()) {
			// The projectile is discarded before the block is replaced and the explosion, passing
			// 8, is set off, so it cannot strike again.
			projectile.m_142687_(Entity.RemovalReason.DISCARDED);
			BlockPos pos = hitResult.m_82425_();
			level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
			level.m_254849_(null, pos.m_123341_(), pos.m_123342_() + .0625, pos.m_123343_(), 8, Level.ExplosionInteraction.BLOCK);
		}
	}
	
	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos neighborPos, boolean moving) {
		if (level.m_46753_(pos)) {
			// This queues state 0, so the tick handler first clears the block and detonates it on
			// a later tick, unlike the state-1 entry queued by an explosion.
			setToExplode(level, pos, 0);
		}
	}
	
	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		boolean removed = super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
		// Explodes only after a real removal by a player who fails canHarvestBlock and for whom
		// m_7500_ is false. The super call's result is returned unchanged either way.
		if (!level.m_5776_() && removed && !this.canHarvestBlock(state, level, pos, player) && !player.m_7500_()) {
			level.m_254849_(null, pos.m_123341_(), pos.m_123342_() + .0625, pos.m_123343_(), 8, Level.ExplosionInteraction.BLOCK);
		}
		return removed;
	}

	@Override
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        spawnParticles(level, pos);
	}
	
	private static void spawnParticles(Level level, BlockPos pos) {
	      // This is half a block plus 1/16. Along the face's own axis a particle lands just
	      // outside the block: for a direction with a step of 1, 0.5 + 0.5625 = 1.0625. The other
	      // two coordinates come from randomsource.
	      double offset = 0.5625;
	      RandomSource randomsource = level.f_46441_;

	      for(Direction direction : Direction.values()) {
	    	  
	         // Each direction gets about an even chance per call, drawn from Math.random rather
	         // than from the level's random source.
	         if (Math.random() >= .5) {
	        	 BlockPos blockpos = pos.m_121945_(direction);
	        	 // No particles are spawned on a face whose neighbour passes m_60804_.
	        	 if (!level.m_8055_(blockpos).m_60804_(level, blockpos)) {
	        		 Direction.Axis axis = direction.m_122434_();
	        		 double dx = axis == Direction.Axis.X ? 0.5D + offset * direction.m_122429_() : randomsource.m_188501_();
	        		 double dy = axis == Direction.Axis.Y ? 0.5D + offset * direction.m_122430_() : randomsource.m_188501_();
	        		 double dz = axis == Direction.Axis.Z ? 0.5D + offset * direction.m_122431_() : randomsource.m_188501_();
	        		 level.m_7106_(LuboricMod.LUBORIC_PARTICLES, pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz, 0.0,0.0,0.0);
	        	 }
	         }
	      }

	   }
	
	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// Returns a single LUBORIC_BLOCK_ITEM stack for every state and loot context.
		return List.of(new ItemStack(LuboricMod.LUBORIC_BLOCK_ITEM.get()));
	}
}
