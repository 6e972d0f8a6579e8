// Game stand-in.
package net.minecraft.client.render.worldtype;

import net.minecraft.client.world.*;

public class WorldTypeFX {
  public float getCloudHeight(WorldClient world) { return world.cloudHeight; }
}
