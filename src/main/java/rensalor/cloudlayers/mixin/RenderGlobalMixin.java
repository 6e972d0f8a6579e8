/*
 * Wraps RenderGlobal's cloud rendering so it runs once per configured layer, setting the shared
 * CloudLayersClient.cloudIteration before each pass. The other hooks read that index to vary each
 * pass: the height moves by a spacing, the scroll is shifted and slowed, alpha fades, and layers
 * above 0 may use a different texture. They only differ per layer because renderCloudLayers sets
 * the index before each call to the original method. Fancy cloud rendering has its remesh flag
 * forced whenever either alpha setting changes.
 */
package rensalor.cloudlayers.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import rensalor.cloudlayers.CloudLayersClient;
import rensalor.cloudlayers.CloudLayersOptions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.worldtype.WorldTypeFX;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.client.world.WorldClient;

import org.jetbrains.annotations.NotNull;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Class which is responsible for most of the cloud modifications
 */
@Mixin(RenderGlobal.class)
public class RenderGlobalMixin {

    /**
     * Vanilla scroll offsets; the field redirects below read them through getCloudOffset.
     */
    @Shadow private float lastCloudOffsetX;
    @Shadow private float lastCloudOffsetZ;
    @Shadow private float cloudOffsetX;
    @Shadow private float cloudOffsetZ;
    @Final
    @Shadow private Minecraft mc;
    @Shadow private WorldClient world;

    /**
     * Starts at -1, outside both alpha slider ranges, so the first fancy render after load counts
     * as a change and remeshes.
     */
    @Unique
    float cachedLayerAlphaReduction = -1;
    @Unique
    float cachedMinLayerAlpha = -1;

    @Unique
    private float getCloudOffset(float value) {
        // With reduction 0.35 on layer 2, this is 1 / (1 + 0.7) ≈ 0.588, so that layer scrolls at
        // about 59% of vanilla speed; layer 0 always gets 1.
        float velModifier = 1f / (1 + CloudLayersOptions.cloudLayerSpeedReduction.value * CloudLayersClient.cloudIteration);
        // Hash the layer index so each layer starts at a different offset
        long layerHash = CloudLayersClient.cloudIteration;
        // Gives each layer a fixed shift: layer 0 stays at 0, and layer 1 becomes 2654435761 >> 16
        // = 40503.
        layerHash *= 2654435761L;
        layerHash = layerHash >> 16;
        return layerHash+value * velModifier;
    }

    @Unique
    private float getCloudAlpha(float value) {
        // With base alpha 0.8 and reduction 0.35, layer 2 gets 0.8 × 0.3 = 0.24; on layer 3 the
        // factor goes negative, so the floor (default 0.1) applies.
        return Math.max(CloudLayersOptions.cloudLayerMinAlphaReduction.value,
                value * (1 - CloudLayersOptions.cloudLayerAlphaReduction.value * CloudLayersClient.cloudIteration));
    }

    @WrapMethod(method = "renderClouds")
    private void renderCloudLayers(float partialTick, Operation<Void> original) {
        // A count of 0 or less draws no clouds at all.
        for (CloudLayersClient.cloudIteration = 0; CloudLayersClient.cloudIteration < CloudLayersOptions.cloudLayerCount.value; CloudLayersClient.cloudIteration++) {
            original.call(partialTick);
        }
        // Reset so cloud hooks reached outside this loop see layer 0.
        CloudLayersClient.cloudIteration = 0;
    }

    @ModifyReturnValue(
            method = "getCloudHeightModifier",
            at = @At("RETURN")
    )
    private float getCloudHeightModifier(float original) {
        // Each layer sits 48 blocks times the distance setting away; at distance 1, layer 2 is 96
        // blocks from the base height.
        final float layerHeight = (CloudLayersClient.cloudIteration * 48.0f) * CloudLayersOptions.cloudLayerDistance.value;
        WorldTypeFX worldTypeFX = WorldTypeFXDispatcher.getInstance().getDispatch(mc.currentWorld.getWorldType());
        // Worlds whose cloud height is 32 or less stack the extra layers downward, all others
        // stack them upward.
        return original + (worldTypeFX.getCloudHeight(this.world) <= 32.0f ? -1f : 1f) * layerHeight;
    }

