package com.tordevio.luboricmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
	static String log;

	@BeforeAll
	static void load() throws ReflectiveOperationException {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			ModLoader.main(new String[] { LuboricMod.class.getName() });
		} finally {
			System.setErr(err);
		}
		log = captured.toString();
	}

	@Test
	void loaderRegistersTheModAndRunsItsSetup() {
		String mod = LuboricMod.MODID + ":";
		assertEquals("[minecraft:air, minecraft:dirt, " + mod + "luboric_block, " + mod + "luboric_ore, " + mod + "luboric_rail]", ForgeRegistries.BLOCKS.entries.keySet().toString());
		assertEquals("[" + mod + "luboric_rail, " + mod + "luboric_ore, " + mod + "luboric_block, " + mod + "luboric, " + mod + "luboric_arrow]", ForgeRegistries.ITEMS.entries.keySet().toString());
		assertEquals(mod + "luboric_arrow", ForgeRegistries.ENTITY_TYPES.getKey(LuboricMod.LUBORIC_ARROW_ENTITY.get()).toString());
		assertTrue(EntityRenderers.PROVIDERS.containsKey(LuboricMod.LUBORIC_ARROW_ENTITY.get()));
		assertInstanceOf(LuboricDispense.class, DispenserBlock.BEHAVIOURS.get(LuboricMod.LUBORIC_ARROW_ITEM.get()));
		for (String line : List.of("DIRT BLOCK >> minecraft:dirt", "MINECRAFT NAME >> " + System.getProperty("user.name"), "HELLO from server starting"))
			assertTrue(log.contains(line), line);
	}

	@Test
	void eachCreativeTabGetsItsItem() {
		Map<CreativeModeTab, RegistryObject<Item>> tabs = Map.of(CreativeModeTabs.f_256788_, LuboricMod.LUBORIC_BLOCK_ITEM, CreativeModeTabs.f_256776_, LuboricMod.LUBORIC_ORE_ITEM,
				CreativeModeTabs.f_257028_, LuboricMod.LUBORIC_RAIL_ITEM, CreativeModeTabs.f_256968_, LuboricMod.LUBORIC_ITEM, CreativeModeTabs.f_256797_, LuboricMod.LUBORIC_ARROW_ITEM);
		tabs.forEach((tab, item) -> {
			CreativeModeTabEvent.BuildContents event = new CreativeModeTabEvent.BuildContents(tab, new ArrayList<>());
			FMLJavaModLoadingContext.get().getModEventBus().post(event);
			assertEquals(List.of(item.get()), event.contents());
		});
	}

	@Test
	void luboricItemIsALuboricItem() {
		assertInstanceOf(LuboricItem.class, LuboricMod.LUBORIC_ITEM.get());
	}
}
