// Game stand-in.
package net.minecraft.client.render.texture;

public record Texture(String path) {}
