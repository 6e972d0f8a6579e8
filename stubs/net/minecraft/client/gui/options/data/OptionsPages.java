// Game stand-in.
package net.minecraft.client.gui.options.data;

import java.util.*;

public class OptionsPages {
  public static final List<OptionsPage> PAGES = new ArrayList<>();

  public static void register(OptionsPage page) { PAGES.add(page); }
}
