// Game stand-in.
package net.minecraft.client.render.tessellator;

public class TessellatorGeneral {
  public float alpha = 1f;

  /**
   * Only alpha is kept here, whereas the game's tessellator also uses red, green and blue for the
   * vertex colour.
   */
  public void setColor4f(float red, float green, float blue, float alpha) { this.alpha = alpha; }
}
