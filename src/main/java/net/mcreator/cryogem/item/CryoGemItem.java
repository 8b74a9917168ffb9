/*
 * Lets a user capture one living entity into the item's stack tag and release it later. When the
 * gem is empty, m_7203_ picks the nearest living entity within CAPTURE_RANGE around the look
 * direction and writes the charging keys. On each later call, m_6883_ finds that target again by
 * UUID and holds it with short effects. It then either cancels the charge when the target is lost
 * or too far, or calls captureEntity once CHARGE_TIME has passed. When the gem is filled, m_7203_
 * calls releaseEntity, which respawns a saved mob or returns a captured player and then clears the
 * capture keys. The two sets of tag keys are the only state carried between calls, and the tooltip
 * and m_5812_ read them.
 */
package net.mcreator.cryogem.item;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CryoGemItem extends Item {

    /**
     * Capture keys: NBT_ENTITY_DATA or a true NBT_IS_PLAYER is the test m_7203_ and m_5812_ use to
     * treat the gem as filled.
     */
    private static final String NBT_ENTITY_TYPE = "CapturedEntityType";
    private static final String NBT_ENTITY_NAME = "CapturedEntityName";
    private static final String NBT_ENTITY_DATA = "CapturedEntityData";
    private static final String NBT_IS_PLAYER = "IsPlayer";
    private static final String NBT_PLAYER_UUID = "PlayerUUID";

    /**
     * Charging keys: written when a charge starts and removed together, either by cancelCharge or
     * after a finished capture.
     */
    private static final String NBT_CHARGING = "IsCharging";
    private static final String NBT_CHARGE_START = "ChargeStartTime";
    private static final String NBT_TARGET_UUID = "TargetUUID";

    /**
     * Compared with the difference between two m_46467_ readings, so a charge needs at least 60 of
     * those units.
     */
    private static final int CHARGE_TIME = 60;
    /**
     * Used as the look-ray length and the starting best distance in getTargetEntity, and as the
     * cancel distance while charging.
     */
    private static final double CAPTURE_RANGE = 5.0;

    public CryoGemItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41486_()
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Tag changes happen only when f_46443_ is false; otherwise the method falls through to
        // the last return.
        if (!world.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            // A filled gem always releases first, so a new charge can start only after the capture
            // keys are gone.
            if (tag.m_128441_(NBT_ENTITY_DATA) || tag.m_128471_(NBT_IS_PLAYER)) {
                releaseEntity(world, player, stack);
                return InteractionResultHolder.m_19090_(stack);
            } else {
                Entity target = getTargetEntity(world, player);
                if (target != null && target instanceof LivingEntity) {
                    // The start time and target id let m_6883_ carry on the charge without holding
                    // an entity reference.
                    tag.m_128379_(NBT_CHARGING, true);
                    tag.m_128356_(NBT_CHARGE_START, world.m_46467_());
                    tag.m_128359_(NBT_TARGET_UUID, target.m_20148_().toString());

                    world.m_5594_(null, player.m_20183_(),
                            SoundEvents.f_12479_, // Charge sound
                            SoundSource.PLAYERS, 1.0F, 1.0F);

                    return InteractionResultHolder.m_19096_(stack);
                }
            }
        }

        // Reached when no target was found or when f_46443_ is true.
        return InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        // Only a Player holder, and only when f_46443_ is false, advances or cancels a charge;
        // other holders leave the tag untouched.
        if (!world.f_46443_ && entity instanceof Player) {
            Player player = (Player) entity;
            CompoundTag tag = stack.m_41784_();

            if (tag.m_128471_(NBT_CHARGING)) {
                long chargeStart = tag.m_128454_(NBT_CHARGE_START);
                long currentTime = world.m_46467_();
                // Example: a charge started at 1000 and read at 1059 gives 59, so it keeps
                // charging; at 1060 the duration reaches CHARGE_TIME and the capture runs.
                long chargeDuration = currentTime - chargeStart;

                String targetUUIDString = tag.m_128461_(NBT_TARGET_UUID);
                // An empty or unparsable id cannot be looked up, so both cases drop the charge
                // without the cancel sound or message.
                if (targetUUIDString.isEmpty()) {
                    cancelCharge(tag);
                    return;
                }

                UUID targetUUID;
                try {
                    targetUUID = UUID.fromString(targetUUIDString);
                } catch (IllegalArgumentException e) {
                    cancelCharge(tag);
                    return;
                }

                // The target is looked up again on every call because only its UUID string is kept
                // in the tag.
                Entity target = findEntityByUUID(world, targetUUID);

                // Only a distance strictly above 5.0 cancels, so a target at exactly CAPTURE_RANGE
                // keeps charging even though getTargetEntity would not have picked it.
                if (target == null || !target.m_6084_()
                        || target.m_20270_(player) > CAPTURE_RANGE) {
                    cancelCharge(tag);
                    world.m_5594_(null, player.m_20183_(),
                            SoundEvents.f_11983_, // échec
                            SoundSource.PLAYERS, 0.5F, 0.5F);
                    player.m_5661_(Component.m_237113_("§cCapture annulée !"), true);
                    return;
                }

                if (target instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity) target;
                    // Each effect lasts 5 ticks and is applied again on every call, so it holds
                    // only while the charge keeps running.
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 255, false, false));
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 5, 10, false, false));
                }

                // About 30% of calls spawn one particle at a random point within the target's
                // width and height. A count of 0 sends one particle moving by dx, dy, dz.
                if (world.f_46441_.m_188501_() < 0.3F) {
                    ((ServerLevel) world).m_8767_(ParticleTypes.f_175821_,
                            target.m_20185_() + (world.f_46441_.m_188500_() - 0.5) * target.m_20205_(),
                            target.m_20186_() + world.f_46441_.m_188500_() * target.m_20206_(),
                            target.m_20189_() + (world.f_46441_.m_188500_() - 0.5) * target.m_20205_(),
                            0, 0, 0.1, 0, 1);
                }

                // The target passed the checks above in this same call, so captureEntity gets an
                // entity that was found and in range; the charging keys are cleared afterwards so
                // later calls do nothing.
                if (chargeDuration >= CHARGE_TIME) {
                    captureEntity(world, player, stack, target);
                    tag.m_128473_(NBT_CHARGING);
                    tag.m_128473_(NBT_CHARGE_START);
                    tag.m_128473_(NBT_TARGET_UUID);
                }
            }
        }
    }

    /**
     * Checks the server's player list first, then scans each entity from m_8583_ comparing UUIDs;
     * returns null for a level that is not a ServerLevel or when nothing matches.
     */
    private Entity findEntityByUUID(Level world, UUID uuid) {
        if (world instanceof ServerLevel) {
            ServerLevel serverWorld = (ServerLevel) world;

            // Chercher d'abord dans les joueurs
            ServerPlayer player = serverWorld.m_7654_().m_6846_().m_11259_(uuid);
            if (player != null) {
                return player;
            }

            // Chercher dans les autres entités
            for (Entity entity : serverWorld.m_8583_()) {
                if (entity.m_20148_().equals(uuid)) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Searches a box spanning m_146892_ and the point CAPTURE_RANGE along m_20154_, passed through
     * m_82400_(2.0), for living entities passing m_6084_. Since closestDist starts at
     * CAPTURE_RANGE and the test is strict, only entities nearer than 5.0 can win, a tie keeps the
     * earlier one, and an empty list gives null.
     */
    private Entity getTargetEntity(Level world, Player player) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = start.m_82549_(look.m_82490_(CAPTURE_RANGE));

        AABB searchBox = new AABB(start, end).m_82400_(2.0);

        List<Entity> entities = world.m_6249_(player, searchBox,
                e -> e instanceof LivingEntity && e.m_6084_());

        Entity closest = null;
        double closestDist = CAPTURE_RANGE;

        for (Entity ent : entities) {
            double dist = ent.m_20270_(player);
            if (dist < closestDist) {
                closestDist = dist;
                closest = ent;
            }
        }

        return closest;
    }

    /**
     * Writes only the capture keys; the caller removes the charging keys itself.
     */
    private void captureEntity(Level world, Player player, ItemStack stack, Entity target) {
        CompoundTag tag = stack.m_41784_();
        CompoundTag entityData = new CompoundTag();

        // Only a ServerPlayer takes the player branch, which stores just the UUID and a fixed type
        // string because the player is found again by UUID on release.
        boolean isPlayer = target instanceof ServerPlayer;
        tag.m_128379_(NBT_IS_PLAYER, isPlayer);
        tag.m_128359_(NBT_ENTITY_NAME, target.m_7755_().getString());

        if (isPlayer) {
            ServerPlayer targetPlayer = (ServerPlayer) target;
            tag.m_128359_(NBT_PLAYER_UUID, targetPlayer.m_20148_().toString());
            tag.m_128359_(NBT_ENTITY_TYPE, "Joueur");

            // The captured player is set to spectator mode and moved 1000 above the capturer's
            // coordinates instead of being taken out of the world.
            targetPlayer.m_143403_(GameType.SPECTATOR);
            targetPlayer.m_6021_(player.m_20185_(), player.m_20186_() + 1000, player.m_20189_());
        } else {
            // The mob is saved into entityData and stored with its type id; releaseEntity needs
            // both to be non-empty to recreate it.
            target.m_20086_(entityData);
            tag.m_128365_(NBT_ENTITY_DATA, entityData);
            tag.m_128359_(NBT_ENTITY_TYPE, EntityType.m_20613_(target.m_6095_()).toString());
        }

        // Twenty calls with count 0, each sending one particle from the target's mid-height with a
        // small random velocity centred on zero.
        for (int i = 0; i < 20; i++) {
            ((ServerLevel) world).m_8767_(ParticleTypes.f_175821_,
                    target.m_20185_(), target.m_20186_() + target.m_20206_() / 2,
                    target.m_20189_(), 0,
                    (world.f_46441_.m_188500_() - 0.5) * 0.5,
                    (world.f_46441_.m_188500_() - 0.5) * 0.5,
                    (world.f_46441_.m_188500_() - 0.5) * 0.5, 1);
        }

        // m_146870_ is skipped for players, who must stay findable by UUID on release.
        if (!isPlayer) target.m_146870_();

        // Son de succès
        world.m_5594_(null, player.m_20183_(),
                SoundEvents.f_11983_,
                SoundSource.PLAYERS, 1.0F, 0.5F);

        player.m_5661_(Component.m_237113_("§b§lSuccessful Capture !"), true);
    }

    private void releaseEntity(Level world, Player player, ItemStack stack) {
        // Reads with m_41783_ and returns when that gives null, so nothing is released or cleared
        // in that case.
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;

        boolean isPlayer = tag.m_128471_(NBT_IS_PLAYER);

        if (isPlayer) {
            // Libération d'un joueur
            String playerUUIDString = tag.m_128461_(NBT_PLAYER_UUID);
            // Early returns in the player branch leave every capture key in place, so the gem
            // stays filled and the next use tries again.
            if (playerUUIDString.isEmpty()) {
                player.m_5661_(Component.m_237113_("§cError : impossible to release Player"), true);
                return;
            }

            UUID playerUUID;
            try {
                playerUUID = UUID.fromString(playerUUIDString);
            } catch (IllegalArgumentException e) {
                player.m_5661_(Component.m_237113_("§cError : invalid UUID"), true);
                return;
            }

            ServerPlayer targetPlayer = world.m_7654_().m_6846_().m_11259_(playerUUID);
            if (targetPlayer != null) {
                Vec3 releasePos = player.m_20182_().m_82549_(player.m_20154_().m_82490_(2.0));
                targetPlayer.m_6021_(releasePos.f_82479_, releasePos.f_82480_, releasePos.f_82481_);
                // The released player is always set to survival, whatever mode they had before the
                // capture.
                targetPlayer.m_143403_(GameType.SURVIVAL);
                player.m_5661_(Component.m_237113_("§a" + tag.m_128461_(NBT_ENTITY_NAME) + " Has been released !"), true);

            } else {
                // An offline player cannot be placed, so the capture keys stay for a later
                // attempt.
                player.m_5661_(Component.m_237113_("§cThe player is no longer connected"), true);
                return;
            }
        } else {
            // Libération d'un mob
            CompoundTag entityData = tag.m_128469_(NBT_ENTITY_DATA);
            String entityTypeString = tag.m_128461_(NBT_ENTITY_TYPE);

            // If any of these three conditions fails, nothing is spawned and no message is shown,
            // yet the capture keys are still cleared below.
            if (!entityData.m_128456_() && !entityTypeString.isEmpty() && world instanceof ServerLevel) {
                ServerLevel serverWorld = (ServerLevel) world;
                Vec3 releasePos = player.m_20182_().m_82549_(player.m_20154_().m_82490_(2.0));

                try {
                    // The callback places the loaded entity at releasePos and keeps its own
                    // m_146908_ and m_146909_ values.
                    Entity releasedEntity = EntityType.m_20645_(entityData, world, entity -> {
                        entity.m_7678_(releasePos.f_82479_, releasePos.f_82480_, releasePos.f_82481_,
                                entity.m_146908_(), entity.m_146909_());
                        return entity;
                    });

                    if (releasedEntity != null) {
                        // A new random UUID is set before adding, so each released copy gets its
                        // own id.
                        releasedEntity.m_20084_(UUID.randomUUID());
                        boolean added = serverWorld.m_7967_(releasedEntity);

                        if (added) {
                            // Fifteen particle calls with count 1, one unit above releasePos,
                            // using random offsets and speed 0.1.
                            for (int i = 0; i < 15; i++) {
                                serverWorld.m_8767_(ParticleTypes.f_123796_,
                                        releasePos.f_82479_,
                                        releasePos.f_82480_ + 1,
                                        releasePos.f_82481_,
                                        1,
                                        (world.f_46441_.m_188500_() - 0.5) * 0.5,
                                        world.f_46441_.m_188500_() * 0.5,
                                        (world.f_46441_.m_188500_() - 0.5) * 0.5, 0.1);
                            }

                            player.m_5661_(Component.m_237113_("§a" + tag.m_128461_(NBT_ENTITY_NAME) + " has been released !"), true);
                        } else {
                            // The gem keeps the mob.
                            player.m_5661_(Component.m_237113_("§cImpossible to add the entity to the world"), true);
                            return;
                        }
                    } else {
                        player.m_5661_(Component.m_237113_("§cError : impossible to load entity"), true);
                    }
                } catch (Exception e) {
                    player.m_5661_(Component.m_237113_("§cError : " + e.getMessage()), true);
                    e.printStackTrace();
                }
            }
        }

        // Every path through this method that does not return early ends here, including failed
        // loads.
        tag.m_128473_(NBT_ENTITY_TYPE);
        tag.m_128473_(NBT_ENTITY_NAME);
        tag.m_128473_(NBT_ENTITY_DATA);
        tag.m_128473_(NBT_IS_PLAYER);
        tag.m_128473_(NBT_PLAYER_UUID);

        // The release sound plays only on paths that reach the clearing, at pitch 2.0, while the
        // capture sound uses 0.5.
        world.m_5594_(null, player.m_20183_(),
                SoundEvents.f_11983_,
                SoundSource.PLAYERS, 1.0F, 2.0F);
    }

    /**
     * Removes exactly the three charging keys, the same set the capture path in m_6883_ removes,
     * and leaves the capture keys alone.
     */
    private void cancelCharge(CompoundTag tag) {
        tag.m_128473_(NBT_CHARGING);
        tag.m_128473_(NBT_CHARGE_START);
        tag.m_128473_(NBT_TARGET_UUID);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();

        if (tag != null && tag.m_128441_(NBT_ENTITY_NAME)) {
            tooltip.add(Component.m_237113_("§7Contains: §b" + tag.m_128461_(NBT_ENTITY_NAME)));

            if (tag.m_128471_(NBT_IS_PLAYER)) {
                tooltip.add(Component.m_237113_("§7Type: §eCaptive Player"));
            } else {
                tooltip.add(Component.m_237113_("§7Type: §eMob"));
            }
        } else {
            tooltip.add(Component.m_237113_("§7Empty"));
            tooltip.add(Component.m_237113_("§9Right Click to Capture"));
        }

        if (tag != null && tag.m_128471_(NBT_CHARGING)) {
            tooltip.add(Component.m_237113_("§6§lCapturing..."));
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && (tag.m_128441_(NBT_ENTITY_DATA) || tag.m_128471_(NBT_IS_PLAYER));
    }
}
