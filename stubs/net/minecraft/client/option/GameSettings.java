// Game stand-in.
package net.minecraft.client.option;

import java.util.*;

public class GameSettings {
  public static final Map<String, Option<?>> OPTIONS = new LinkedHashMap<>();
  public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();
  public static final OptionBoolean fancyGraphics = register(new OptionBoolean("fancyGraphics", true));

  public static <T extends Option<?>> T register(T option) {
    OPTIONS.put(option.name, option);
    return option;
  }

  public static void register(KeyBinding key) { KEY_BINDINGS.add(key); }
}
