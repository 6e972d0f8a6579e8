// Game stand-in.
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.*;

public record BooleanOptionComponent(OptionBoolean option) implements OptionsComponent {}