    @ModifyArg(
            method = {"renderCloudsFancy", "renderClouds"},
            at = @At(
                    value = "INVOKE", target = "Lnet/minecraft/client/render/TextureManager;loadTexture(Ljava/lang/String;)Lnet/minecraft/client/render/texture/Texture;"
            )
    )
    private String modifyCloudTexture(@NotNull String texture) {
        // Layer 0 keeps the vanilla texture, and the layer texture is used only while the toggle
        // is on.
        return CloudLayersClient.cloudIteration != 0 && CloudLayersOptions.cloudLayerUseLayerTexture.value ? "/assets/cloudlayers/textures/environment/clouds_layer.png" : texture;
    }

    @ModifyVariable(
            method = "renderCloudsFancy",
            at = @At("STORE"),
            ordinal = 1
    )
    private boolean shouldRemeshFancyClouds(boolean remesh) {
        // Targets the second boolean local stored in renderCloudsFancy; an exact change in either
        // alpha option since the last check forces it true.
        if(cachedLayerAlphaReduction != CloudLayersOptions.cloudLayerAlphaReduction.value) {
            cachedLayerAlphaReduction = CloudLayersOptions.cloudLayerAlphaReduction.value;
            remesh = true;
        }
        if(cachedMinLayerAlpha != CloudLayersOptions.cloudLayerMinAlphaReduction.value) {
            cachedMinLayerAlpha = CloudLayersOptions.cloudLayerMinAlphaReduction.value;
            remesh = true;
        }
        return remesh;
    }

    @ModifyArg(
            method = "renderClouds",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/tessellator/TessellatorGeneral;setColor4f(FFFF)V"),
            index = 3
    )
    private float modifyCloudAlpha(float alpha) {
        // Replaces the alpha argument of the vertex color set in renderClouds with the per-layer
        // faded value.
        return getCloudAlpha(alpha);
    }

    @Redirect(
            method = "renderCloudsFancy",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/renderer/GLRenderer;setColor3f(FFF)V")
    )
    private void setCloudColor(float x, float y, float z) {
        // Replaces the three-component color call with a four-component one, giving fancy clouds a
        // base alpha of 0.8 before the per-layer fade.
        GLRenderer.setColor4f(x, y, z, getCloudAlpha(0.8f));
    }

    @Redirect(
            method = {"renderCloudsFancy", "renderClouds"},
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/render/RenderGlobal;lastCloudOffsetX:F", opcode = Opcodes.GETFIELD)
    )
    private float getLastCloudOffsetX(RenderGlobal instance) {
        // All four offset redirects pass the real field through getCloudOffset, so previous and
        // current offsets get the same per-layer shift and scale.
        return getCloudOffset(lastCloudOffsetX);
    }

    @Redirect(
            method = {"renderCloudsFancy", "renderClouds"},
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/render/RenderGlobal;lastCloudOffsetZ:F", opcode = Opcodes.GETFIELD)
    )
    private float getLastCloudOffsetZ(RenderGlobal instance) {
        return getCloudOffset(lastCloudOffsetZ);
    }

    @Redirect(
            method = {"renderCloudsFancy", "renderClouds"},
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/render/RenderGlobal;cloudOffsetX:F", opcode = Opcodes.GETFIELD)
    )
    private float getCloudOffsetX(RenderGlobal instance) {
        return getCloudOffset(cloudOffsetX);
    }

    @Redirect(
            method = {"renderCloudsFancy", "renderClouds"},
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/render/RenderGlobal;cloudOffsetZ:F", opcode = Opcodes.GETFIELD)
    )
    private float getCloudOffsetZ(RenderGlobal instance) {
        return getCloudOffset(cloudOffsetZ);
    }
}
