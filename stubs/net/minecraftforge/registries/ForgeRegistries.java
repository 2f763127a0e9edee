// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();

	static {
		// Only air and dirt are pre-registered, unlike Minecraft's full vanilla set.
		BLOCKS.entries.put(new ResourceLocation("minecraft", "air"), Blocks.f_50016_);
		BLOCKS.entries.put(new ResourceLocation("minecraft", "dirt"), Blocks.f_50493_);
	}
}
