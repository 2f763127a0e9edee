// Stand-in for Minecraft's Level: the game is not rebuilt here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
	public enum ExplosionInteraction { BLOCK }

	public record Particle(DustParticleOptions options, double x, double y, double z) {}

	public final boolean f_46443_;
	public final RandomSource f_46441_ = new RandomSource();
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Set<BlockPos> powered = new HashSet<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();

	public Level(boolean clientSide) { f_46443_ = clientSide; }
	public boolean m_5776_() { return f_46443_; }
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
	/**
	 * Ignores flags, which in Minecraft trigger neighbour updates.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) { BlockState old = m_8055_(pos); blocks.put(pos, state); return !old.equals(state); }
	/**
	 * Reads only this set; Minecraft asks neighbours for a signal.
	 */
	public boolean m_46753_(BlockPos pos) { return powered.contains(pos); }
	/**
	 * Only records it; Minecraft's also breaks blocks and hurts entities.
	 */
	public Explosion m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) { Explosion explosion = new Explosion(x, y, z, power); explosions.add(explosion); return explosion; }
	public void m_7106_(DustParticleOptions options, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(options, x, y, z)); }
}
