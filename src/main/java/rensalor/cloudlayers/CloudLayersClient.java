/*
 * Registers the mod with HalpLibe when the class loads, and hooks a listener that runs once the
 * client has started. That listener builds an options page with one control for each cloud layer
 * setting, registers the page, then registers every static field of CloudLayersOptions with
 * GameSettings. cloudIteration is state shared with the render mixin: it holds the index of the
 * cloud layer being drawn.
 */
package rensalor.cloudlayers;

import java.lang.reflect.Field;

import net.fabricmc.api.ModInitializer;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.FloatOptionComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.components.ToggleableOptionComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.option.Option;
import net.minecraft.core.block.Blocks;

import turniplabs.halplibe.HalpLibe;
import turniplabs.halplibe.event.defs.ClientEvents;
import turniplabs.halplibe.util.dependency.Key;

public class CloudLayersClient implements ModInitializer {

    /**
     * Assigned in afterGameStart, so it stays null until the client-start event has fired.
     */
    public static OptionsPage cloudlayerOptions;

    /**
     * The render mixin steps this from 0 up to the layer count around each cloud draw and resets
     * it to 0 afterwards, so any draw outside that loop reads as layer 0.
     */
    public static int cloudIteration = 0;

    /**
     * The id returned by registerMod also keys the client-start listener below.
     */
    public static String MOD_ID = HalpLibe.registerMod("cloudlayers", false);

    @Override
    public void onInitialize() {
        // Building the page and registering settings waits for this event, not for mod
        // initialization.
        ClientEvents.AFTER_CLIENT_START.listen(Key.of(MOD_ID), this::afterGameStart);
    }

    public void afterGameStart() {
        cloudlayerOptions = new OptionsPage("cloudlayers.options.title", Blocks.WOOL.getDefaultStack())
                .withComponent(new OptionsCategory("cloudlayers.options.category.cloudlayers")
                        .withComponent(new ToggleableOptionComponent(CloudLayersOptions.cloudLayerCount))
                        .withComponent(new BooleanOptionComponent(CloudLayersOptions.cloudLayerUseLayerTexture))
                        .withComponent(new FloatOptionComponent(CloudLayersOptions.cloudLayerDistance, 0.15f, 3f))
                        .withComponent(new FloatOptionComponent(CloudLayersOptions.cloudLayerSpeedReduction, 0f, 1f))
                        .withComponent(new FloatOptionComponent(CloudLayersOptions.cloudLayerAlphaReduction, 0f, 1f))
                        .withComponent(new FloatOptionComponent(CloudLayersOptions.cloudLayerMinAlphaReduction, 0f, 0.8f))
                );

        OptionsPages.register(cloudlayerOptions);

        // Settings are registered after the page that references them has been built and
        // registered.
        initOptions();
    }

    public void initOptions() {
        // Each declared field is read as a static value with get(null); a field that is neither a
        // KeyBinding nor an Option fails the cast with ClassCastException.
        for (final Field field : CloudLayersOptions.class.getDeclaredFields()) {
            try {
                Object o = field.get(null);

                if (o instanceof KeyBinding key) {
                    GameSettings.register(key);
                } else {
                    GameSettings.register((Option<?>) o);
                }
            } catch (IllegalAccessException e) {
                // Rethrown unchecked because afterGameStart declares no checked exceptions.
                throw new RuntimeException(e);
            }
        }
    }
}
