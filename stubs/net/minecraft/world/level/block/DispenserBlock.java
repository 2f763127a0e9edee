// Stand-in for Minecraft's DispenserBlock.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.item.Item;

public class DispenserBlock {
	public static final Map<Item, AbstractProjectileDispenseBehavior> BEHAVIOURS = new LinkedHashMap<>();
	public static void m_52672_(Item item, AbstractProjectileDispenseBehavior behaviour) { BEHAVIOURS.put(item, behaviour); }
}
