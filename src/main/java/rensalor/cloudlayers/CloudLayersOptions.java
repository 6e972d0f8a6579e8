/*
 * Declares the mod's settings as static options, each with a key and a default value. The four
 * float options display as a rounded whole percentage. CloudLayersClient finds these fields by
 * reflection to register them, and the render mixin reads their current values while drawing.
 */
package rensalor.cloudlayers;

import net.minecraft.client.option.OptionBoolean;
import net.minecraft.client.option.OptionFloat;
import net.minecraft.client.option.OptionRange;
import net.minecraft.core.util.helper.MathHelper;

public class CloudLayersOptions {
    /**
     * Sets how many layers the render loop draws; the loop runs once per unit of this value.
     */
    public static final OptionRange cloudLayerCount = new OptionRange("cloudLayerCount", 2, 10);
    public static final OptionBoolean cloudLayerUseLayerTexture = new OptionBoolean("cloudLayerUseLayerTexture", true);
    public static final OptionFloat cloudLayerDistance = new OptionFloat("cloudLayerDistance", 1f)
            .withDisplayStringProvider((settings, translationTable, option) -> MathHelper.round(option.value * 100f) + "%");
    /**
     * A default of 0.35 displays as "35%"; a value of 0 leaves every layer scrolling at full
     * speed.
     */
    public static final OptionFloat cloudLayerSpeedReduction = new OptionFloat("cloudLayerSpeedReduction", 0.35f)
            .withDisplayStringProvider((settings, translationTable, option) -> MathHelper.round(option.value * 100f) + "%");
    public static final OptionFloat cloudLayerAlphaReduction = new OptionFloat("cloudLayerAlphaReduction", 0.35f)
            .withDisplayStringProvider((settings, translationTable, option) -> MathHelper.round(option.value * 100f) + "%");
    /**
     * Lower bound for each layer's alpha in getCloudAlpha, whatever the per-layer reduction works
     * out to.
     */
    public static final OptionFloat cloudLayerMinAlphaReduction = new OptionFloat("cloudLayerMinAlphaReduction", 0.1f)
            .withDisplayStringProvider((settings, translationTable, option) -> MathHelper.round(option.value * 100f) + "%");
}
