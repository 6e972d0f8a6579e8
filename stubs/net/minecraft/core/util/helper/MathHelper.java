// Game stand-in.
package net.minecraft.core.util.helper;

public class MathHelper {
  public static int round(float value) { return Math.round(value); }
}
