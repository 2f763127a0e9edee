// Stand-in for Minecraft's Block, with Forge's defaults.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour {
	public Block(BlockBehaviour.Properties properties) { super(properties); }
	/**
	 * A new state per call; Minecraft returns one stored default state.
	 */
	public BlockState m_49966_() { return new BlockState(this); }
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}
	public int getLightEmission(BlockState state, BlockGetter getter, BlockPos pos) { return 0; }
	public void m_7592_(Level level, BlockPos pos, Explosion explosion) {}
	public void m_5581_(Level level, BlockState state, BlockHitResult hitResult, Projectile projectile) {}
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {}
	/**
	 * Skips the destroy hook and ignores fluid; Forge's default calls playerWillDestroy, then sets
	 * the fluid's block.
	 */
	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) { level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); return true; }
	public boolean canHarvestBlock(BlockState state, BlockGetter getter, BlockPos pos, Player player) { return !properties.requiresCorrectTool || player.hasCorrectTool; }
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
	/**
	 * Empty here; Minecraft builds drops from the loot table.
	 */
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) { return List.of(); }
	public int getExpDrop(BlockState state, LevelReader level, RandomSource random, BlockPos pos, int fortune, int silktouch) { return 0; }
	public boolean canDropFromExplosion(BlockState state, BlockGetter getter, BlockPos pos, Explosion explosion) { return true; }
}
