package rensalor.cloudlayers;

import static org.junit.jupiter.api.Assertions.*;
import static rensalor.cloudlayers.CloudLayersOptions.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.options.components.*;
import net.minecraft.client.gui.options.data.*;
import net.minecraft.client.option.*;

import org.junit.jupiter.api.*;

class CloudLayersTest {
  @BeforeAll
  static void start() throws Exception {
    Minecraft.main(new String[] {"cloudLayerDistance=0.5"});
  }

  @Test
  void startRegistersThePageAndEveryOption() throws Exception {
    OptionsPage page = OptionsPages.PAGES.get(0);
    assertEquals("Cloud Layers (wool)", Minecraft.TRANSLATIONS.get(page.translationKey()) + " (" + page.icon() + ")");
    List<Object> options = new ArrayList<>();
    for (var field : CloudLayersOptions.class.getDeclaredFields()) {
      assertTrue(GameSettings.OPTIONS.containsValue(field.get(null)));
      options.add(field.get(null));
    }
    assertEquals(options, page.categories().get(0).components().stream().map(OptionsComponent::option).toList());
    assertEquals("50%", cloudLayerDistance.getDisplayString(null, null));
  }
}
