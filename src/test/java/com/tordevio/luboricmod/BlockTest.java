package com.tordevio.luboricmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.icu.impl.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockTest {
	static final BlockPos POS = new BlockPos(4, 5, 6);
	static final Block FIRE = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76309_));
	static final Block LAVA = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76307_));
	final Level level = new Level(false);

	@BeforeAll
	static void load() throws ReflectiveOperationException {
		ModLoader.main(new String[] { LuboricMod.class.getName() });
	}

	@BeforeEach
	void emptyQueue() {
		LuboricMod.toExplode.clear();
	}

	static Block luboric() {
		return LuboricMod.LUBORIC_BLOCK.get();
	}

	static Explosion blast(float power, BlockPos pos) {
		return new Explosion(pos.x(), pos.y() + .0625, pos.z(), power);
	}

	void place(BlockPos pos, Block block) {
		level.m_7731_(pos, block.m_49966_(), 3);
	}

	void notify(BlockPos pos) {
		MinecraftForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(level, pos, level.m_8055_(pos)));
	}

	void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level));
	}

	@Test
	void signalAtTheBlockClearsItThenBlowsItUp() {
		BlockPos lever = POS.m_7918_(1, 0, 0);
		place(POS, luboric());
		place(lever, Blocks.f_50493_);
		luboric().m_6861_(luboric().m_49966_(), level, POS, Blocks.f_50493_, lever, false);
		assertTrue(LuboricMod.toExplode.isEmpty());
		level.powered.add(POS);
		luboric().m_6861_(luboric().m_49966_(), level, POS, Blocks.f_50493_, lever, false);
		tick();
		assertEquals(Blocks.f_50016_.m_49966_(), level.m_8055_(POS));
		assertEquals(Blocks.f_50493_.m_49966_(), level.m_8055_(lever));
		assertTrue(level.explosions.isEmpty());
		tick();
		assertEquals(List.of(blast(8, POS)), level.explosions);
	}

	@Test
	void blockBesideFireAndLavaIsQueuedOnce() {
		place(POS, luboric());
		place(POS.m_7918_(1, 0, 0), FIRE);
		place(POS.m_7918_(0, -1, 1), LAVA);
		notify(POS);
		assertEquals(List.of(Pair.of(0, POS)), LuboricMod.toExplode);
	}
}
