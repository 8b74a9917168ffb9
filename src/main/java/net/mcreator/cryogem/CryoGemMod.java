package net.mcreator.cryogem;

import net.mcreator.cryogem.init.CryoGemModItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cryo_gem")
public class CryoGemMod {
    public CryoGemMod() {
        // The gem becomes an item once the loader posts RegisterEvent on this bus.
        CryoGemModItems.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
