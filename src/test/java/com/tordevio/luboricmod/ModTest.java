/*
 * Checks how the mod is wired into the stub game. load() runs the mod loader once with standard
 * error redirected into a buffer, so registrations and setup log lines can be checked afterwards.
 * The other tests read registries and post creative-tab and projectile-impact events on the mod
 * and Forge buses. They also look up the dispenser behaviour and renderer provider that the mod
 * put into the stub maps.
 */
package com.tordevio.luboricmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModTest {
	/**
	 * Everything written to standard error while load() ran.
	 */
	static String log;
	final Level level = new Level(false);

	@BeforeAll
	static void load() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush is on, and err is restored in finally, so a failing load cannot leave standard
		// error redirected.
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
		// Exact key order is compared: minecraft:air and minecraft:dirt ahead of the mod's three
		// blocks, and the mod's items in the order listed.
		assertEquals("[minecraft:air, minecraft:dirt, " + mod + "luboric_block, " + mod + "luboric_ore, " + mod + "luboric_rail]", ForgeRegistries.BLOCKS.entries.keySet().toString());
		assertEquals("[" + mod + "luboric_rail, " + mod + "luboric_ore, " + mod + "luboric_block, " + mod + "luboric, " + mod + "luboric_arrow]", ForgeRegistries.ITEMS.entries.keySet().toString());
		assertEquals(mod + "luboric_arrow", ForgeRegistries.ENTITY_TYPES.getKey(LuboricMod.LUBORIC_ARROW_ENTITY.get()).toString());
		// The name line follows user.name because the stub Minecraft client builds its User from
		// that property.
		for (String line : List.of("DIRT BLOCK >> minecraft:dirt", "MINECRAFT NAME >> " + System.getProperty("user.name"), "HELLO from server starting"))
			assertTrue(log.contains(line), line);
	}

	@Test
	void eachCreativeTabGetsItsItem() {
		// Each of the five tabs must receive exactly its own item and nothing else; every tab gets
		// a fresh empty list.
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

	@Test
	void railIsALuboricRailBlock() {
		assertInstanceOf(LuboricRailBlock.class, LuboricMod.LUBORIC_RAIL.get());
	}

	@Test
	void bowMakesAnOwnedLuboricArrowThatComesBackAsItsItem() {
		LuboricArrowItem item = (LuboricArrowItem) LuboricMod.LUBORIC_ARROW_ITEM.get();
		Player shooter = new Player(level);
		// The arrow must be owned by the shooter and have the mod's arrow type, and the item must
		// not be infinite; m_7941_ and m_142340_ must both give back a one-count stack of the
		// item.
		LuboricArrowEntity arrow = (LuboricArrowEntity) item.m_6394_(level, new ItemStack(item), shooter);
		assertSame(shooter, arrow.owner);
		assertSame(LuboricMod.LUBORIC_ARROW_ENTITY.get(), arrow.m_6095_());
		assertFalse(item.isInfinite(new ItemStack(item), null, shooter));
		assertEquals(new ItemStack(item), arrow.m_7941_());
		assertEquals(new ItemStack(item), arrow.m_142340_());
		assertInstanceOf(LuboricArrowEntity.class, LuboricMod.LUBORIC_ARROW_ENTITY.get().create(level));
	}

	@Test
	void arrowImpactExplodesAtTheHitPointAndDiscardsTheArrow() {
		LuboricArrowEntity arrow = LuboricMod.LUBORIC_ARROW_ENTITY.get().create(level);
		// A hit at (1, 2, 3) must record a power-1 blast at (1, 2.0625, 3), 1/16 above the hit
		// point, and discard the arrow.
		MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(arrow, new HitResult(new Vec3(1, 2, 3))));
		assertEquals(List.of(new Explosion(1, 2.0625, 3, 1)), level.explosions);
		assertEquals(Entity.RemovalReason.DISCARDED, arrow.removalReason);
	}

	@Test
	void impactOfOtherProjectilesOrOnTheClientSideDoesNothing() {
		// Neither a plain projectile on the server nor a mod arrow on the client may be removed or
		// explode.
		for (Projectile projectile : List.of(new Projectile(null, level), LuboricMod.LUBORIC_ARROW_ENTITY.get().create(new Level(true)))) {
			MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(projectile, new HitResult(new Vec3(1, 2, 3))));
			assertNull(projectile.removalReason);
			assertTrue(projectile.f_19853_.explosions.isEmpty());
		}
	}

	@Test
	void dispenserFiresAPickableLuboricArrowFromItsPosition() {
		Item item = LuboricMod.LUBORIC_ARROW_ITEM.get();
		// The arrow must start at the dispense position and be pickable, although the stub arrow
		// defaults to DISALLOWED.
		AbstractArrow arrow = (AbstractArrow) DispenserBlock.BEHAVIOURS.get(item).dispense(level, new Vec3(1, 2, 3), new ItemStack(item));
		assertInstanceOf(LuboricArrowEntity.class, arrow);
		assertEquals(List.of(1.0, 2.0, 3.0), List.of(arrow.x, arrow.y, arrow.z));
		assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.f_36705_);
	}

	@Test
	void rendererDrawsTheArrowWithTheShippedTexture() {
		// Unchecked cast from the wildcard map; the texture must equal LuboricArrowRenderer.LOC
		// and resolve to a file under /assets on the test classpath.
		EntityRendererProvider<LuboricArrowEntity> provider = (EntityRendererProvider<LuboricArrowEntity>) EntityRenderers.PROVIDERS.get(LuboricMod.LUBORIC_ARROW_ENTITY.get());
		ResourceLocation texture = provider.create(new EntityRendererProvider.Context()).m_5478_(LuboricMod.LUBORIC_ARROW_ENTITY.get().create(level));
		assertEquals(LuboricArrowRenderer.LOC, texture);
		assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
	}
}
