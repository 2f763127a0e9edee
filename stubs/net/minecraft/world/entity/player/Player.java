// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public boolean creative, hasCorrectTool;

	public Player(Level level) { super(null, level); }
	public boolean m_7500_() { return creative; }
}
