// Game stand-in.
package net.minecraft.client.option;

public class OptionBoolean extends Option<Boolean> {
  public OptionBoolean(String name, boolean value) { super(name, value, Boolean::valueOf); }
}
