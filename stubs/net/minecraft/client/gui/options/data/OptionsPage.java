// Game stand-in.
package net.minecraft.client.gui.options.data;

import java.util.*;

import net.minecraft.client.gui.options.components.*;

public record OptionsPage(String translationKey, String icon, List<OptionsCategory> categories) {
  public OptionsPage(String translationKey, String icon) { this(translationKey, icon, new ArrayList<>()); }

  public OptionsPage withComponent(OptionsCategory category) {
    categories.add(category);
    return this;
  }
}
