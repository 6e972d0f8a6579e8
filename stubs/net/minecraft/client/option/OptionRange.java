// Game stand-in.
package net.minecraft.client.option;

public class OptionRange extends Option<Integer> {
  public OptionRange(String name, int value, int range) { super(name, value, Integer::valueOf); }
}
