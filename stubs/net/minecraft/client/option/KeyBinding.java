// Game stand-in.
package net.minecraft.client.option;

public class KeyBinding {}
