// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    // A tick raises the game time by one.
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // Ignores hasTimeLeft and ticks no entity, unlike Minecraft.
        gameTime++;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public Iterable<Entity> m_8583_() {
        return entities;
    }

    public boolean m_7967_(Entity entity) {
        if (entities.stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_()))) return false;
        return entities.add(entity);
    }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Sends nothing and returns count, not the players reached as in Minecraft.
        return count;
    }
}
