package rensalor.cloudlayers;

import static org.junit.jupiter.api.Assertions.*;
import static rensalor.cloudlayers.CloudLayersOptions.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.options.components.*;
import net.minecraft.client.gui.options.data.*;
import net.minecraft.client.option.*;
import net.minecraft.client.render.RenderGlobal.*;

import org.junit.jupiter.api.*;

class CloudLayersTest {
  final Minecraft mc = new Minecraft();

  @BeforeAll
  static void start() throws Exception {
    // Parsing cloudLayerDistance=0.5 here is what the later display-string check expects as 50%.
    Minecraft.main(new String[] {"cloudLayerDistance=0.5"});
  }

  List<Object> frame(boolean fancy, int layers, Function<CloudDraw, Object> property) {
    GameSettings.fancyGraphics.value = fancy;
    cloudLayerCount.value = layers;
    mc.renderGlobal.draws.clear();
    mc.renderGlobal.renderClouds(0.5f);
    // Checks that the per-layer counter in CloudLayersClient is back to 0 once a frame ends.
    assertEquals(0, CloudLayersClient.cloudIteration);
    return mc.renderGlobal.draws.stream().map(property).toList();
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

  @Test
  void layersStepFadeAndDriftWithTheirOwnTexture() {
    cloudLayerAlphaReduction.value = cloudLayerSpeedReduction.value = 0.35f;
    cloudLayerMinAlphaReduction.value = 0.1f;
    cloudLayerUseLayerTexture.value = true;
    mc.renderGlobal.updateClouds();
    for (boolean fancy : new boolean[] {false, true}) {
      assertEquals(List.of(128f, 152f, 176f, 200f), frame(fancy, 4, CloudDraw::height));
      // Expected alphas drop by 0.28 (0.35 of 0.8) per layer until they stop at the 0.1 minimum.
      // Rounding to hundredths hides float error.
      assertEquals(List.of(0.8f, 0.52f, 0.24f, 0.1f), frame(fancy, 4, draw -> Math.round(draw.alpha() * 100) / 100f));
      // The first layer's 0.3 is halfway between offsets 0 and 0.6: one updateClouds call, then
      // partial tick 0.5.
      assertEquals(List.of(0.3f, 40503.22f, 81006.17f), frame(fancy, 3, draw -> Math.round(draw.offsetX() * 100) / 100f));
      assertEquals(List.of(0f, 40503f), frame(fancy, 2, CloudDraw::offsetZ));
      assertEquals(List.of(false, true), frame(fancy, 2, draw -> draw.texture().endsWith("/clouds_layer.png")));
    }
    mc.currentWorld.cloudHeight = 32f;
    // With the base at 32, the second layer is expected 24 below it rather than above it.
    assertEquals(List.of(32f, 8f), frame(false, 2, CloudDraw::height));
    cloudLayerUseLayerTexture.value = false;
    assertEquals(1, new HashSet<>(frame(false, 2, CloudDraw::texture)).size());
  }

  @Test
  void fancyMeshIsRebuiltOnTheFirstFrameAndAfterAnAlphaOptionChanges() {
    // The stub flags a rebuild only on the first fancy frame, so the later true values must come
    // from the alpha option change.
    assertEquals(List.of(true, false), frame(true, 2, CloudDraw::rebuilt));
    cloudLayerAlphaReduction.value += 0.1f;
    assertEquals(List.of(true), frame(true, 1, CloudDraw::rebuilt));
    cloudLayerMinAlphaReduction.value += 0.1f;
    assertEquals(List.of(true), frame(true, 1, CloudDraw::rebuilt));
  }
}
