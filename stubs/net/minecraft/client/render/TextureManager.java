// Game stand-in.
package net.minecraft.client.render;

import java.util.*;

import net.minecraft.client.render.texture.*;

public class TextureManager {
  public Texture loadTexture(String path) {
    Objects.requireNonNull(TextureManager.class.getResource(path), path);
    return new Texture(path);
  }
}
