/*
 * Mod entry point: it registers the blocks, items and arrow entity through deferred registers,
 * then wires creative tabs, dispenser and renderer setup, and the world logic that makes luboric
 * blocks explode. The neighbour-notify handler and LuboricBlock push (level, (state, position))
 * entries onto the shared toExplode stack. toExplodeHasPos keeps each position queued at most once
 * per level, and the level-tick handler works the stack down one entry per tick. Arrow impacts
 * skip the stack and explode where they hit. A registry object's get() only has a value once the
 * registers attached in the constructor have fired.
 */
package com.tordevio.luboricmod;

import com.ibm.icu.impl.Pair;
import com.mojang.logging.LogUtils;

import java.util.Objects;
import java.util.Stack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(LuboricMod.MODID)
public class LuboricMod {

    public static final String MODID = "jordan7102_luboric";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Blocks
    public static final DeferredRegister<Block> BLOCKS = 
    		DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    
    public static final DeferredRegister<Item> ITEMS = 
    		DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    
    public static final DeferredRegister<EntityType<?>> ENTITIES = 
    		DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    /**
     * The supplier runs only when the block registry fires, so LuboricBlock is never constructed
     * during class loading.
     */
    public static final RegistryObject<Block> LUBORIC_BLOCK = 
    		BLOCKS.register("luboric_block", () -> new LuboricBlock());
    
    public static final RegistryObject<Block> LUBORIC_ORE = 
    		BLOCKS.register("luboric_ore", () -> new LuboricOre());
    
