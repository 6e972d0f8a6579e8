// Game stand-in.
package net.minecraft.client.gui.options.components;

import java.util.*;

public record OptionsCategory(String translationKey, List<OptionsComponent> components) {
  public OptionsCategory(String translationKey) { this(translationKey, new ArrayList<>()); }

  public OptionsCategory withComponent(OptionsComponent component) {
    components.add(component);
    return this;
  }
}
