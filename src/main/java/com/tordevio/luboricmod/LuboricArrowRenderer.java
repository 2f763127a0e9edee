/*
 * Client renderer for LuboricArrowEntity, registered in LuboricMod.ClientModEvents; it keeps
 * ArrowRenderer's drawing and only supplies the texture.
 */
package com.tordevio.luboricmod;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LuboricArrowRenderer extends ArrowRenderer<LuboricArrowEntity> {
	
	/**
	 * Namespaced by MODID, so the path is looked up under the mod's own assets.
	 */
	public static final ResourceLocation LOC = new ResourceLocation(LuboricMod.MODID, "textures/entity/projectiles/luboric_arrow.png");
	
	public LuboricArrowRenderer(EntityRendererProvider.Context context) {
		super(context);
		
	}

	@Override
	public ResourceLocation m_5478_(LuboricArrowEntity arrow) {
		return LOC;
	}

}
