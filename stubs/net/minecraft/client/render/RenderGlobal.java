// Game stand-in, reduced to the clouds; it records each draw.
package net.minecraft.client.render;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.option.*;
import net.minecraft.client.render.renderer.*;
import net.minecraft.client.render.tessellator.*;
import net.minecraft.client.render.worldtype.*;
import net.minecraft.client.world.*;

public class RenderGlobal {
  public final List<CloudDraw> draws = new ArrayList<>();
  private final TessellatorGeneral tessellator = new TessellatorGeneral();
  private final Minecraft mc;
  private WorldClient world;
  private float lastCloudOffsetX, lastCloudOffsetZ, cloudOffsetX, cloudOffsetZ;
  private boolean cloudMeshBuilt;

  public record CloudDraw(boolean fancy, String texture, float height, float offsetX, float offsetZ, float alpha, boolean rebuilt) {}

  public RenderGlobal(Minecraft mc) {
    this.mc = mc;
    world = mc.currentWorld;
  }

  public void updateClouds() {
    lastCloudOffsetX = cloudOffsetX;
    cloudOffsetX += 0.6f;
  }

  public float getCloudHeightModifier() { return 0f; }

  private void draw(boolean fancy, String texture, float lastX, float x, float lastZ, float z, float partialTick, float alpha, boolean rebuilt) {
    float height = WorldTypeFXDispatcher.getInstance().getDispatch(world.getWorldType()).getCloudHeight(world) + getCloudHeightModifier();
    draws.add(new CloudDraw(fancy, texture, height, lastX + (x - lastX) * partialTick, lastZ + (z - lastZ) * partialTick, alpha, rebuilt));
  }

  public void renderClouds(float partialTick) {
    if (GameSettings.fancyGraphics.value) {
      renderCloudsFancy(partialTick);
      return;
    }
    tessellator.setColor4f(1f, 1f, 1f, 0.8f);
    draw(false, mc.textureManager.loadTexture("/environment/clouds.png").path(), lastCloudOffsetX, cloudOffsetX, lastCloudOffsetZ, cloudOffsetZ, partialTick, tessellator.alpha, false);
  }

  public void renderCloudsFancy(float partialTick) {
    boolean firstFrame = !cloudMeshBuilt;
    boolean rebuild = firstFrame; // the game's second boolean local
    cloudMeshBuilt = true;
    GLRenderer.setColor3f(1f, 1f, 1f);
    draw(true, mc.textureManager.loadTexture("/environment/clouds.png").path(), lastCloudOffsetX, cloudOffsetX, lastCloudOffsetZ, cloudOffsetZ, partialTick, GLRenderer.alpha, rebuild);
  }
}
