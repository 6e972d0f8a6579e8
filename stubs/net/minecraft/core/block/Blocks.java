// Game stand-in.
package net.minecraft.core.block;

public record Blocks(String key) {
  public static final Blocks WOOL = new Blocks("wool");

  public String getDefaultStack() { return key; }
}
