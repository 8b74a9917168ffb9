// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Abstract here, with five bodiless methods and properties ignored; Minecraft's Item is concrete,
 * keeps its properties and gives each method a default.
 */
public abstract class Item {

    public Item(Item.Properties properties) {
    }

    public abstract UseAnim m_6164_(ItemStack stack);

    public abstract InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand);

    public abstract void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected);

    public abstract void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag);

    public abstract boolean m_5812_(ItemStack stack);

    public static class Properties {
        public Properties m_41487_(int maxStackSize) {
            return this;
        }

        public Properties m_41486_() {
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
