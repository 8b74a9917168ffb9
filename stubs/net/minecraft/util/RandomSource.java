// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    /**
     * Always unseeded, unlike Minecraft's seedable RandomSource.
     */
    private final Random random = new Random();

    public float m_188501_() {
        return random.nextFloat();
    }

    public double m_188500_() {
        return random.nextDouble();
    }
}
