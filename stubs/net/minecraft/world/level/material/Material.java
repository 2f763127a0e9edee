// Stand-in for Minecraft's Material.
package net.minecraft.world.level.material;

/**
 * Keeps only a solid flag, unlike Minecraft's many material flags.
 */
public record Material(boolean solid) {
	public static final Material f_76278_ = new Material(true);
	public static final Material f_76310_ = new Material(false);
	public static final Material f_76309_ = new Material(false);
	public static final Material f_76307_ = new Material(false);
}
