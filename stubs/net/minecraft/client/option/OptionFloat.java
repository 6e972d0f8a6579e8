// Game stand-in.
package net.minecraft.client.option;

import java.util.*;

public class OptionFloat extends Option<Float> {
  private DisplayStringProvider provider;

  public OptionFloat(String name, float value) { super(name, value, Float::valueOf); }

  public OptionFloat withDisplayStringProvider(DisplayStringProvider provider) {
    this.provider = provider;
    return this;
  }

  public String getDisplayString(GameSettings settings, Properties translationTable) { return provider.get(settings, translationTable, this); }

  public interface DisplayStringProvider {
    String get(GameSettings settings, Properties translationTable, OptionFloat option);
  }
}
