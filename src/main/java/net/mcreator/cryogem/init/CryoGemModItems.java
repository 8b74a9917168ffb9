/*
 * Creates the mod's item registry under the namespace cryo_gem and registers a single CryoGemItem
 * entry.
 */
package net.mcreator.cryogem.init;

import net.mcreator.cryogem.item.CryoGemItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CryoGemModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cryo_gem");
    /**
     * The supplier builds a new CryoGemItem only when the registry calls it.
     */
    public static final RegistryObject<Item> CRYO_GEM = REGISTRY.register("cryo_gem", () -> {
        return new CryoGemItem();
    });
}
