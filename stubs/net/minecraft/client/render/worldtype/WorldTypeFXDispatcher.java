// Game stand-in.
package net.minecraft.client.render.worldtype;

public class WorldTypeFXDispatcher {
  public static WorldTypeFXDispatcher getInstance() { return new WorldTypeFXDispatcher(); }
  public WorldTypeFX getDispatch(String worldType) { return new WorldTypeFX(); }
}
