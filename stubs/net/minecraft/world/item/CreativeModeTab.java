// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public Component title;
    public Supplier<ItemStack> icon;
    BiConsumer<Object, Consumer<Item>> generator;
    public static Builder builder() { return new Builder(); }

    public List<Item> displayItems() {
        List<Item> output = new ArrayList<>();
        // Passes null where Minecraft passes display parameters.
        generator.accept(null, output::add);
        return output;
    }

    public static class Builder extends CreativeModeTab {
        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(BiConsumer<Object, Consumer<Item>> generator) { this.generator = generator; return this; }
        /**
         * Returns the builder itself; Minecraft builds a separate tab.
         */
        public CreativeModeTab build() { return this; }
    }
}
