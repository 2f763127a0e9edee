// Stand-in for Forge's mod loader: builds the mod as a client, posts the start events and prints what it registered.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
	public static void main(String[] args) throws ReflectiveOperationException {
		Class<?> modClass = Class.forName(args[0]);
		modClass.getConstructor().newInstance();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> nested : modClass.getClasses()) {
			Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
			// Only CLIENT subscribers are registered, so the run imitates a client and server-only
			// subscribers never run.
			if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
		}
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		System.out.println("registered: " + List.of(ForgeRegistries.BLOCKS.entries.keySet(), ForgeRegistries.ITEMS.entries.keySet(), ForgeRegistries.ENTITY_TYPES.entries.keySet()));
		for (Field field : CreativeModeTabs.class.getFields()) {
			CreativeModeTabEvent.BuildContents tab = new CreativeModeTabEvent.BuildContents((CreativeModeTab) field.get(null), new ArrayList<>());
			modBus.post(tab);
			System.out.println("tab " + tab.getTab().name() + ": " + tab.contents().stream().map(ForgeRegistries.ITEMS::getKey).toList());
		}
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
	}
}
