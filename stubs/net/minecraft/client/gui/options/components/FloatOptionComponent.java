// Game stand-in.
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.*;

public record FloatOptionComponent(OptionFloat option, float min, float max) implements OptionsComponent {}
