// Stand-in for Minecraft's EntityRendererProvider: here it only makes arrow renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.AbstractArrow;

public interface EntityRendererProvider<T extends AbstractArrow> {
	ArrowRenderer<T> create(Context context);

	class Context {}
}
