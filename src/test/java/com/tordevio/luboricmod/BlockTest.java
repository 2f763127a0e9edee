/*
 * Tests the mod's two blocks against the stub game. The mod is loaded once, and each test gets a
 * new server-side Level. Each test then places blocks, posts Forge events or calls block hooks
 * directly, and reads back what the stub level recorded: block states, explosions and particles.
 * It also checks the static LuboricMod.toExplode queue. The tick handler reads that same queue, so
 * it is emptied before each test, and tick() drives the handler by posting a LevelTickEvent for
 * every phase.
 */
package com.tordevio.luboricmod;

import static org.junit.jupiter.api.Assertions.*;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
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
	static Block luboric, ore;
	static BlockState state;
	/**
	 * JUnit makes a new instance per test method, so each test gets its own server-side level;
	 * client-side levels are built inline where needed.
	 */
	final Level level = new Level(false);

	@BeforeAll
	static void load() throws Exception {
		ModLoader.main(new String[] { LuboricMod.class.getName() });
		luboric = LuboricMod.LUBORIC_BLOCK.get();
		ore = LuboricMod.LUBORIC_ORE.get();
		state = luboric.m_49966_();
	}

	@BeforeEach
	void emptyQueue() {
		// toExplode is static, so entries left by one test would otherwise reach the next.
		LuboricMod.toExplode.clear();
	}

	/**
	 * Record equality compares all four fields, so position and power must both match; for POS (4,
	 * 5, 6) this gives (4, 5.0625, 6), 1/16 above the integer y.
	 */
	static Explosion blast(float power, BlockPos pos) {
		return new Explosion(pos.x(), pos.y() + .0625, pos.z(), power);
	}

	void place(BlockPos pos, Block block) {
		level.m_7731_(pos, block.m_49966_(), 3);
	}

	/**
	 * Carries the state now at pos; in these tests this event is what reaches the mod's fire and
	 * lava checks.
	 */
	void notify(BlockPos pos) {
		MinecraftForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(level, pos, level.m_8055_(pos)));
	}

	void tick() {
		for (TickEvent.Phase phase : TickEvent.Phase.values())
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase, level));
	}

	@Test
	void signalAtTheBlockClearsItThenBlowsItUp() {
		BlockPos lever = POS.m_7918_(1, 0, 0);
		place(POS, luboric);
		place(lever, Blocks.f_50493_);
		luboric.m_6861_(state, level, POS, Blocks.f_50493_, lever, false);
		assertTrue(LuboricMod.toExplode.isEmpty());
		// powered is the set the stub's m_46753_ reads, so POS now counts as having a signal.
		level.powered.add(POS);
		luboric.m_6861_(state, level, POS, Blocks.f_50493_, lever, false);
		// The first tick clears POS but leaves the neighbour and records no explosion; the power-8
		// blast comes only on the second tick.
		tick();
		assertEquals(Blocks.f_50016_.m_49966_(), level.m_8055_(POS));
		assertEquals(Blocks.f_50493_.m_49966_(), level.m_8055_(lever));
		assertTrue(level.explosions.isEmpty());
		tick();
		assertEquals(List.of(blast(8, POS)), level.explosions);
	}

	@Test
	void blockBesideFireAndLavaIsQueuedOnce() {
		place(POS, luboric);
		place(POS.m_7918_(1, 0, 0), FIRE);
		place(POS.m_7918_(0, -1, 1), LAVA);
		// Fire at +x and lava at (0, -1, +1), a diagonal below, both touch the block, yet only one
		// entry with count 0 is queued.
		notify(POS);
		assertEquals(List.of(Pair.of(level, Pair.of(0, POS))), LuboricMod.toExplode);
	}

	@Test
	void standingOnTheBlockOrOrePoisons() {
		for (Block block : List.of(luboric, ore)) {
			Mob mob = new Mob(null, level);
			block.m_141947_(level, POS, state, mob);
			assertEquals(new MobEffectInstance(MobEffects.f_19614_, 20, 2), mob.effects.get(MobEffects.f_19614_));
		}
	}

	@Test
	void contactSparesCreepersCreativePlayersThePoisonedAndTheClientSide() {
		Player creative = new Player(level);
		creative.creative = true;
		Mob poisoned = new Mob(null, level);
		MobEffectInstance earlier = new MobEffectInstance(MobEffects.f_19614_, 100, 0);
		poisoned.m_7292_(earlier);
		for (Block block : List.of(luboric, ore))
			for (LivingEntity entity : List.of(EntityType.f_20558_.create(level), creative, poisoned, new Mob(null, new Level(true)))) {
				block.m_141947_(entity.f_19853_, POS, state, entity);
				// Only the pre-poisoned mob holds anything, and it is still its earlier instance,
				// so contact neither replaced nor added effects.
				assertEquals(entity == poisoned ? List.of(earlier) : List.of(), List.copyOf(entity.effects.values()));
			}
	}

	@Test
	void burningProjectileBlowsUpTheBlockAtOnceButAColdOneOrOneOnTheClientSideDoesNot() {
		place(POS, luboric);
		Projectile cold = new Projectile(null, level);
		Projectile burningOnClient = new Projectile(null, new Level(true));
		Projectile burning = new Projectile(null, level);
		burningOnClient.onFire = burning.onFire = true;
		for (Projectile projectile : List.of(cold, burningOnClient, burning))
			luboric.m_5581_(projectile.f_19853_, state, new BlockHitResult(new Vec3(4, 5, 6), POS), projectile);
		assertNull(cold.removalReason);
		assertNull(burningOnClient.removalReason);
		assertTrue(burningOnClient.f_19853_.explosions.isEmpty());
		// Only the burning server-side projectile is discarded; its hit clears the block and
		// records a power-8 blast at once, with no tick needed.
		assertEquals(Entity.RemovalReason.DISCARDED, burning.removalReason);
		assertEquals(Blocks.f_50016_.m_49966_(), level.m_8055_(POS));
		assertEquals(List.of(blast(8, POS)), level.explosions);
	}

	@Test
	void tickHandlesTheNewestEntryOnlyInItsOwnLevelAndNothingOnTheClientSide() {
		LuboricMod.toExplode.push(Pair.of(level, Pair.of(1, POS)));
		// Both entries have count 1; this second push is the newest entry.
		LuboricMod.toExplode.push(Pair.of(level, Pair.of(1, POS.m_7918_(0, 9, 0))));
		for (Level other : List.of(new Level(true), new Level(false)))
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, other));
		tick();
		// One full tick of this level explodes only the newest entry, leaving the older one
		// queued; the earlier END ticks of other levels touched neither.
		assertEquals(List.of(blast(8, POS.m_7918_(0, 9, 0))), level.explosions);
		assertEquals(List.of(Pair.of(level, Pair.of(1, POS))), LuboricMod.toExplode);
	}

	@Test
	void blockDestroyedByABlastExplodesOnALaterTickOnceAndNotOnTheClientSide() {
		luboric.m_7592_(new Level(true), POS.m_7918_(0, 9, 0), null);
		luboric.m_7592_(level, POS, blast(8, POS));
		// Two blasts at the same position, then two ticks, must give exactly one power-8 explosion
		// and an empty queue.
		luboric.m_7592_(level, POS, blast(8, POS));
		tick();
		tick();
		assertEquals(List.of(blast(8, POS)), level.explosions);
		assertTrue(LuboricMod.toExplode.isEmpty());
	}

	@Test
	void fireQueuesTheLuboricBlocksOfItsCubeOnce() {
		// (1, 1, -1) is a corner of the 3x3x3 cube around the fire, while (2, 0, 0) lies just
		// outside it; notifying twice still leaves one entry.
		BlockPos near = POS.m_7918_(1, 1, -1);
		place(POS, FIRE);
		place(near, luboric);
		place(POS.m_7918_(2, 0, 0), luboric);
		notify(POS);
		notify(POS);
		assertEquals(List.of(Pair.of(level, Pair.of(0, near))), LuboricMod.toExplode);
	}

	@Test
	void notificationsWithoutFireOrLavaChangeNothing() {
		place(POS, luboric);
		place(POS.m_7918_(1, 0, 0), Blocks.f_50493_);
		notify(POS);
		notify(POS.m_7918_(1, 0, 0));
		assertTrue(LuboricMod.toExplode.isEmpty());
	}

	@Test
	void miningWithoutTheRightToolExplodes() {
		for (Block block : List.of(luboric, ore)) {
			place(POS, block);
			// A default Player is neither creative nor holding the correct tool; the block must
			// give a power-8 blast, then the ore a power-1 blast.
			block.onDestroyedByPlayer(state, level, POS, new Player(level), true, null);
		}
		assertEquals(List.of(blast(8, POS), blast(1, POS)), level.explosions);
	}

	@Test
	void miningWithTheRightToolOrInCreativeExplodesNothing() {
		Player withTool = new Player(level);
		withTool.hasCorrectTool = true;
		Player creative = new Player(level);
		creative.creative = true;
		for (Block block : List.of(luboric, ore))
			for (Player player : List.of(withTool, creative)) {
				place(POS, block);
				assertTrue(block.onDestroyedByPlayer(state, level, POS, player, true, null));
			}
		assertTrue(level.explosions.isEmpty());
	}

	@Test
	void blockDropsItsItemAndOreGivesOneToFiveExperienceWithoutSilkTouchAndNothingFromBlasts() {
		assertEquals(List.of(new ItemStack(LuboricMod.LUBORIC_BLOCK_ITEM.get())), luboric.m_7381_(state, null));
		RandomSource highest = new RandomSource() {
			public int m_188503_(int bound) {
				return bound - 1;
			}
		};
		// With the highest-value source, silk touch 0 gives the top of the range, 5; silk touch 1
		// gives 0.
		assertEquals(5, ore.getExpDrop(state, level, highest, POS, 0, 0));
		assertEquals(0, ore.getExpDrop(state, level, highest, POS, 0, 1));
		assertFalse(ore.canDropFromExplosion(state, level, POS, blast(8, POS)));
	}

	@Test
	void blockGlowsShowsDustOnUncoveredFacesAndWarnsMobs() {
		for (Direction direction : Direction.values())
			if (direction != Direction.UP)
				place(POS.m_121945_(direction), Blocks.f_50493_);
		// Every face but the top is covered, and the test does not seed the level's random, so it
		// makes many calls and checks only that particles appeared, each at y + 1.0625, 1/16 above
		// the top face.
		for (int i = 0; i < 64; i++)
			luboric.m_214162_(state, level, POS, level.f_46441_);
		assertFalse(level.particles.isEmpty());
		level.particles.forEach(particle -> assertEquals(POS.y() + 1.0625, particle.y()));
		assertEquals(8, luboric.getLightEmission(state, level, POS));
		assertEquals(BlockPathTypes.DANGER_OTHER, ((LuboricBlock) luboric).getBlockPathType(state, level, POS, EntityType.f_20558_.create(level)));
	}
}
