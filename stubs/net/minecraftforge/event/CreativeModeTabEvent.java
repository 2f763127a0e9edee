// Stand-in for Forge's CreativeModeTabEvent.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class CreativeModeTabEvent {
	public record BuildContents(CreativeModeTab getTab, List<Item> contents) {
		public void accept(Supplier<? extends Item> item) { contents.add(item.get()); }
	}
}
