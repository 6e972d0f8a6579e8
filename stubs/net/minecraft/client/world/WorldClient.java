// Game stand-in.
package net.minecraft.client.world;

public class WorldClient {
  public float cloudHeight = 128f;

  public String getWorldType() { return "overworld"; }
}
