// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Empty events with no sound id, unlike Minecraft's.
     */
    public static final SoundEvent f_12479_ = new SoundEvent();
    public static final SoundEvent f_11983_ = new SoundEvent();
}
