// Stand-in for the Minecraft client.
package net.minecraft.client;

public class Minecraft {
	public static Minecraft m_91087_() { return new Minecraft(); }
	public User m_91094_() { return new User(System.getProperty("user.name")); }
}
