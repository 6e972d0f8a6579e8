// Fabric Loader stand-in.
package net.fabricmc.loader;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;

import com.google.gson.*;
import com.llamalad7.mixinextras.*;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public class ModClassLoader extends ClassLoader {
  private static final List<JsonObject> MODS = new ArrayList<>();
  static IMixinTransformer transformer;

  public ModClassLoader(ClassLoader parent) { super(parent); }

  public static void invokeEntrypoints(String key) throws ReflectiveOperationException {
    for (JsonObject mod : MODS) {
      // Each entry under the key must be a plain class-name string, and a mod whose JSON lacks
      // "entrypoints" or this key makes the loop throw NullPointerException; Fabric Loader also
      // accepts entries written as objects with a value and an adapter, and skips mods that
      // declare none for a key.
      for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
        ((ModInitializer) Class.forName(entrypoint.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance()).onInitialize();
      }
    }
  }

  static byte[] readClass(String name) throws IOException, ClassNotFoundException {
    try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) {
        throw new ClassNotFoundException(name);
      }
      return in.readAllBytes();
    }
  }

  protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    Class<?> loaded = findLoadedClass(name);
    // Only classes in these three packages pass through Mixin here, whereas Fabric Loader also
    // applies mixins to classes outside them, such as other mods' classes.
    if (loaded != null || !name.matches("(net\\.minecraft|rensalor|turniplabs)\\..*")) {
      return loaded != null ? loaded : super.loadClass(name, resolve);
    }
    try {
      if (transformer == null) {
        MixinBootstrap.init();
        for (URL url : Collections.list(getResources("fabric.mod.json"))) {
          JsonObject mod = new JsonParser().parse(new InputStreamReader(url.openStream())).getAsJsonObject();
          MODS.add(mod);
          mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
      }
      byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
      return defineClass(name, bytes, 0, bytes.length);
    } catch (IOException | ReflectiveOperationException e) {
      throw new ClassNotFoundException(name, e);
    }
  }
}
