/*
 * Checks the gem only through its item methods in the stub world. For each test JUnit builds a
 * fresh server, level, player Steve at the origin facing +z, and a gem stack in his main hand; the
 * mod is loaded and the item fetched once for the class. Helpers place targets ahead of Steve,
 * right-click and tick. The tests then read the stack's tag, the level's entity list, tooltip
 * lines, glint and Steve's messages.
 */
package net.mcreator.cryogem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.cryogem.init.CryoGemModItems;
import net.mcreator.cryogem.item.CryoGemItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CryoGemModTest {
    private static Item gem;
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel(server);
    /**
     * Initialisers run in order, so server and level exist before player() reads them. Steve is
     * entity 0, which puts a later pig or released mob at index 1.
     */
    private final ServerPlayer player = player("Steve", 0);
    private final ItemStack stack = new ItemStack(gem);

    CryoGemModTest() {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    @BeforeAll
    static void load() {
        new CryoGemMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        gem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cryo_gem:cryo_gem"));
    }

    // A connected player at z, looking along +z.
    private ServerPlayer player(String name, double z) {
        ServerPlayer p = new ServerPlayer(level, name);
        p.m_7678_(0, 64, z, 0, 0);
        server.m_6846_().m_11314_().add(p);
        level.m_7967_(p);
        return p;
    }

    private LivingEntity pig(double z) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", "minecraft:pig");
        // Health 7, not the default 20, shows that saved data travels through capture and release.
        tag.m_128350_("Health", 7.0F);
        LivingEntity pig = (LivingEntity) EntityType.m_20645_(tag, level, e -> e);
        pig.m_7678_(0, 64, z, 0, 0);
        level.m_7967_(pig);
        return pig;
    }

    private InteractionResult use() {
        return gem.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_();
    }

    /**
     * Sixty ticks after the right-click is when the charge completes, as chargeCapturesMobOnTick60
     * checks.
     */
    private void capture() {
        use();
        tick(60);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The level goes first, so each gem tick sees the raised game time.
            level.m_8793_(() -> true);
            gem.m_6883_(stack, level, player, 0, true);
        }
    }

    private CompoundTag tag() {
        // Null until something creates the tag.
        return stack.m_41783_();
    }

    private boolean charging() {
        // Tests key presence, not value, so an ended charge must remove all three keys.
        return tag().m_128441_("IsCharging") || tag().m_128441_("ChargeStartTime") || tag().m_128441_("TargetUUID");
    }

    private String lastMessage() {
        // Needs at least one message shown to Steve.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    private List<String> tooltip() {
        List<Component> lines = new ArrayList<>();
        gem.m_7373_(stack, level, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void loadRegistersTheGem() {
        assertSame(CryoGemModItems.CRYO_GEM.get(), gem);
        assertInstanceOf(CryoGemItem.class, gem);
    }

    @Test
    void chargeCapturesMobOnTick60() {
        LivingEntity pig = pig(3);
        // Game time 5 keeps the stored start apart from the 0 that a missing key reads as.
        tick(5);
        assertEquals(InteractionResult.CONSUME, use());
        assertEquals(5, tag().m_128454_("ChargeStartTime"));
        assertEquals(pig.m_20148_().toString(), tag().m_128461_("TargetUUID"));
        // After 59 ticks, at time 64, the charge still runs and the pig carries both effects.
        tick(59);
        assertTrue(tag().m_128471_("IsCharging"));
        assertTrue(pig.m_21023_(MobEffects.f_19597_) && pig.m_21023_(MobEffects.f_19613_));
        // At time 65, start plus 60, the pig's type and saved health go into the tag and the pig
        // leaves the world.
        tick(1);
        assertEquals("minecraft:pig", tag().m_128461_("CapturedEntityType"));
        assertEquals(7.0F, tag().m_128469_("CapturedEntityData").m_128457_("Health"));
        assertFalse(level.entities.contains(pig) || charging());
        assertTrue(gem.m_5812_(stack));
    }

    @Test
    void releaseBringsMobBackWithNewUuid() {
        LivingEntity pig = pig(3);
        capture();
        assertEquals(InteractionResult.SUCCESS, use());
        // Index 1 because Steve is 0 and the captured pig was removed from the list.
        LivingEntity back = (LivingEntity) level.entities.get(1);
        assertEquals(EntityType.f_20510_, back.m_6095_());
        assertEquals(7.0F, back.m_21223_());
        // The mob comes back at z 2.0, two blocks ahead of Steve, not at the pig's old 3.
        assertEquals(2.0, back.m_20189_());
        assertNotEquals(pig.m_20148_(), back.m_20148_());
        assertFalse(tag().m_128441_("CapturedEntityData") || tag().m_128441_("CapturedEntityName"));
        assertFalse(gem.m_5812_(stack));
    }

    @Test
    void playerIsHeldAsSpectatorAndReleasedInSurvival() {
        ServerPlayer alex = player("Alex", 3);
        capture();
        assertEquals(GameType.SPECTATOR, alex.gameMode);
        // A captured player stays in the level, in spectator mode, 1000 above his old height of
        // 64.
        assertEquals(1064.0, alex.m_20186_());
        assertTrue(level.entities.contains(alex));
        use();
        assertEquals(GameType.SURVIVAL, alex.gameMode);
        assertEquals(64.0, alex.m_20186_());
        assertEquals(2.0, alex.m_20189_());
    }

    @Test
    void tooltipShowsContents() {
        assertEquals(List.of("§7Empty", "§9Right Click to Capture"), tooltip());
        pig(3);
        use();
        assertEquals("§6§lCapturing...", tooltip().get(2));
        tick(60);
        assertEquals(List.of("§7Contains: §bpig", "§7Type: §eMob"), tooltip());
    }

    @Test
    void useFailsWithoutTargetOrOnClient() {
        pig(3);
        // A client-side level fails before any tag is made, so tag() stays null.
        assertEquals(InteractionResult.FAIL, gem.m_7203_(new Level(true), player, InteractionHand.MAIN_HAND).m_19089_());
        assertNull(tag());
        // At 5.5 blocks ahead the pig is out of reach, and this server-side failure leaves an
        // empty tag behind.
        level.entities.get(1).m_6021_(0, 64, 5.5);
        assertEquals(InteractionResult.FAIL, use());
        assertTrue(tag().m_128456_());
    }

    @Test
    void chargeCancelsWhenTargetLeavesOrIsUnknown() {
        LivingEntity pig = pig(3);
        use();
        tick(10);
        // Ten ticks in, the pig moves 6 blocks ahead, and the next tick cancels the charge and
        // tells Steve.
        pig.m_6021_(0, 64, 6);
        tick(1);
        assertFalse(charging());
        assertTrue(lastMessage().contains("Capture annulée"));
        pig.m_6021_(0, 64, 3);
        use();
        // An unparseable target id also cancels on the next tick instead of throwing.
        tag().m_128359_("TargetUUID", "not-a-uuid");
        tick(1);
        assertFalse(charging());
    }

    @Test
    void releasingMissingPlayerReports() {
        ServerPlayer alex = player("Alex", 3);
        capture();
        // A bad stored player id keeps the capture, so the glint stays.
        tag().m_128359_("PlayerUUID", "bad");
        use();
        assertTrue(lastMessage().contains("invalid UUID"));
        assertTrue(gem.m_5812_(stack));
        tag().m_128359_("PlayerUUID", alex.m_20148_().toString());
        // Alex leaves only the server's player list, not the level, yet the release still reports
        // him disconnected and keeps the capture.
        server.m_6846_().m_11314_().remove(alex);
        use();
        assertTrue(lastMessage().contains("no longer connected"));
        assertTrue(gem.m_5812_(stack));
    }
}
