// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<String, V> values = new HashMap<>();

    <T extends V> T register(ResourceLocation id, T value) {
        values.put(id.toString(), value);
        return value;
    }

    public V getValue(ResourceLocation id) {
        // Unknown ids give null, unlike Forge's item registry, which returns its default.
        return values.get(id.toString());
    }
}
