// HalpLibe stand-in.
package turniplabs.halplibe;

import java.io.*;

import net.minecraft.client.*;

public class HalpLibe {
  public static String registerMod(String modId, boolean ignored) {
    try (InputStream in = HalpLibe.class.getResourceAsStream("/assets/" + modId + "/lang/en_US.lang")) {
      Minecraft.TRANSLATIONS.load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return modId;
  }
}
