// Stand-in for Minecraft's Level; it holds its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }

    /**
     * Plays nothing; a Minecraft server level sends the sound to nearby players.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> test) {
        return entities.stream().filter(e -> e != except && e.m_20191_().m_82381_(box) && test.test(e)).toList();
    }

    public MinecraftServer m_7654_() {
        return null;
    }
}