    public static final RegistryObject<Block> LUBORIC_RAIL = 
    		BLOCKS.register("luboric_rail", () -> new LuboricRailBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60978_(0.7F).m_60918_(SoundType.f_56743_)));
    
    /**
     * Each BlockItem supplier calls get() on its block; this works because blocks are registered
     * before items.
     */
    public static final RegistryObject<Item> LUBORIC_RAIL_ITEM =
    		ITEMS.register("luboric_rail", () -> new BlockItem(LUBORIC_RAIL.get(), new Item.Properties()));
    
    public static final RegistryObject<Item> LUBORIC_ORE_ITEM =
    		ITEMS.register("luboric_ore", () -> new BlockItem(LUBORIC_ORE.get(), new Item.Properties()));
    
    public static final RegistryObject<Item> LUBORIC_BLOCK_ITEM =
    		ITEMS.register("luboric_block", () -> new BlockItem(LUBORIC_BLOCK.get(), new Item.Properties()));
    
    public static final RegistryObject<Item> LUBORIC_ITEM = ITEMS.register("luboric", 
    		() -> new LuboricItem(new Item.Properties()));
    
    public static final RegistryObject<Item> LUBORIC_ARROW_ITEM = ITEMS.register("luboric_arrow", 
    		() -> new LuboricArrowItem(new Item.Properties()));
    
    /**
     * The factory LuboricArrowEntity::new matches that class's (type, level) constructor; the
     * entity is sized 0.5 by 0.5 and built with the id luboric_arrow.
     */
    public static final RegistryObject<EntityType<LuboricArrowEntity>> LUBORIC_ARROW_ENTITY = ENTITIES.register("luboric_arrow", 
    		() -> EntityType.Builder.<LuboricArrowEntity>m_20704_(LuboricArrowEntity::new, MobCategory.MISC).m_20699_(.5f, .5f).m_20702_(4).m_20717_(20).m_20712_("luboric_arrow"));
    
    /**
     * Shared, static and unsynchronised, and used by every level. Each entry is (level, (state, position)),
     * with state 0 for clear then explode and state 1 for explode now.
     */
    public static Stack<Pair<Level, Pair<Integer, BlockPos>>> toExplode = new Stack<>();

    /**
     * Used by LuboricBlock.spawnParticles; the second argument, 1.0F, is the particle scale.
     */
    public static final DustParticleOptions LUBORIC_PARTICLES = new DustParticleOptions(Vec3.m_82501_(8293650).m_252839_(), 1.0F);
    
    public LuboricMod() {
        // The three registers must be attached to the mod bus here, before registration runs, or
        // their registry objects would never be filled. Registering this instance on the Forge bus
        // is what routes the @SubscribeEvent methods below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITIES.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("HELLO FROM COMMON SETUP");
        LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));
        
        // Registers the dispenser behaviour after the registries have filled, because it calls
        // get() on a registry object.
        DispenserBlock.m_52672_(LuboricMod.LUBORIC_ARROW_ITEM.get(), new LuboricDispense());
        
    }

    private void addCreative(CreativeModeTabEvent.BuildContents event)
    {
        // Tabs are compared by identity, and the else-if chain places each item in exactly one
        // tab.
        if(event.getTab() == CreativeModeTabs.f_256788_) {
        	event.accept(LUBORIC_BLOCK_ITEM);
        } else if (event.getTab() == CreativeModeTabs.f_256776_) {
        	event.accept(LUBORIC_ORE_ITEM);
        } else if (event.getTab() == CreativeModeTabs.f_257028_) {
        	event.accept(LUBORIC_RAIL_ITEM);
        } else if (event.getTab() == CreativeModeTabs.f_256968_) {
        	event.accept(LUBORIC_ITEM);
        } else if (event.getTab() == CreativeModeTabs.f_256797_) {
        	event.accept(LUBORIC_ARROW_ITEM);
        }
    }
    
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("HELLO from server starting");
    }
    
    private int round(double val) {
    	return (int) Math.floor(val);
    }
    
    /**
     * Scans the whole stack from bottom to top, matching the level by identity and the position
     * with equals, whatever the entry's state.
     */
    public static boolean toExplodeHasPos(Level level, BlockPos pos) {
    	for (Pair<Level, Pair<Integer, BlockPos>> pair : toExplode) {
    		if (pair.first == level && Objects.equals(pair.second.second, pos)) return true;
    	}
    	
    	return false;
    }
    
    @SubscribeEvent
    public void luboricBackup(BlockEvent.NeighborNotifyEvent event) {
    	
    	// Handles the event two ways. A luboric block that does not have the f_76307_ or f_76309_
    	// material queues itself when either material sits in its 3x3x3 cube. A block that does
    	// have one of them queues every luboric block in its cube.
    	BlockState state = event.getState();
    	Level level = event.getLevel();
    	if (level.m_5776_()) return;
		Material m = state.m_60767_();
    	
    	if (m != Material.f_76309_ && m != Material.f_76307_) {
    		
    		// This branch queues onPos, the luboric block itself, not the neighbour that matched.
    		if (state.m_60734_() == LUBORIC_BLOCK.get()) {
    			
    			BlockPos onPos = event.getPos();
    			
    			// Offsets from -1 to 1 on each axis cover 27 cells, including onPos and the
    			// diagonals.
    			for (int x = -1; x < 2; x++) {
    				for (int y = -1; y < 2; y++) {
    					for (int z = -1; z < 2; z++) {
    						BlockPos pos = (onPos.m_7918_(x,y,z));
    						m = event.getLevel().m_8055_(pos).m_60767_();
    						if (m == Material.f_76307_ || m == Material.f_76309_) {
    							if (!toExplodeHasPos(level, onPos))
    								toExplode.push(Pair.of(level, Pair.of(0, onPos)));
    						}
    					}
    				}
    			}
    		}
    		
    	} else {
    		
    		BlockPos onPos = event.getPos();
        	
        	for (int x = -1; x < 2; x++) {
				for (int y = -1; y < 2; y++) {
					for (int z = -1; z < 2; z++) {
						BlockPos pos = (onPos.m_7918_(x,y,z));
						// Here the found position pos is queued, so one notification can queue
						// several luboric blocks.
						if (event.getLevel().m_8055_(pos).m_60734_() == LuboricMod.LUBORIC_BLOCK.get()) {
							if (!toExplodeHasPos(level, pos))
								toExplode.push(Pair.of(level, Pair.of(0, pos)));
						}
					}
				}
			}
    	}
    }
    
    /**
     * At most one entry is handled per level tick on the server, at its end, if the newest entry
     * is that level's. A state-0 entry clears the block
     * and pushes state 1 back, so it explodes on a later tick. Since it is a stack, the newest
     * entry goes first.
     */
    @SubscribeEvent
    public void explodeToExplode(TickEvent.LevelTickEvent event) {
    	
    	// Example chain: tick 1 pops (0, P), clears P and pushes (1, P). Tick 2 pops that entry
    	// and explodes at P. If the blast destroys a luboric block at Q, LuboricBlock queues (1,
    	// Q), which explodes on the next tick.
    	if (event.phase == TickEvent.Phase.END && !event.level.m_5776_() && toExplode.size() > 0 && toExplode.peek().first == event.level) {
    		Pair<Integer, BlockPos> pair = toExplode.pop().second;
    		BlockPos pos = pair.second;
    		
    		if (pair.first == 0) {
    			event.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    			toExplode.push(Pair.of(event.level, Pair.of(1, pos)));
    		} else {
    			event.level.m_254849_(null, pos.m_123341_(), pos.m_123342_() + .0625, pos.m_123343_(), 8, Level.ExplosionInteraction.BLOCK);
    		}
    		
    	}
    }
    
    @SubscribeEvent
    public void arrowExplode(ProjectileImpactEvent event) {
    	// Any impact, on a block or an entity, explodes at the hit location, passing 1 where the
    	// block passes 8. The arrow is then discarded, so it never stays in the world after
    	// hitting.
    	if (event.getProjectile() instanceof LuboricArrowEntity && !event.getProjectile().f_19853_.m_5776_()) {
    		Level level = event.getProjectile().f_19853_;
			level.m_254849_(null, event.getRayTraceResult().m_82450_().f_82479_, event.getRayTraceResult().m_82450_().f_82480_ + .0625, event.getRayTraceResult().m_82450_().f_82481_, 1, Level.ExplosionInteraction.BLOCK);
			event.getProjectile().m_142687_(Entity.RemovalReason.DISCARDED);
    	}
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
            // Runs only on the client, because the subscriber is limited to Dist.CLIENT on the mod
            // bus; LUBORIC_ARROW_ENTITY.get() has a value here because client setup follows
            // registration.
            EntityRenderers.m_174036_(LuboricMod.LUBORIC_ARROW_ENTITY.get(), LuboricArrowRenderer::new);
        }
    }
}
