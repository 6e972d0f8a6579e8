// Game stand-in; main is the start.
package net.minecraft.client;

import java.util.*;

import net.fabricmc.loader.*;
import net.minecraft.client.gui.options.components.*;
import net.minecraft.client.gui.options.data.*;
import net.minecraft.client.option.*;
import net.minecraft.client.render.*;
import net.minecraft.client.world.*;
import turniplabs.halplibe.event.defs.*;

public class Minecraft {
  public static final Properties TRANSLATIONS = new Properties();
  public final TextureManager textureManager = new TextureManager();
  public final WorldClient currentWorld = new WorldClient();
  public final RenderGlobal renderGlobal = new RenderGlobal(this);

  /**
   * Unlike the game, which opens a window and runs its loop, this main runs the mod entrypoints,
   * fires the client-start event, applies name=value arguments to options, then prints the option
   * pages and one recorded cloud draw.
   */
  public static void main(String[] args) throws ReflectiveOperationException {
    ModClassLoader.invokeEntrypoints("main");
    Minecraft mc = new Minecraft();
    ClientEvents.AFTER_CLIENT_START.fire();
    for (String arg : args) {
      String[] pair = arg.split("=", 2);
      if (pair[0].equals("cloudHeight")) {
        mc.currentWorld.cloudHeight = Float.parseFloat(pair[1]);
      } else if (GameSettings.OPTIONS.containsKey(pair[0])) {
        GameSettings.OPTIONS.get(pair[0]).parse(pair[1]);
      } else {
        System.out.println("Unknown option: " + arg);
      }
    }
    for (OptionsPage page : OptionsPages.PAGES) {
      System.out.println(TRANSLATIONS.get(page.translationKey()));
      for (OptionsCategory category : page.categories()) {
        System.out.println("  " + TRANSLATIONS.get(category.translationKey()));
        for (OptionsComponent component : category.components()) {
          Option<?> option = component.option();
          System.out.println("    " + TRANSLATIONS.get("options." + option.name) + ": " + option.getDisplayString(new GameSettings(), TRANSLATIONS)
              + (component instanceof FloatOptionComponent slider ? " (" + slider.min() + " to " + slider.max() + ")" : ""));
        }
      }
    }
    mc.renderGlobal.updateClouds();
    mc.renderGlobal.renderClouds(0.5f);
    mc.renderGlobal.draws.forEach(System.out::println);
  }
}
