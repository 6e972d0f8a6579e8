// Game stand-in.
package net.minecraft.client.option;

import java.util.*;
import java.util.function.*;

public class Option<T> {
  public final String name;
  public T value;
  private final Function<String, T> parser;

  public Option(String name, T value, Function<String, T> parser) {
    this.name = name;
    this.value = value;
    this.parser = parser;
  }

  public void parse(String text) { value = parser.apply(text); }
  public String getDisplayString(GameSettings settings, Properties translationTable) { return String.valueOf(value); }
}
