// Stand-in for the Minecraft client.
package net.minecraft.client;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public static Minecraft m_91087_() { return INSTANCE; }
	public User m_91094_() { return new User(System.getProperty("user.name")); }
}
