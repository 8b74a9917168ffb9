/*
 * Constructs the mod, posts RegisterEvent on the shared mod bus and looks the gem up by id. It
 * then puts a player at the origin facing +z with the gem in hand, and a pig three blocks ahead.
 * One right-click starts a charge, a loop ticks level and gem until the stack's IsCharging flag
 * clears, and a second right-click releases the mob.
 */
package net.mcreator.cryogem.example;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.cryogem.CryoGemMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Plays the host: loads the mod as the loader would, then a capture and a release in a small world. */
public class CryoGemExample {
    public static void main(String[] args) {
        new CryoGemMod();
        // The mod must be built first, because its constructor adds the listener that this post
        // fires; posting earlier would register nothing.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        Item gem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cryo_gem:cryo_gem"));

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_7678_(0, 64, 0, 0, 0); // looks along +z
        server.m_6846_().m_11314_().add(player);
        level.m_7967_(player);
        ItemStack stack = new ItemStack(gem);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        CompoundTag pigTag = new CompoundTag();
        pigTag.m_128359_("id", "minecraft:pig");
        Entity pig = EntityType.m_20645_(pigTag, level, entity -> entity);
        pig.m_7678_(0, 64, 3, 0, 0);
        level.m_7967_(pig);

        System.out.println("Before: " + describe(pig));
        System.out.println("Right-click: " + gem.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        int ticks = 0;
        // The level is ticked before the gem, so each gem tick sees the raised game time. m_41784_
        // creates an empty tag when none exists, so a stack with no tag reads as not charging and
        // the loop does not run.
        while (stack.m_41784_().m_128471_("IsCharging")) {
            level.m_8793_(() -> true);
            gem.m_6883_(stack, level, player, 0, true);
            ticks++;
        }
        // The tests expect the capture 60 ticks after the charge starts, so with the pig left in
        // place the loop should stop at 60 and the pig be gone.
        System.out.println("Charge ended on tick " + ticks + ", mob in world: " + level.entities.contains(pig));
        List<Component> tooltip = new ArrayList<>();
        gem.m_7373_(stack, level, tooltip, null);
        tooltip.forEach(line -> System.out.println("Tooltip: " + line.getString()));
        System.out.println("Glint: " + gem.m_5812_(stack));
        System.out.println("Right-click: " + gem.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        // Index 0 is the player, and the captured pig was removed from the list, so the released
        // mob is appended at index 1.
        System.out.println("After: " + describe(level.entities.get(1)));
        player.messages.forEach(message -> System.out.println("Shown: " + message.getString()));
    }

    private static String describe(Entity entity) {
        return entity.m_7755_().getString() + " " + entity.m_20148_() + " at "
                + entity.m_20185_() + ", " + entity.m_20186_() + ", " + entity.m_20189_();
    }
}
