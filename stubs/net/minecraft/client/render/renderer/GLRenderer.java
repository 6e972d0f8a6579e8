// Game stand-in.
package net.minecraft.client.render.renderer;

public class GLRenderer {
  public static float alpha = 1f;

  public static void setColor3f(float red, float green, float blue) { setColor4f(red, green, blue, 1f); }
  /**
   * Only alpha is kept here, whereas the game also sets the red, green and blue of the GL colour.
   */
  public static void setColor4f(float red, float green, float blue, float alpha) { GLRenderer.alpha = alpha; }
}
